package com.dorsarex.sevendoor.onedoor;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The partner-app pickers' wheel: the location wheel of commonality/loction, telling this
 * package's OnWheelChangedListener (which names this class) when its current row changes.
 */
public class WheelView extends com.dorsarex.sevendoor.commonality.loction.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addChangingListener(final OnWheelChangedListener listener) {
        super.addChangingListener(new com.dorsarex.sevendoor.commonality.loction.OnWheelChangedListener() {
            @Override
            public void onChanged(com.dorsarex.sevendoor.commonality.loction.WheelView wheel, int oldValue, int newValue) {
                listener.onChanged(WheelView.this, oldValue, newValue);
            }
        });
    }
}
