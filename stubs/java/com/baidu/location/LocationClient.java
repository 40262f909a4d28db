// Stand-in for the Baidu location SDK (com.baidu.location): finds the device's location through
// Android's LocationManager and hands it to the registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates through Android's own LocationManager, not Baidu's positioning service: it takes the
 * newest last-known fix of the enabled providers, or else asks the network provider (or GPS when
 * allowed) for one fresh fix with a 5 s limit, and it repeats only when the scan span is 1000 ms
 * or more.
 */
public class LocationClient {

    /** How long a fresh fix is waited for before "no fix" (167) is reported. */
    private static final long FIX_TIMEOUT_MS = 5000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private LocationListener pending;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            locate();
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            cancelPending();
            deliver(new BDLocation(BDLocation.TYPE_NONE, Double.MIN_VALUE, Double.MIN_VALUE));
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Starts locating; the first result follows shortly after. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
        handler.removeCallbacks(timeout);
        cancelPending();
    }

    public boolean isStarted() {
        return started;
    }

    /** The newest last-known fix of the enabled providers, else one fresh fix, else 167. */
    private void locate() {
        if (!started) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            List<String> providers = manager.getProviders(true);
            Location best = null;
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                deliver(fix(best));
                return;
            }
            String provider = null;
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (option.openGps && providers.contains(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            }
            if (provider == null) {
                deliver(new BDLocation(BDLocation.TYPE_NONE, Double.MIN_VALUE, Double.MIN_VALUE));
                return;
            }
            pending = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    handler.removeCallbacks(timeout);
                    pending = null;
                    deliver(fix(location));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            manager.requestSingleUpdate(provider, pending, Looper.getMainLooper());
            handler.postDelayed(timeout, FIX_TIMEOUT_MS);
        } catch (SecurityException e) {
            // No location permission.
            deliver(new BDLocation(BDLocation.TYPE_NONE, Double.MIN_VALUE, Double.MIN_VALUE));
        }
    }

    private void cancelPending() {
        if (pending != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(pending);
            pending = null;
        }
    }

    private static BDLocation fix(Location location) {
        // Reports the latitude and longitude exactly as Android's LocationManager gives them; the
        // Baidu SDK instead returns coordinates in the coordinate system set in its options.
        return new BDLocation(BDLocation.TYPE_FIX, location.getLatitude(), location.getLongitude());
    }

    /** Hands the result to every listener; with a scan span of 1 s or more, locates again after it. */
    private void deliver(BDLocation location) {
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
        if (started && option.scanSpan >= 1000) {
            handler.postDelayed(locate, option.scanSpan);
        }
    }
}
