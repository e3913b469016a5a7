/*
 * A LinearLayoutManager that reports it cannot scroll vertically, so a RecyclerView using it does
 * not scroll on that axis itself. The three constructors pass their arguments straight to the
 * matching LinearLayoutManager constructors.
 */
package com.dorsarex.sevendoor.home.advert.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class LinearLayoutManagerS extends LinearLayoutManager {

    public LinearLayoutManagerS(Context context) {
        super(context);
    }

    public LinearLayoutManagerS(Context context,int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutManagerS(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
