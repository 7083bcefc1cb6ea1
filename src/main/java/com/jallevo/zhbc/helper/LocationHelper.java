package com.jallevo.zhbc.helper;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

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
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                report(last, callback);
                return;
            }
            String provider = manager.getBestProvider(new Criteria(), true);
            if (provider == null) {
                callback.onLocationResult(false, "", "", 0, 0);
                return;
            }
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
     * 城市和区县由 Geocoder 反查，查不到时为空串
     */
    private void report(Location location, LocationResultCallback callback) {
        String city = "";
        String district = "";
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                city = CommonUtils.nullToEmpty(addresses.get(0).getLocality());
                district = CommonUtils.nullToEmpty(addresses.get(0).getSubLocality());
            }
        } catch (IOException e) {
            // 无地址信息，只报坐标
        }
        callback.onLocationResult(true, city, district, location.getLatitude(), location.getLongitude());
    }
}
