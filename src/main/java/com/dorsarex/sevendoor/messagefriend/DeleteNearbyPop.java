/*
 * Shows a small popup next to a tapped view that offers two actions for one broker uid: deleting
 * the greeting or adding the broker to the blacklist. The constructor only stores the anchor view,
 * the uid and the presenter. showPopupWindow must run before any click, because onClick dismisses
 * the popup it creates. Each choice closes the popup and then calls the matching presenter method
 * with the stored uid.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.DpUtils;
import com.dorsarex.sevendoor.publish.presenter.MessagePresenter;

public class DeleteNearbyPop implements View.OnClickListener {
    private Context mContext;
    private View mView;
    private PopupWindow pop;
    private View btn;
    private String mBrokerUid;
    private MessagePresenter mPresenter;



    public DeleteNearbyPop(Context context, View v, String broker_uid, MessagePresenter presenter) {
        mContext = context;
        btn = v;
        mBrokerUid = broker_uid;
        mPresenter = presenter;
    }


    /**
     * Inflates a new view and popup on every call. The view is measured with UNSPECIFIED specs so
     * its height is known before it is shown. The popup is then dropped 254dp to the right of the
     * anchor and lifted by half its own height.
     */
    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_delete_nearby, null);
        pop = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setTouchable(true);
        // A transparent background, together with outside touch and focus, lets a tap outside the
        // popup or the back key close it.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        mView.findViewById(R.id.del_view).setOnClickListener(this);
        mView.findViewById(R.id.black_list_view).setOnClickListener(this);
        mView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int h = mView.getMeasuredHeight()/2;

        // 将pop显示在上面的点击的Button的下方
        pop.showAsDropDown(btn, DpUtils.dp2px(mContext, 254.0F), -h);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.del_view:
                pop.dismiss();
                mPresenter.delHello(mBrokerUid);
                break;
            case R.id.black_list_view:
                pop.dismiss();
                mPresenter.addToBlackList(mBrokerUid);
                break;

        }
    }
}
