/*
 * Shows a small copy popup above a view and, when it is tapped, puts the given text on the
 * clipboard. copy tints the view, inflates copy_layout and measures it, then places the popup
 * centered over the view; tapping the button or touching outside dismisses it, and onDismiss
 * restores the view's background. Two static helpers read the default display's width and height
 * in pixels.
 */
package com.dorsarex.sevendoor.wheadline.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dorsarex.sevendoor.R;

/**
 * 长按复制文本的弹窗工具类
 */
public class CopyUtils implements PopupWindow.OnDismissListener {

    private Context context;
    private RelativeLayout rlCopy;
    private ClipboardManager mClipboardManager;
    /**
     * Holds whichever instance getInstance made last; each call builds a new one, so there is no
     * single shared instance.
     */
    private static CopyUtils copyUtils;
    /**
     * Kept so onDismiss can restore the background; a later copy call replaces it.
     */
    private View view;

    public CopyUtils(Context context) {
        this.context = context;
    }

    public static CopyUtils getInstance(Context context) {
        return copyUtils = new CopyUtils(context);
    }


    public void copy(View view, final String copyName) {
        this.view = view;
        // The view is tinted with backgroundColor while the popup shows; onDismiss sets
        // R.color.background, a different resource.
        view.setBackgroundColor(context.getResources().getColor(R.color.backgroundColor));
        View contentView = LayoutInflater.from(context).inflate(R.layout.copy_layout, null, false);
        mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        rlCopy = (RelativeLayout) contentView.findViewById(R.id.rl_copy);
        final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setTouchable(true);
        // Outside touches and focus let a tap elsewhere or the back key dismiss the popup, and
        // every dismissal runs onDismiss.
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setOnDismissListener(this);
        rlCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipData copy = ClipData.newPlainText("copy", copyName);
                mClipboardManager.setPrimaryClip(copy);
                pop.dismiss();
            }
        });
        // A measure spec of 0 is UNSPECIFIED in both directions, which gives the content's natural
        // size before it is shown; the position below needs that size.
        contentView.measure(0, 0);
        int height = contentView.getMeasuredHeight();
        int width = contentView.getMeasuredWidth();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: a view at x=100 that is 200 wide, with an 80-wide popup, gives x = 100 + 100 -
        // 40 = 160. y is the view's top minus the popup height, so the popup sits directly above
        // the view.
        pop.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - width / 2,
                location[1] - height);
    }

    @Override
    public void onDismiss() {
        if (view != null) {
            view.setBackgroundColor(context.getResources().getColor(R.color.background));
        }
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

}
