/* Stand-in for the AMap SDK (com.amap.api.maps): how a marker is to be added. */
package com.amap.api.maps.model;

public class MarkerOptions {
    public MarkerOptions position(LatLng latLng) {
        return this;
    }
}
