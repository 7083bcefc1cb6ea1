/*
 * Shows a Baidu map that opens on a fixed coordinate and runs a keyword search in one city, and
 * lets the user switch to book stores near their own location or open a contact page. onCreate
 * must build the map and both PoiSearch instances before it calls moveToHeadquarters, because that
 * method uses both baiduMap and citySearch. Map taps, marker taps, location fixes and search
 * results are passed to separate listener classes that are given this activity. The static
 * bookStoreName starts as a string resource and can be replaced by the answer to the request sent
 * at the end of onCreate.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.zhbc.api.SearchWordApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.LocationHelper;
import com.jallevo.zhbc.model.BookStoreModel;

public class MapActivity extends BaseActivity {

    private MapView mapView;
    BaiduMap baiduMap;

    PoiSearch nearbySearch;
    private PoiSearch citySearch;

    /**
     * Both listeners are built during field initialisation, before onCreate, and each is given
     * this activity: citySearchListener serves citySearch and nearbySearchListener serves
     * nearbySearch.
     */
    private OnGetPoiSearchResultListener citySearchListener = new MapPoiSearchListener(this);
    private OnGetPoiSearchResultListener nearbySearchListener = new MapPoiSearchOverlayListener(this);

    /**
     * Expects the marker to carry an extra Bundle holding "name" and "address" strings. The text
     * is capped at two thirds of the screen width, for example 720 px on a 1080 px display. The
     * window is placed at the marker position with a y offset of -47.
     */
    final void showMarkerInfo(final Marker marker) {
        // Inflating with mapView as parent but attachToRoot false lets the layout params resolve
        // without adding the view to the map.
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_map_info, mapView, false).
                findViewById(R.id.map_info);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        textView.setMaxWidth(outMetrics.widthPixels * 2 / 3);

        Bundle bundle = marker.getExtraInfo();
        textView.setText(bundle.getString("name") + "\n" + bundle.getString("address"));
        InfoWindow infoWindow = new InfoWindow(textView, marker.getPosition(), -47);
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Static, so it is shared by every instance of this activity. initNearbySearch fills it only
     * while it is null, and onResult overwrites it, so a value set once carries over to later
     * instances.
     */
    static String bookStoreName = null;

    /**
     * Only asks for a location. The fix and any work that follows it go to MapLocationListener.
     */
    private void showNearbyBookStores() {
        LSCLog.logDebug("showBookStore");
        new LocationHelper(this).requestLocation(new MapLocationListener(this));
    }


    private void initNearbySearch() {
        LSCLog.logDebug("initSearchBookStore");
        if (bookStoreName == null) {
            bookStoreName = getString(R.string.label_book_store);
        }
        nearbySearch = PoiSearch.newInstance();
        nearbySearch.setOnGetPoiSearchResultListener(nearbySearchListener);
    }

    private void initCitySearch() {
        citySearch = PoiSearch.newInstance();
        citySearch.setOnGetPoiSearchResultListener(citySearchListener);
    }

    private void initMap() {
        mapView = (MapView) findViewById(R.id.map_view);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.setOnMarkerClickListener(new MapMarkerClickListener(this));
        baiduMap.setOnMapClickListener(new MapClickListener(this));

    }

    /**
     * Closes any open info window and turns off the my-location layer, then moves to the fixed
     * point at zoom 12. It then searches the keyword in the city named by label_beijing, and the
     * results arrive in citySearchListener.
     */
    private void moveToHeadquarters() {
        baiduMap.hideInfoWindow();
        baiduMap.setMyLocationEnabled(false);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                new LatLng(39.914884096217335, 116.40388321804957), 12);
        baiduMap.setMapStatus(mapStatusUpdate);
        citySearch.searchInCity(new PoiCitySearchOption().keyword("示例出版社").
                city(getString(R.string.label_beijing)));
    }

    @Override
    public boolean onResult(int tag, BaseModel2 model) {
        // When BaseActivity.onResult returns true, the switch is skipped and false is returned.
        if (super.onResult(tag, model)) {
            return false;
        }
        switch (tag) {
            case 0:
                // Tag 0 is the request sent at the end of onCreate. Its data replaces the static
                // keyword.
                bookStoreName = ((BookStoreModel) model).getRData();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_nearby_bookstore:
                showNearbyBookStores();
                break;
            case R.id.map_zhbc:
                moveToHeadquarters();
                break;
            case R.id.map_connect_us:
                startActivity(new Intent(this, WebActivity.class).putExtra("type",
                        "connectUs"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        initMap();
        initCitySearch();
        initNearbySearch();
        findViewById(R.id.map_zhbc).setOnClickListener(this);
        findViewById(R.id.map_nearby_bookstore).setOnClickListener(this);
        findViewById(R.id.map_connect_us).setOnClickListener(this);
        // Must come after initCitySearch, because this method calls citySearch.searchInCity.
        moveToHeadquarters();
        RequestDispatcher.sendRequest(0, SearchWordApi.getSearchWords(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both searches are destroyed here, and mapView is told about each lifecycle step (pause,
        // resume, destroy) in this and the next two methods, as the Baidu MapView requires.
        citySearch.destroy();
        nearbySearch.destroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }


}
