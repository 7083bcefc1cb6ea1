// Stand-in for the Baidu map SDK's MapStatusUpdate: a new centre, and a zoom level if one is set.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    private final LatLng target;
    private final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public LatLng getTarget() {
        return target;
    }

    /** The zoom level, or null when the update keeps the zoom. */
    public Float getZoom() {
        return zoom;
    }
}
