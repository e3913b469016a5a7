package com.dorsarex.sevendoor.view.flowlayout;

import android.util.DisplayMetrics;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;

/**
 * Screen sizes: dp to px, and "shi pei" (adapted) sizes that scale a length from the 360 x 640
 * design drawings to this screen.
 */
public class UiUtils {
    private static final float DESIGN_WIDTH = 360f;
    private static final float DESIGN_HEIGHT = 640f;

    private static DisplayMetrics metrics() {
        return MyApplication.context.getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** A width given in design pixels, scaled to this screen's width. */
    public static int getShiPeiWidth(int designPx) {
        return (int) (designPx * getScreenWidth() / DESIGN_WIDTH + 0.5f);
    }

    /** A height given in design pixels, scaled to this screen's height. */
    public static int getShiPeiHeight(int designPx) {
        return (int) (designPx * getScreenHeight() / DESIGN_HEIGHT + 0.5f);
    }

    /** Shows text cut to maxLength characters with "..." when longer. */
    public static void setTextMaxLength(TextView tv, String text, int maxLength) {
        if (text != null && text.length() > maxLength) {
            text = text.substring(0, maxLength) + "...";
        }
        tv.setText(text);
    }
}
