/* Stand-in for the AMap SDK (com.amap.api.maps): makes marker icons. */
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(view);
    }
}
