/*
 * Shows a scrollable text note in a separate popup anchored below a given view. The constructor
 * stores the context, anchor and text, then calls showPopupWindow at once. That method inflates
 * the layout, binds the text view, builds an inner PopupWindow and drops it down under the anchor.
 * On Android 7.0 and later the popup's height is set to the space between the anchor's visible
 * bottom and the bottom of the screen. The showAsDropDown override applies the same height rule to
 * this object itself rather than to the inner popup.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;

public class PopInviteNote extends PopupWindow {


    private Context mActivity;
    View image_view;
    @BindView(R.id.containerView)
    TextView mContainerView;
    private PopupWindow pop;
    String mcontent;

    public PopInviteNote(Context mActivity, View v, String mcontent) {
        this.mActivity = mActivity;
        this.mcontent = mcontent;
        this.image_view = v;
        showPopupWindow();
    }

    public void showPopupWindow() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_intive_note, null);

        // Binding must come before the next line, because mContainerView is null until then.
        ButterKnife.bind(this, view);

        mContainerView.setMovementMethod(ScrollingMovementMethod.getInstance());

        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        // A background drawable, even one with no bitmap, lets outside touches dismiss the popup
        // on older platform versions.
        pop.setBackgroundDrawable(new BitmapDrawable(mActivity.getResources(),
                (Bitmap) null));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 适配 7.0 及以上
            Rect rect = new Rect();
            image_view.getGlobalVisibleRect(rect);
            // For example, a screen 1920 pixels tall with the anchor's visible bottom at 400 gives
            // a height of 1520, which fills exactly the space below the anchor.
            pop.setHeight(image_view.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        pop.showAsDropDown(image_view);

        // The text is set after the popup is shown. Concatenating with an empty string turns a
        // null note into the text null.
        mContainerView.setText("" + mcontent);
    }

    /**
     * This applies the same height rule as showPopupWindow, but to this PopupWindow itself; the
     * inner popup created there is not affected.
     */
    public void showAsDropDown(View parent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 适配 7.0 及以上
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(parent);
    }

}
