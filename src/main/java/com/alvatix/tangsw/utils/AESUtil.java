package com.alvatix.tangsw.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server sends payment strings AES-encrypted (AES/ECB/PKCS5Padding, 128-bit key below,
 * ciphertext in standard Base64).
 */
public class AESUtil {
    private static final String KEY = "tangswPayKey2019";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String decrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, "UTF-8");
    }
}
