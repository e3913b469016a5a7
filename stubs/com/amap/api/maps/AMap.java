/* Stand-in for the AMap SDK (com.amap.api.maps): the map of a MapView. The grey area has no camera,
 * and a marker shows its icon in the middle of the area. */
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class AMap {
    private final MapView view;

    AMap(MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(view);
    }
}
