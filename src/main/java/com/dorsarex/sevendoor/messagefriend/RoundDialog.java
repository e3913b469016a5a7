package com.dorsarex.sevendoor.messagefriend;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A small dialog with rounded white corners that shows the given content view at the given size
 * in dp (e.g. 245 x 130 for a confirm box).
 */
public class RoundDialog extends Dialog {

    public RoundDialog(Context context, View contentView, int widthDp, int heightDp) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        contentView.setBackground(bg);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new GradientDrawable());
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (widthDp * density);
            lp.height = (int) (heightDp * density);
            window.setAttributes(lp);
        }
    }
}
