package com.alvatix.tangsw.alipay.pay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The answer of the Alipay SDK's PayTask.pay, a string such as
 * "resultStatus={9000};memo={...};result={...}". resultStatus "9000" means paid, "8000" means
 * the payment is still being confirmed; anything else means not paid.
 */
public class PayResult {
    private static final Pattern FIELD = Pattern.compile("(resultStatus|result|memo)=\\{(.*?)\\}(?=;|$)", Pattern.DOTALL);

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        Matcher m = FIELD.matcher(rawResult);
        while (m.find()) {
            String key = m.group(1);
            if ("resultStatus".equals(key)) {
                resultStatus = m.group(2);
            } else if ("result".equals(key)) {
                result = m.group(2);
            } else {
                memo = m.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
