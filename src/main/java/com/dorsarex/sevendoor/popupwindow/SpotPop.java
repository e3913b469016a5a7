/*
 * An abstract two-button popup that drops down from the anchor view btn, shifted left by a fixed
 * offset plus an adjustable amount; subclasses supply onShieldingTa and onDeleteCurrent.
 * showPopupWindow inflates the layout, sets the title and button texts, dims the Activity window
 * to 30% alpha and shows the popup. A button tap dismisses it, restores alpha and calls the
 * matching abstract method, while onDismiss restores alpha on any other close.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.DpUtils;

public abstract class SpotPop implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Context mContext;
    private PopupWindow pop;
    private View mView;
    private int left;
    private TextView mShieldingTa, mDeleteCurrent;
    private View btn;
    private String mTitle, mLiftBtn, mRightBtn;

    public SpotPop(Context context, View btn, String title, String LiftBtn, String RightBtn) {
        this.mContext = context;
        this.btn = btn;
        this.mTitle = title;
        this.mLiftBtn = LiftBtn;
        this.mRightBtn = RightBtn;
    }


    /**
     * An extra leftward shift added to the 254 base before conversion. It takes effect only if it
     * is set before showPopupWindow, and it defaults to 0.
     */
    public void left(int left) {
        this.left = left;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_spot, null);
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
        // The popup drops below btn with an x offset of -254 - left, passed through DpUtils.dp2px.
        // For example, left 0 gives -254 and left 20 gives -274 before conversion, which places
        // the popup to the left of the anchor's left edge.
        pop.showAsDropDown(btn, DpUtils.dp2px(mContext, -254 - left), 0);
        mShieldingTa.setOnClickListener(this);
        mDeleteCurrent.setOnClickListener(this);
    }

    /**
     * Valid only after showPopupWindow, because the TextViews are assigned there. It greys the
     * left button and sets both buttons to 17sp.
     */
    public void settextview() {
        mShieldingTa.setTextColor(Color.parseColor("#aaaaaa"));
        mShieldingTa.setTextSize(17);
        mDeleteCurrent.setTextSize(17);
    }

    /**
     * The cast requires mContext to be an Activity. The alpha dims or restores the whole Activity
     * window behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        Activity context = (Activity) mContext;
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        // Dismissing first triggers onDismiss, which restores alpha, and only then runs the
        // subclass action.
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
