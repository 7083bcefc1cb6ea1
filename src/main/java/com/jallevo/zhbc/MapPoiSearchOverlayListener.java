/*
 * Handles point-of-interest search results for MapActivity by redrawing its map with one marker
 * per point found, each carrying that point's name and address in an extra bundle. A missing or
 * not-found result shows a toast, and other error values leave the map untouched.
 */
package com.jallevo.zhbc;

import android.os.Bundle;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.view.ToastUtils;

import java.util.List;

class MapPoiSearchOverlayListener implements OnGetPoiSearchResultListener {

    final MapActivity activity;

    MapPoiSearchOverlayListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        LSCLog.logDebug("onGetPoiResult");
        // The null check must come before the log below, which reads poiResult.error.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtils.show(activity, R.string.text_no_result);
            return;
        }

        LSCLog.logDebug("poiResult.error=" + poiResult.error.name());

        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            activity.baiduMap.clear();

            // An empty list leaves the cleared map with no markers.
            List<PoiInfo> poiInfoList = poiResult.getAllPoi();

            for (PoiInfo poiInfo : poiInfoList) {

                // A new Bundle for each point keeps each marker's name and address separate.
                Bundle poiInfoBundle = new Bundle();
                poiInfoBundle.putString("address", poiInfo.address);
                poiInfoBundle.putString("name", poiInfo.name);

                MarkerOptions markerOptions = new MarkerOptions().position(poiInfo.location).extraInfo(poiInfoBundle).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_mark));
                activity.baiduMap.addOverlay(markerOptions);
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }
}
