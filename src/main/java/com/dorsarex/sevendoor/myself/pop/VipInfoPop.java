/*
 * Shows an official-certification note beside the given image view as soon as it is constructed.
 * Although the class extends PopupWindow, the note lives in a separate inner PopupWindow.
 * isShowing and dismiss are overridden to report on and close that inner one, and dismiss also
 * closes the outer instance.
 */
package com.dorsarex.sevendoor.myself.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.DpUtils;

/**
 * 全民经纪人个人信息 右上角VIP个人说明pop
 */

public class VipInfoPop extends PopupWindow {
    private View mView;
    private PopupWindow pop;
    private TextView text_vipinfo;
    private Context mContext;
    private Window mWindow;
    ImageView mImageView;
    String mContent;
    int mMargin;

    public VipInfoPop(Context mContext, Window mWindow, ImageView mImageView, String mContent, int mMargin) {
        super(mContext);
        this.mContext = mContext;
        this.mWindow = mWindow;
        this.mImageView = mImageView;
        this.mContent = mContent;
        this.mMargin = mMargin;
        showPopupWindow();
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_vipinfo, null);
        text_vipinfo = (TextView) mView.findViewById(R.id.text_vipinfo);
        text_vipinfo.setText("七扇门官方认证："+mContent);
        // mMargin is the widest the text may grow, in pixels.
        text_vipinfo.setMaxWidth(mMargin);
        //创建一个popupwindow
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置popupwindow的属性
        pop.setTouchable(false);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));  //需要设置背景
        // The popup is neither touchable nor focusable, so touches pass through to the screen
        // beneath while it is shown.
        pop.setFocusable(false);
        pop.setOutsideTouchable(true);  //设置可以点击外部


        // The popup drops from the image view, raised by 23 dp converted to pixels and aligned by
        // the top-right gravity.
        pop.showAsDropDown(mImageView,0,-DpUtils.dp2px(this.mContext, 23.0f),Gravity.TOP | Gravity.RIGHT);
    }

    @Override
    public boolean isShowing() {
        return pop != null && pop.isShowing();
    }

    @Override
    public void dismiss() {
        if (pop != null) {
            pop.dismiss();
        }
        super.dismiss();
    }
}
