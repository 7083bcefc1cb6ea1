// Stand-in for the Baidu map SDK's PoiSearch (a POI server): answers from the small list of
// bookstores below, matching keyword (in name or address), city, and distance for nearby searches.
// Answers arrive on the main looper, as from a network service.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    /** The places known to this stand-in: name, address, city, latitude, longitude. */
    private static final Object[][] PLACES = {
            {"示例出版社书店", "北京市东城区王府井大街36号", "北京", 39.9146, 116.4051},
            {"东四书店", "北京市东城区东四北大街128号", "北京", 39.9320, 116.4170},
            {"海淀图书城书店", "北京市海淀区海淀西大街15号", "北京", 39.9836, 116.3055},
            {"琉璃厂古籍书店", "北京市西城区琉璃厂东街57号", "北京", 39.8953, 116.3900},
            {"福州路书店", "上海市黄浦区福州路401号", "上海", 31.2355, 121.4807},
            {"徐家汇书店", "上海市徐汇区漕溪北路88号", "上海", 31.1940, 121.4380},
            {"北京路书店", "广州市越秀区北京路276号", "广州", 23.1265, 113.2690},
            {"天河书店", "广州市天河区天河路123号", "广州", 23.1370, 113.3270},
    };

    private static final double EARTH_RADIUS_METRES = 6371000.0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** After this no answers are delivered, not even to searches already sent. */
    public void destroy() {
        listener = null;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo place : places()) {
            if (matchesKeyword(place, option.keyword) && matchesCity(place.city, option.city)) {
                found.add(place);
            }
        }
        answer(found);
        // Always true here, since the search only runs over the fixed list; in the SDK the
        // returned value tells whether the request could be sent to the service.
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo place : places()) {
            if (matchesKeyword(place, option.keyword)
                    && distanceMetres(option.location, place.location) <= option.radius) {
                found.add(place);
            }
        }
        answer(found);
        return true;
    }

    private void answer(List<PoiInfo> found) {
        final PoiResult result = new PoiResult(found.isEmpty()
                ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR, found);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetPoiSearchResultListener current = listener;
                if (current != null) {
                    current.onGetPoiResult(result);
                }
            }
        });
    }

    private static List<PoiInfo> places() {
        List<PoiInfo> list = new ArrayList<>();
        for (Object[] row : PLACES) {
            PoiInfo info = new PoiInfo();
            info.name = (String) row[0];
            info.address = (String) row[1];
            info.city = (String) row[2];
            info.location = new LatLng((Double) row[3], (Double) row[4]);
            list.add(info);
        }
        return list;
    }

    private static boolean matchesKeyword(PoiInfo place, String keyword) {
        return place.name.contains(keyword) || place.address.contains(keyword);
    }

    /** "北京" and "北京市" name the same city, so either may contain the other. */
    private static boolean matchesCity(String placeCity, String city) {
        return city.contains(placeCity) || placeCity.contains(city);
    }

    /** Great-circle distance (haversine). */
    private static double distanceMetres(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
