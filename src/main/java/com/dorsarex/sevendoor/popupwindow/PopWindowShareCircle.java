/*
 * Shows a bottom sheet of share targets and reports the tapped target to a caller's Handler as a
 * Message whose what code identifies it; the handler's owner does the actual sharing.
 * showPopupWindow builds the sheet as a DismissPopupWindow, anchors it at the bottom of the host
 * window's decor view, and registers this object on all seven clickable rows. Every click
 * dismisses the sheet first. The friend and group targets are gated on a stored account status,
 * and a failing check sends code 7000 instead of the target's code.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.findnew.uiutile.DismissPopupWindow;

public class PopWindowShareCircle implements View.OnClickListener {
    private Context mContext;
    private View mView;
    private PopWindowLogin mPopWindowLogin;
    private DismissPopupWindow pop;
    private Window mWindow;
    private Handler handler;

    /**
     * The handler receives every message sent from onClick and must not be null.
     */
    public PopWindowShareCircle(Context mContext, Window mWindow,Handler handler) {
        this.mContext = mContext;
        this.mWindow = mWindow;
        this.handler=handler;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.share_circle, null);

        LinearLayout mLayout_friend=(LinearLayout)mView.findViewById(R.id.layout_friend);
        LinearLayout mLayout_wx=(LinearLayout)mView.findViewById(R.id.layout_wx);
        LinearLayout mLayout_wx_circle=(LinearLayout)mView.findViewById(R.id.layout_wx_circle);
        LinearLayout mLayout_group=(LinearLayout)mView.findViewById(R.id.layout_group);
        LinearLayout mLayout_qqfriend=(LinearLayout)mView.findViewById(R.id.qq_friend);
        LinearLayout mLayout_sina=(LinearLayout)mView.findViewById(R.id.sina);
        TextView cancle = (TextView) mView.findViewById(R.id.text_cancle);

        // The two overrides hand the layout's bottom_in_view and v_cancle views to the
        // DismissPopupWindow base. Both are looked up from mView each time they are called.
        pop = new DismissPopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected View bottomInView() {
                return PopWindowShareCircle.this.mView.findViewById(R.id.bottom_in_view);
            }

            @Override
            protected View bgView() {
                return PopWindowShareCircle.this.mView.findViewById(R.id.v_cancle);
            }
        };
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(false);
        // Anchored to the decor view, so the sheet sits along the bottom edge of the whole window
        // with no offset.
        pop.showAtLocation(mWindow.getDecorView(), Gravity.BOTTOM, 0, 0);


        mLayout_friend.setOnClickListener(this);
        mLayout_wx.setOnClickListener(this);
        mLayout_wx_circle.setOnClickListener(this);
        mLayout_group.setOnClickListener(this);
        mLayout_qqfriend.setOnClickListener(this);
        mLayout_sina.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }




    @Override
    public void onClick(View view) {
        // A fresh Message is created for every click, because a Message that has been sent must
        // not be reused.
        Message msg=new Message();
        // The sheet is dismissed before the switch, so text_cancle, which has no case, just closes
        // the sheet without sending anything.
        pop.dismiss();
        switch (view.getId()) {
            case R.id.layout_friend:
                // Friend and group targets need a validated account. For example, status "pending"
                // sends 7000 and returns before 1000 is sent.
                if (!userValidate()){
                    msg.what=7000;
                    handler.sendMessage(msg);
                    return;
                }
                msg.what=1000;
                handler.sendMessage(msg);
                break;
            case R.id.layout_group:
                if (!userValidate()){
                    msg.what=7000;
                    handler.sendMessage(msg);
                    return;
                }
                msg.what=4000;
                handler.sendMessage(msg);
                break;
            // The remaining targets send their codes without any status check: wx 2000, wx_circle
            // 3000, qq_friend 5000 and sina 6000.
            case R.id.layout_wx:
                msg.what=2000;
                handler.sendMessage(msg);
                break;
            case R.id.layout_wx_circle:
                msg.what=3000;
                handler.sendMessage(msg);
                break;
            case R.id.qq_friend:
                msg.what=5000;
                handler.sendMessage(msg);
                break;
            case R.id.sina:
                msg.what=6000;
                handler.sendMessage(msg);
                break;
        }

    }

    /**
     * Returns false when the status is empty, "noaudit" or "pending", and true for any other
     * stored value.
     */
    private boolean userValidate() {
        String stats = PreferencesUtils.getString(mContext, "status");
        if (TextUtil.isEmpty(stats)){
            return false;
        }else {
            if ("noaudit".equals(stats)){
                return false;
            }
            if ("pending".equals(stats)){
                return false;
            }
        }
        return true;
    }
}
