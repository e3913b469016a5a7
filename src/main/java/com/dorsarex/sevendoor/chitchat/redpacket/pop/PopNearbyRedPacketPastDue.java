/*
 * Shows a full-screen popup with a nearby sender's avatar, name and one of two greeting strings,
 * plus a button that sends that sender a friend request. Tapping the button closes the popup and
 * posts the request with the im value as phone. When onNext delivers a result, the class
 * broadcasts NewFriendBackUp through EventBus and then calls the subclass hook addFriendSuc. The
 * close layout only dismisses the popup.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.NewFriendBackUp;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.TextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//附近的人 红包已过期的弹窗
public abstract class PopNearbyRedPacketPastDue implements View.OnClickListener {
    private Activity mActivity;
    private String broker_name;
    private String favicon;
    private String im;
    /**
     * The four-argument constructor leaves this null. showPopupWindow only tests it to pick the
     * greeting and never displays it.
     */
    private String leavemsg;

    public PopNearbyRedPacketPastDue(Activity mActivity, String broker_name, String favicon,
                                     String im) {
        this.mActivity = mActivity;
        this.broker_name = broker_name;
        this.favicon = favicon;
        this.im = im;
    }

    /**
     * Same as the four-argument constructor, plus the leave message that switches the greeting.
     */
    public PopNearbyRedPacketPastDue(Activity mActivity, String broker_name, String favicon,
                                     String im, String leavemsg) {
        this.mActivity = mActivity;
        this.broker_name = broker_name;
        this.favicon = favicon;
        this.im = im;
        this.leavemsg = leavemsg;
    }

    private PopupWindow pop;

    public void showPopupWindow() {
        mMProgressDialog = new MProgressDialog(mActivity, true);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.nearby_redpacket_past_due_pop, null);

        CircleImageView mImageView = view.findViewById(R.id.iv_avatar);
        TextView tv_username = view.findViewById(R.id.tv_username);
        TextView tv_greeting = view.findViewById(R.id.tv_greeting);

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(true);//点击pop外部是否可消失
        pop.setFocusable(true);//允许焦点问题

        view.findViewById(R.id.layout_closed).setOnClickListener(this);
        view.findViewById(R.id.agree_img).setOnClickListener(this);
        GlideUtils.loadHeadImageView(mActivity,favicon,mImageView);
        tv_username.setText(broker_name);
        // When TextUtil.isEmpty reports leavemsg empty, the greeting is red_package_past_due;
        // otherwise it is red_package_nearby_due.
        if (TextUtil.isEmpty(leavemsg)) {
            tv_greeting.setText(R.string.red_package_past_due);
        } else {
            tv_greeting.setText(R.string.red_package_nearby_due);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree_img:
                // The popup closes before the request is sent, so nothing on screen tracks it;
                // this code reacts only in onNext.
                pop.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("phone", im);
                map.put("category", "nearby");
                // The map sends im as phone with category nearby; the response string itself is
                // not read.
                NetWork.json("v3/3023/android", map).subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        // NewFriendBackUp is posted before addFriendSuc is called.
                        EventBus.getDefault().post(new NewFriendBackUp());
                        addFriendSuc();
                    }
                });
                break;
            case R.id.layout_closed:
                pop.dismiss();
                break;
        }
    }

    private MProgressDialog mMProgressDialog;

    /**
     * Subclasses decide what follows a successful friend request.
     */
    public abstract void addFriendSuc();
}
