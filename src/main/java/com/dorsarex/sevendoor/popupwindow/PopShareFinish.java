/*
 * Shows a centered, screen-sized popup from pop_share_finish whose one button, text_yes, closes
 * it. The constructor only stores the context, and each showPopupWindow call inflates, binds and
 * shows a new window. The context must be an Activity, because it is cast to one to reach the
 * window's decor view.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;

public class PopShareFinish {
    @BindView(R.id.text_yes)
    TextView mTextYes;
    private Context mActivity;

    private PopupWindow pop;

    public PopShareFinish(Context mActivity) {

        this.mActivity = mActivity;
    }

    public void showPopupWindow() {
        View v_share = LayoutInflater.from(mActivity).inflate(R.layout.pop_share_finish, null);
        ButterKnife.bind(this, v_share);

        pop = new PopupWindow(v_share, WindowManager.LayoutParams.MATCH_PARENT,   //宽
                WindowManager.LayoutParams.MATCH_PARENT);    //高
        pop.setBackgroundDrawable(new ColorDrawable(0x0000));
        //设置PopupWindow外部可触摸
        pop.setOutsideTouchable(true);
        //设置PopupWindow可获取焦点
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setContentView(v_share);

        mTextYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pop.dismiss();
            }
        });
        // Anchors to the activity's decor view so the popup appears over the whole screen.
        pop.showAtLocation(((Activity) mActivity).getWindow().getDecorView(), Gravity.CENTER, 0, 0);


    }


}
