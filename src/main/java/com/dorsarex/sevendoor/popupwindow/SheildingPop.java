/*
 * An abstract two-button confirmation popup, centred over the host Activity; subclasses supply the
 * actions by implementing onShieldingTa and onDeleteCurrent. showPopupWindow inflates the layout
 * and fills in the title and button texts given to the constructor. It then dims the Activity
 * window to 30% alpha and shows the popup. Tapping either button dismisses the popup, restores
 * full alpha and calls the matching abstract method, while onDismiss restores alpha when the popup
 * is closed by an outside touch or back.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

public abstract class SheildingPop implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Context mContext;
    private PopupWindow pop;
    private View mView;
    private TextView mShieldingTa, mDeleteCurrent;
    private View btn;
    private String mTitle, mLiftBtn, mRightBtn;

    /**
     * Only stores the texts; nothing is inflated until showPopupWindow runs.
     */
    public SheildingPop(Context context, View btn, String title, String LiftBtn, String RightBtn) {
        this.mContext = context;
        this.btn = btn;
        this.mTitle = title;
        this.mLiftBtn = LiftBtn;
        this.mRightBtn = RightBtn;
    }

    /**
     * Each call inflates and shows a new PopupWindow and replaces the reference held in pop.
     */
    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_sheilding, null);
        mShieldingTa = (TextView) mView.findViewById(R.id.shielding_ta);
        mDeleteCurrent = (TextView) mView.findViewById(R.id.delete_current);
        TextView pop_headline = (TextView) mView.findViewById(R.id.pop_headline);
        mShieldingTa.setText(mLiftBtn);
        mDeleteCurrent.setText(mRightBtn);
        pop_headline.setText(mTitle);
        pop = new PopupWindow(mView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setTouchable(true);
        // 设置背景不能缺少
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        backgroundAlpha(0.3f);
        pop.setOnDismissListener(this);
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        mShieldingTa.setOnClickListener(this);
        mDeleteCurrent.setOnClickListener(this);
    }

    /**
     * Valid only after showPopupWindow, since both TextViews are null before it. It greys the left
     * button and sets both buttons to 17sp.
     */
    public void settextview() {
        mShieldingTa.setTextColor(Color.parseColor("#aaaaaa"));
        mShieldingTa.setTextSize(17);
        mDeleteCurrent.setTextSize(17);
    }

    /**
     * mContext must be an Activity or the cast throws ClassCastException. The alpha applies to the
     * whole Activity window: 0.3 dims it and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        Activity context = (Activity) mContext;
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        // dismiss runs onDismiss synchronously, which already restores alpha before the subclass
        // action is called.
        switch (v.getId()) {
            case R.id.shielding_ta:
                pop.dismiss();
                backgroundAlpha(1f);
                onShieldingTa();
                break;
            case R.id.delete_current:
                pop.dismiss();
                backgroundAlpha(1f);
                onDeleteCurrent();
                break;
        }
    }

    //取消屏蔽 删除当前
    public abstract void onShieldingTa();

    public abstract void onDeleteCurrent();

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }
}
