/*
 * Shows a bitmap full screen in a popup whose return button is handled by the caller's listener.
 * Like HomeRedPacketPop, the class extends PopupWindow but displays an inner window, and both show
 * and dismiss act on that inner window.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dorsarex.sevendoor.R;

public class PopBigImage extends PopupWindow {

    private PopupWindow pop;
    Activity mActivity;
    ImageView mImageBig;
    ImageView news_info_return;

    public PopBigImage(Activity activity, View.OnClickListener listener) {
        super(activity);
        this.mActivity = activity;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_big_image, null);
        mImageBig = (ImageView) view.findViewById(R.id.image_big);
        news_info_return = (ImageView) view.findViewById(R.id.news_info_return);
        pop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击菜单以外其他地方以及返回键退出
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);

        pop.setContentView(view);
        // Only the return button is wired, so closing on it is up to the listener, for example by
        // calling dismiss.
        news_info_return.setOnClickListener(listener);

    }

    public void setContent(Bitmap imageurl) {
        mImageBig.setImageBitmap(imageurl);
    }


    public void show(View view) {
        pop.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    /**
     * Closes the inner window that show opened.
     */
    @Override
    public void dismiss() {
        pop.dismiss();
    }


}
