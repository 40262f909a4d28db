package com.alvatix.tangsw.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.alvatix.tangsw.MyApplication;

/**
 * Route planning in a map app.
 */
public class NavigationUtils {

    /**
     * Whether the app with this package is installed, as the PackageManager knows it.
     */
    public static boolean isInstallByread(String packageName) {
        return Tools.isAvilible(MyApplication.getInstance(), packageName);
    }

    /**
     * Opens an Amap driving route between the two GCJ-02 points; without the Amap app the same
     * route opens in Amap's web page.
     */
    public static void setUpGaodeAppByLoca(Activity activity, double fromLat, double fromLng, double toLat, double toLng,
                                           String fromName, String toName) {
        String app = "amapuri://route/plan/?sourceApplication=" + activity.getPackageName()
                + "&slat=" + fromLat + "&slon=" + fromLng + "&sname=" + Uri.encode(fromName)
                + "&dlat=" + toLat + "&dlon=" + toLng + "&dname=" + Uri.encode(toName)
                + "&dev=0&t=0";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.autonavi.minimap");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String web = "https://uri.amap.com/navigation?from=" + fromLng + "," + fromLat + "," + Uri.encode(fromName)
                    + "&to=" + toLng + "," + toLat + "," + Uri.encode(toName)
                    + "&mode=car&coordinate=gaode&callnative=0";
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
        }
    }
}
