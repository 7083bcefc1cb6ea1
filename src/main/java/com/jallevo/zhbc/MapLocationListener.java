/*
 * Receives the result of a location lookup for the map screen. On success it recenters the map on
 * the fix, starts a nearby search for MapActivity.bookStoreName around it and draws the user's
 * position on the location layer. On failure it only shows a toast. Every value is logged before
 * the destroyed check.
 */
package com.jallevo.zhbc;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.helper.LocationResultCallback;

class MapLocationListener implements LocationResultCallback {

    final MapActivity activity;

    MapLocationListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(boolean success, String city, String district, double latitude, double longitude) {

        LSCLog.logDebug("onLocationResult");
        LSCLog.logDebug("success="+success);
        LSCLog.logDebug("city="+city);
        LSCLog.logDebug("area="+district);
        LSCLog.logDebug("latitude="+latitude);
        LSCLog.logDebug("longitude="+longitude);

        // A fix that arrives after the map screen was left finds its map and search released.
        if (activity.isDestroyed()) {
            return;
        }
        if (success) {
            // Closes any info window left from an earlier marker before the map moves.
            activity.baiduMap.hideInfoWindow();

            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(latitude,
                    longitude));
            activity.baiduMap.setMapStatus(update);

            // Searches page 1 of results within radius 50000 of the fix; the returned flag is only
            // logged.
            boolean searchNearby = activity.nearbySearch.searchNearby(new PoiNearbySearchOption()
                    .keyword(MapActivity.bookStoreName)
                    .location(new LatLng(latitude, longitude)).pageNum(1)
                    .radius(50000));

            LSCLog.logDebug("searchNearby="+searchNearby);

            // 开启定位图层
            activity.baiduMap.setMyLocationEnabled(true);
            // 构造定位数据
            MyLocationData locData =
                    new MyLocationData.Builder().accuracy(50000)
                            .latitude(latitude)
                            .longitude(longitude).build();
            // 设置定位数据
            activity.baiduMap.setMyLocationData(locData);

        } else {
            // The map keeps its current position and markers when the lookup fails.
            ToastUtils.show(activity, R.string.text_location_fail);
        }
    }
}
