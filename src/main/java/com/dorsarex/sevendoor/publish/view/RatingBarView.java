package com.dorsarex.sevendoor.publish.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a level as five stars, the first `star` of them lit. Once a listener is set, a tapped star
 * sets the level (it and those before it lit).
 */
public class RatingBarView extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            addView(star);
        }
        setStar(0);
    }

    public void setStar(int star) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < star ? 0xFFFFB400 : Color.LTGRAY);
        }
    }

    /** Told the level (1 to 5) of the star tapped. */
    public interface OnRatingListener {
        void onRating(int star);
    }

    public void setOnRatingListener(final OnRatingListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            final int star = i + 1;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(star);
                    listener.onRating(star);
                }
            });
        }
    }
}
