/* Stand-in for the AMap SDK (com.amap.api.maps): no map tiles can be had, so the map view is a plain
 * grey area of the size the layout gives it. */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public AMap getMap() {
        return map;
    }

    // No tiles are loaded, so the lifecycle calls have nothing to start, keep or release.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
