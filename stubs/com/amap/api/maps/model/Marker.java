/* Stand-in for the AMap SDK (com.amap.api.maps): a marker on a map, which shows its icon's view in
 * the middle of the map's area. */
package com.amap.api.maps.model;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Marker {
    private final ViewGroup map;
    private View icon;

    public Marker(ViewGroup map) {
        this.map = map;
    }

    public void setIcon(BitmapDescriptor descriptor) {
        map.removeView(icon);
        icon = descriptor.view;
        map.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
