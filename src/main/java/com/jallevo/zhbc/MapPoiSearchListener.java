/*
 * Handles point-of-interest search results for MapActivity by replacing whatever is drawn on its
 * map with a single marker at fixed coordinates, with a name and address in the marker's extra
 * bundle. The points found are not drawn; the result only decides between a no-result toast, the
 * marker, or no change.
 */
package com.jallevo.zhbc;

import android.os.Bundle;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.view.ToastUtils;

class MapPoiSearchListener implements OnGetPoiSearchResultListener {

    final MapActivity activity;

    MapPoiSearchListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        LSCLog.logDebug("onGetPoiResult");
        // A null result or RESULT_NOT_FOUND shows a toast and returns. The null check must come
        // before the log below, which reads poiResult.error.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtils.show(activity, R.string.text_no_result);
            return;
        }

        LSCLog.logDebug("poiResult.error=" + poiResult.error.name());

        // Any other error value is only logged and leaves the map as it was.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Clearing first removes earlier overlays, so repeated searches do not pile up
            // markers.
            activity.baiduMap.clear();

            // Shows a single fixed store marker instead of the search results
            Bundle poiInfoBundle = new Bundle();
            poiInfoBundle.putString("address", "1 Example Street");
            poiInfoBundle.putString("name", "Example Bookstore");
            LatLng currentPt = new LatLng(39.88849520201857, 116.32054741588891);
            MarkerOptions markerOptions = new MarkerOptions().position(currentPt).extraInfo(poiInfoBundle).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_mark));
            activity.baiduMap.addOverlay(markerOptions);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }
}
