/*
 * Shows a full-screen popup with a nearby sender's avatar and name. Tapping its open button flips
 * the button with a 3D rotation and at the same time posts a request to grab the red packet.
 * showPopupWindow must run first, because it creates the popup, the progress dialog and the button
 * that the click handler and network callbacks use. The rotation runs in two halves: applyRotation
 * starts the first, DisplayNextView posts SwapViews when that half ends, and SwapViews starts the
 * second. The server reply either opens LookOtherRedActivity and calls the subclass hook
 * addFriendSuc, or shows a toast.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.LookOtherRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.Rotate3dAnimation;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SingeOwerSendParams;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

//附近的人 抢  打开红包
public abstract class PopNearbyRedPacket implements View.OnClickListener {
    private Activity mActivity;
    private ImageView mBtnOpenMoney;
    private String broker_name;
    private String favicon;
    /**
     * Sent as the bonus id in the grab request and passed on to LookOtherRedActivity after a
     * successful grab.
     */
    private String redpackageId;

    public PopNearbyRedPacket(Activity mActivity, String broker_name, String favicon,
                              String redpackageId) {
        this.mActivity = mActivity;
        this.broker_name = broker_name;
        this.favicon = favicon;
        this.redpackageId = redpackageId;
    }
    /**
     * Stays null until showPopupWindow runs; both click cases and both request callbacks dismiss
     * it.
     */
    private PopupWindow pop;

    public void showPopupWindow() {
        mMProgressDialog = new MProgressDialog(mActivity, true);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.nearby_rp_open_packet_dialog, null);
        mBtnOpenMoney = view.findViewById(R.id.btn_open_money);

        CircleImageView mImageView = view.findViewById(R.id.iv_avatar);
        TextView tv_username = view.findViewById(R.id.tv_username);

        // The final true makes the popup focusable from creation, and ColorDrawable(0) is fully
        // transparent, so only the inflated layout shows.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(true);//点击pop外部是否可消失
        pop.setFocusable(true);//允许焦点问题

        mBtnOpenMoney.setOnClickListener(this);
        view.findViewById(R.id.layout_closed).setOnClickListener(this);
        // The avatar loads through GlideUtils after the popup is already on screen, so the image
        // fills in on the visible view.
        GlideUtils.loadHeadImageView(mActivity,favicon,mImageView);
        tv_username.setText(broker_name);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open_money:
                //开始翻转动画并请求抢红包
                applyRotation(0f, 90f);
                // The request starts in the same tap as the animation, so the button keeps turning
                // while the dialog waits for the reply.
                qiangSingeHttp();
                break;
            case R.id.layout_closed:
                pop.dismiss();
                break;
        }
    }

    private void applyRotation(float start, float end) {
        // Find the center of image
        final float centerX = mBtnOpenMoney.getWidth() / 2.0f;
        final float centerY = mBtnOpenMoney.getHeight() / 2.0f;

        final float depthZ = 310;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        // 起始角度  终止角度
        final Rotate3dAnimation rotation =
                new Rotate3dAnimation(start, end, centerX, centerY, depthZ, true);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        // A repeat count of -1 equals Animation.INFINITE, and REVERSE plays every other cycle
        // backwards, so the button swings between the start and end angles until the animation is
        // cleared.
        rotation.setRepeatCount(-1);
        rotation.setRepeatMode(Animation.REVERSE);
        //AccelerateInterpolator 加速
        rotation.setInterpolator(new AccelerateInterpolator());//这个参数可以修改他的显示效果


        rotation.setAnimationListener(new DisplayNextView());

        mBtnOpenMoney.startAnimation(rotation);
    }


    /**
     * This class listens for the end of the first half of the animation.
     * It then posts a new action that starts the second half of the animation.
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Posting to the button's message queue starts the second half on a later UI pass
            // instead of from inside the finishing animation's callback.
            mBtnOpenMoney.post(new SwapViews());
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * This class is responsible for starting the second
     * half of the animation.
     */
    private final class SwapViews implements Runnable {
        @Override
        public void run() {
            // The pivot is recomputed from the button's current size, the same way applyRotation
            // computes it.
            final float centerX = mBtnOpenMoney.getWidth() / 2.0f;
            final float centerY = mBtnOpenMoney.getHeight() / 2.0f;
            final float depthZ = 310;

            mBtnOpenMoney.requestFocus();
            // This half runs from 90 back to 0 with the last flag false, the mirror of the first
            // half's 0 to 90 with true; a repeat count of -1 keeps it running until cleared.
            final Rotate3dAnimation rotation = new Rotate3dAnimation(90, 0, centerX, centerY, depthZ, false);
            rotation.setRepeatCount(-1);
            rotation.setDuration(500);
            rotation.setFillAfter(true);
            //减速
            rotation.setInterpolator(new DecelerateInterpolator());
            mBtnOpenMoney.startAnimation(rotation);
        }
    }

    /**
     * A new dialog is created on each showPopupWindow call; qiangSingeHttp shows it before the
     * request.
     */
    private MProgressDialog mMProgressDialog;
    /**
     * Posts a grab for redpackageId with category nearby. The params object's toString goes in the
     * data field, and the bearer token is the stored app_id preference.
     */
    public void qiangSingeHttp() {
        // The dialog and the popup are dismissed in both onResponse and onError.
        mMProgressDialog.show();
        final SingeOwerSendParams singeOwerSendParams = new SingeOwerSendParams();
        singeOwerSendParams.setBonus_id(redpackageId);
        singeOwerSendParams.setCategory("nearby");
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3347/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id"))
                .addParams("data", singeOwerSendParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        mMProgressDialog.dismiss();
                        // Stops the turning button before the popup closes, then reports the
                        // network failure.
                        mBtnOpenMoney.clearAnimation();
                        pop.dismiss();
                        Toast.makeText(mActivity, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        mMProgressDialog.dismiss();
                        // Both dismisses run before parsing, so every response closes the dialog
                        // and the popup, whatever its status.
                        pop.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only status 100000 takes the success branch; any other status shows
                            // the server's msg text.
                            if (jsonObject.getString("status").equals("100000")) {
                                Intent intent = new Intent(mActivity,LookOtherRedActivity.class);
                                //是否来源于附近红包领取
                                intent.putExtra("is_nearby",true);
                                intent.putExtra("bonus_id",singeOwerSendParams.getBonus_id());
                                mActivity.startActivity(intent);
                                // addFriendSuc runs only on the success branch, after
                                // LookOtherRedActivity has been started.
                                addFriendSuc();
                            } else {
                                Toast.makeText(mActivity, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            // A body that is not JSON, or that lacks status or msg, throws here
                            // and falls back to the generic data-error toast.
                            e.printStackTrace();
                            Toast.makeText(mActivity, "数据异常，请稍后重试", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Subclasses supply what happens after a successful grab.
     */
    public abstract void addFriendSuc();
}
