/*
 * Shows a bottom payment sheet that dims the host window, shows a price, and reports which of two
 * payment options was tapped. The constructor only stores the context, window, anchor view and
 * callback. setMoney must run before payShow, because payShow reads the amount once when it fills
 * the label. Each payShow call inflates a fresh layout and a new inner PopupWindow. The class
 * itself acts as that window's dismiss listener, so every way of closing it (the close icon, a
 * payment choice or an outside touch) restores full window opacity.
 */
package com.dorsarex.sevendoor.home.advert.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

public class PayPopUtils extends PopupWindow implements PopupWindow.OnDismissListener {
    private Context mContext;

    private PopupWindow mPop;

    private ImageView closeX;
    private LinearLayout payPlay, payWx;

    private View view;
    private View mView;

    private String money;

    /**
     * This is the window whose attributes are dimmed and restored: the one passed to the
     * constructor, not the popup's own.
     */
    private Window mWindow;

    private setOnChoosePay choosePay;
    private TextView moneys;
    private View btn;

    public PayPopUtils(Context context, Window window, View btn, setOnChoosePay choosePay) {
        this.mContext = context;
        this.mWindow = window;
        this.btn = btn;
        this.choosePay = choosePay;
    }

    public void payShow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.activity_pay_top, null);
        closeX = mView.findViewById(R.id.close_x);
        payPlay = mView.findViewById(R.id.money_pay_play);
        payWx = mView.findViewById(R.id.money_pay_wx);
        moneys = mView.findViewById(R.id.money);
        moneys.setText("¥" + money);
        //创建popWindow
        mPop = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPop.setTouchable(true);
        mPop.setBackgroundDrawable(new ColorDrawable(0));
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setContentView(mView);
        // Replaces the MATCH_PARENT height given to the constructor with the size UiUtils returns
        // for 550; the width stays MATCH_PARENT.
        mPop.setHeight(UiUtils.getShiPeiWidth(550));

        //屏幕变暗
        backgroundAlpha(0.4f);
        //设置动画
        mPop.setAnimationStyle(R.style.popwin_city_style);
        mPop.showAtLocation(btn, Gravity.BOTTOM, 0, 0);
        // This is registered before any click handler is attached, so no dismiss path can skip the
        // alpha reset in onDismiss.
        mPop.setOnDismissListener(this);

        closeX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPop.dismiss();
            }
        });

        payPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the listener sees the choice while the
                // sheet is still showing and the window still dimmed; the wx handler below keeps
                // the same order.
                choosePay.choosePay("alipay");
                mPop.dismiss();
            }
        });
        payWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePay.choosePay("wx");
                mPop.dismiss();
            }
        });
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the stored Window; 0.4f while the sheet is showing and 1f on dismiss are the
        // only values this class passes.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }


    public interface setOnChoosePay {
        void choosePay(String string);
    }

    public void setMoney(String money) {
        this.money = money;
    }


}
