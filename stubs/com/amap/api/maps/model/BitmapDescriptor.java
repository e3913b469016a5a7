/* Stand-in for the AMap SDK (com.amap.api.maps): a marker's icon, kept as the view it was made from. */
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptor {
    final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }
}
