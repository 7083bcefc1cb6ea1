// Stand-in for the Baidu map SDK's BaiduMap: keeps the markers, the shown info window (its view
// put in the MapView), whether the my-location layer is on and the marker click listener;
// performMarkerClick lets a run tap a marker as a user would. Status and location data are taken
// and not kept, as no map is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    private final List<Marker> markers = new ArrayList<>();
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;

    private final MapView mapView;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker and the info window. */
    public void clear() {
        markers.clear();
        hideInfoWindow();
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        mapView.showInfoView(window.getView());
    }

    public void hideInfoWindow() {
        infoWindow = null;
        mapView.showInfoView(null);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Map taps other than on markers are not made here. */
    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    // ---- read and tap from a run ----

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** The info window shown, or null when none is. */
    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Taps a marker on this map: hands it to the marker click listener. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener.onMarkerClick(marker);
    }
}
