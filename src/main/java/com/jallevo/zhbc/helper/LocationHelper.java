/*
 * Gets one location fix from the system LocationManager and reports it once through
 * LocationResultCallback. The newest cached fix from any enabled provider is reported at once;
 * otherwise a single update is requested from the best enabled provider and delivered on the main
 * looper. A missing permission or no enabled provider gives a failure callback, so each call ends
 * in one callback unless the single update never arrives.
 */
package com.jallevo.zhbc.helper;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * 用系统 LocationManager 定位一次：有最近的已知位置就用它，否则等一次更新
 */
public class LocationHelper {

    private final Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }

    public void requestLocation(final LocationResultCallback callback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location last = null;
            // Only enabled providers are listed.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // The newest fix by its timestamp wins; a stale fix is still used, with no age
                // limit.
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                report(last, callback);
                return;
            }
            // Default criteria, limited to enabled providers; null means none is enabled.
            String provider = manager.getBestProvider(new Criteria(), true);
            if (provider == null) {
                callback.onLocationResult(false, "", "", 0, 0);
                return;
            }
            // requestSingleUpdate calls onLocationChanged at most once, so report runs once; the
            // other listener methods are left empty.
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    report(location, callback);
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
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            callback.onLocationResult(false, "", "", 0, 0);
        }
    }

    /**
     * 城市和区县不查（调用方只记日志），报空串
     */
    private void report(Location location, LocationResultCallback callback) {
        callback.onLocationResult(true, "", "", location.getLatitude(), location.getLongitude());
    }
}
