/*
 * Marker tap handler: shows the tapped marker's info through MapActivity.showMarkerInfo and
 * returns true for every marker.
 */
package com.jallevo.zhbc;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class MapMarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final MapActivity activity;

    MapMarkerClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        activity.showMarkerInfo(marker);
        return true;
    }
}
