/*
 * Shows a full-screen popup for opening a chat red packet and sends the claim request. The caller
 * passes the packet message, a status string and the sender's name, avatar URL and greeting.
 * showPopupWindow inflates and shows the layout, then picks which views and links appear from the
 * message's s_type attribute and the status. Tapping the open button starts a looping 3D flip and
 * posts a claim, either through qiangSingeHttp for friend packets or through groupSingeHttp for
 * all other types. The responses close the popup, open a detail screen and notify the sender
 * through a Hyphenate command message, or show the popup again with new text. showPopupWindow must
 * run first, because it creates the popup, the views and the progress dialog that the other
 * methods use.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.EaseUserUtils;
import com.dorsarex.sevendoor.chitchat.redpacket.CheckLuckyActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookCompanyRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookMyRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookOtherRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.RedPacketUtil;
import com.dorsarex.sevendoor.chitchat.redpacket.Rotate3dAnimation;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SingeOwerSendParams;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

/**
 * Click listener for the open button and the close area, holding one popup, its views and the
 * packet data it was built from.
 */
public class PopWindowOpenRedPacket implements View.OnClickListener{
    private Activity mActivity;
    private PopupWindow pop;
    private Context mContext;
    private Window mWindow;

    /**
     * Inflated popup content, kept because groupSingeHttp uses it again as the anchor when it
     * re-shows the dismissed popup.
     */
    private View mView;
    ImageView mBtnOpenMoney;
    RoundCornerImageView mIvOpenBg;
    CircleImageView mIvAvatar;
    RelativeLayout mLayoutClosed;
    TextView mTvUsername;
    TextView mTvGreeting;
    TextView mTvCheckLucky;
    TextView mTvOpenTitle;

    /**
     * 提示正在请求网络
     */
    MProgressDialog mMProgressDialog;
    /**
     * 红包的详情
     */
    EMMessage message;
    /**
     * 红包的状态
     */
    String red_status;
    /**
     * 经纪人的名字
     */
    String broker_name;
    /**
     * 头像的链接
     */
    String favicon;
    /**
     * Greeting text, shown only when red_status is "1"; statuses "3" and "5" put a fixed string in
     * its place.
     */
    String leave_msg;

    /**
     * Only stores its arguments; nothing is built or shown until showPopupWindow is called.
     */
    public PopWindowOpenRedPacket(Activity mActivity, Context context, Window mWindow,
                                  EMMessage message,
                                  String red_status,
                                  String broker_name,
                                  String favicon,
                                  String leave_msg) {
        super();
        this.mActivity = mActivity;
        this.mContext = context;
        this.mWindow = mWindow;
        this.message = message;
        this.red_status = red_status;
        this.broker_name = broker_name;
        this.favicon = favicon;
        this.leave_msg = leave_msg;
    }

    /**
     * Builds and shows the popup, then sets it up by packet kind and status. Every call creates a
     * new progress dialog and popup, so the fields always refer to the latest one.
     */
    public void showPopupWindow() {
        mMProgressDialog = new MProgressDialog(mContext,true);
        mView = LayoutInflater.from(mContext).inflate(R.layout.rp_open_packet_dialog, null);
        mBtnOpenMoney = (ImageView) mView.findViewById(R.id.btn_open_money);
        mIvOpenBg = mView.findViewById(R.id.iv_open_bg);
        mIvAvatar = mView.findViewById(R.id.iv_avatar);
        mLayoutClosed = mView.findViewById(R.id.layout_closed);
        mTvUsername = mView.findViewById(R.id.tv_username);
        mTvGreeting = mView.findViewById(R.id.tv_greeting);
        mTvCheckLucky = mView.findViewById(R.id.tv_check_lucky);
        mTvOpenTitle = mView.findViewById(R.id.tv_open_title);

        // MATCH_PARENT in both dimensions makes the popup cover the screen, and the last argument
        // makes it focusable from the start.
        pop = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A PopupWindow needs a background drawable to react to outside touches and the back key
        // on older platform versions; color 0 makes that background fully transparent.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        // The popup is shown before its views are set up, so if an attribute read below throws,
        // the user still sees it in its inflated default state.
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(true);// 点是否能关闭popwindow
        pop.setFocusable(true);// 是否能获得焦点

        mBtnOpenMoney.setOnClickListener(this);
        mLayoutClosed.setOnClickListener(this);
        // tv_check_lucky gets this listener, but onClick has no case for its id; the status
        // branches below replace it with their own listener where the text should open a screen.
        mTvCheckLucky.setOnClickListener(this);

        // 判断红包是属于什么类型的
        try {
            // The two-argument getStringAttribute returns the given default instead of throwing
            // when the attribute is missing. System packets show only the open button over an
            // image, so the favicon URL is loaded as that background instead of as an avatar.
            if (message.getStringAttribute("s_type",null).equals("system")){
                mTvUsername.setVisibility(View.INVISIBLE);
                mIvAvatar.setVisibility(View.INVISIBLE);
                mTvGreeting.setVisibility(View.INVISIBLE);
                mTvOpenTitle.setVisibility(View.INVISIBLE);
                mTvCheckLucky.setVisibility(View.INVISIBLE);

                Glide.with(mContext).load(favicon).into(mIvOpenBg);

            }else{
                // 决定是否显示查看红包记录的按钮,并且如果是领取我个人的红包,我自己可以查看详情
                mTvUsername.setVisibility(View.VISIBLE);
                mIvAvatar.setVisibility(View.VISIBLE);
                mTvGreeting.setVisibility(View.VISIBLE);
                mTvOpenTitle.setVisibility(View.VISIBLE);
                mTvCheckLucky.setVisibility(View.VISIBLE);

                mTvUsername.setText(broker_name);
                Glide.with(mContext).load(favicon).into(mIvAvatar);

                // Status "1" is the only case that leaves the open button visible and shows the
                // sender's greeting. "3" and "5" hide the button and show fixed expired or used-up
                // texts, and any other value keeps the views as set above without setting a
                // greeting.
                if (red_status.equals("1")) {
                    mTvGreeting.setText(leave_msg);
                    mBtnOpenMoney.setVisibility(View.VISIBLE);
                    mTvCheckLucky.setText(R.string.check_lucky);
                    // 判断是个人还是群组的红包
                    if (message.getStringAttribute("s_type").equals("friend")) {
                        mTvCheckLucky.setVisibility(View.INVISIBLE);
                        mTvOpenTitle.setText(R.string.send_you_money);

                    } else if (!message.getStringAttribute("s_type").equals("system")){
                        mTvCheckLucky.setVisibility(View.VISIBLE);
                        mTvOpenTitle.setText("发了一个红包");
                        // Group-style packets link to CheckLuckyActivity with the packet id, the
                        // message itself and a "looklucky" marker extra, and the popup closes once
                        // that screen is started.
                        mTvCheckLucky.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, CheckLuckyActivity.class);
                                try {
                                    intent.putExtra("bonus_id", message.getStringAttribute("s_red_packet_id"));
                                    intent.putExtra("message", message);
                                    intent.putExtra("looklucky", "looklucky");
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }
                                mContext.startActivity(intent);
                                pop.dismiss();
                            }
                        });
                    }
                } else if (red_status.equals("3")) {
                    mTvGreeting.setText(R.string.money_expired_str);
                    mTvCheckLucky.setText(R.string.check_money_records);
                    mBtnOpenMoney.setVisibility(View.INVISIBLE);

                    // An expired packet links to LookMyRedActivity with no extras, unlike the
                    // other branches.
                    mTvCheckLucky.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, LookMyRedActivity.class);
                            mContext.startActivity(intent);
                            pop.dismiss();
                        }
                    });

                } else if (red_status.equals("5")) {
                    mTvGreeting.setText(R.string.money_is_out);
                    mTvCheckLucky.setText(R.string.check_lucky);
                    mBtnOpenMoney.setVisibility(View.INVISIBLE);

                    mTvCheckLucky.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, CheckLuckyActivity.class);
                            try {
                                intent.putExtra("bonus_id", message.getStringAttribute("s_red_packet_id"));
                                intent.putExtra("message", message);
                                intent.putExtra("looklucky", "looklucky");
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                            mContext.startActivity(intent);
                            pop.dismiss();
                        }
                    });

                }
            }
        } catch (HyphenateException e) {
            // A missing attribute read by the one-argument getter ends up here. The error is only
            // printed, and the popup stays up in whatever state the branches had reached.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_open_money:
                // The 0 to 90 degree rotation starts a looping flip that acts as the waiting
                // indicator. It keeps running until a request error, or the 100070 or 100071
                // status, calls stopOpenAnimation.
                applyRotation(0,90);

                try {
                    // Only "friend" packets use the single-chat claim. "group", "system" and every
                    // other type go to groupSingeHttp, which itself separates system packets from
                    // group packets on success.
                    if (message.getStringAttribute("s_type").equals("friend")) {
                        qiangSingeHttp();
                    } else if (message.getStringAttribute("s_type").equals("group")) {
                        groupSingeHttp();
                    } else {
                        // 其他类型的红包同样走群组领取请求
                        groupSingeHttp();
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

                break;
            // The close area dismisses the popup without sending any request.
            case R.id.layout_closed:
                pop.dismiss();
                break;
        }
    }

    /**
     * Builds a Rotate3dAnimation between the given angles around the button's centre, taken from
     * its current size, passes 310 and true as they stand, and starts it on the button. The button
     * must already be laid out, which holds when this runs from a click.
     */
    private void applyRotation(float start, float end) {
        // Find the center of the button
        final float centerX = mBtnOpenMoney.getWidth() / 2.0f;
        final float centerY = mBtnOpenMoney.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Rotate3dAnimation rotation =
                new Rotate3dAnimation(start, end, centerX, centerY, 310.0f, true);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        // A count of -1 is Animation.INFINITE and mode 2 is Animation.REVERSE. With 0 to 90, the
        // button therefore swings 0→90→0→90, 500 ms per half, with no end of its own.
        rotation.setRepeatCount(-1);
        rotation.setRepeatMode(2);
        rotation.setInterpolator(new AccelerateInterpolator());
        // DisplayNextView acts only when the animation ends, by posting SwapViews.
        rotation.setAnimationListener(new DisplayNextView());

        mBtnOpenMoney.startAnimation(rotation);
    }

    /**
     * The listener is removed before clearAnimation because clearing a running animation can
     * report its end to the listener. DisplayNextView would then post SwapViews and start a new
     * endless rotation right after the stop.
     */
    private void stopOpenAnimation() {
        Animation animation = mBtnOpenMoney.getAnimation();
        if (animation != null) {
            animation.setAnimationListener(null);
        }
        mBtnOpenMoney.clearAnimation();
    }

    /**
     * Chains the second half of the flip. When the first rotation ends, it posts SwapViews to the
     * button, so SwapViews runs as a later message on the UI thread and not inside the callback.
     */
    private final class DisplayNextView implements Animation.AnimationListener {

        public DisplayNextView() {
        }

        public void onAnimationEnd(Animation animation) {
            mBtnOpenMoney.post(new SwapViews());
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    }

    /**
     * Second half of the flip: turns the button back from 90 to 0 degrees around its centre,
     * recomputed from its current size, with the flag passed as false.
     */
    private final class SwapViews implements Runnable {

        public void run() {
            final float centerX = mBtnOpenMoney.getWidth() / 2.0f;
            final float centerY = mBtnOpenMoney.getHeight() / 2.0f;

            mBtnOpenMoney.requestFocus();

            final Rotate3dAnimation rotation =
                    new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
            // A count of -1 with the default restart mode replays the 90 to 0 turn over and over,
            // so the button keeps flipping until stopOpenAnimation clears it.
            rotation.setRepeatCount(-1);

            rotation.setDuration(500);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new DecelerateInterpolator());


            mBtnOpenMoney.startAnimation(rotation);
        }
    }

    /**
     * 个人红包领取的请求
     */
    public void qiangSingeHttp() {
        // Claims a single-chat packet. The progress dialog stays up until one of the two callbacks
        // dismisses it.
        mMProgressDialog.show();
        final SingeOwerSendParams singeOwerSendParams = new SingeOwerSendParams();
        // The defaulting getter passes a missing packet id on as null instead of throwing, so this
        // method needs no try block here.
        singeOwerSendParams.setBonus_id(message.getStringAttribute("s_red_packet_id", null));
        final String url = Urls.WEB_SERVER_PATH + "v3/3347/android";

        // The request carries a bearer token read from the "app_id" preference, and the params
        // object's toString() form as its one "data" field.
        OkHttpUtils.post().url(url).addHeader("Authorization",
                "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id")).addParams("data",
                singeOwerSendParams.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network failure the popup stays open: the dialog closes, the flip stops and
                // a toast reports the failure, so the user can tap the open button again.
                PopWindowOpenRedPacket.this.mMProgressDialog.dismiss();
                stopOpenAnimation();
                Toast.makeText(PopWindowOpenRedPacket.this.mContext, "网络请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String s) {
                PopWindowOpenRedPacket.this.mMProgressDialog.dismiss();
                // The popup is closed before the body is parsed, so if parsing throws, the
                // exception is only printed and nothing takes the popup's place.
                pop.dismiss();
                try {
                    JSONObject object = new JSONObject(s);
                    // "100000" is the success case. "600001" logs the user out through
                    // MyApplication, and any other status shows the server's msg text.
                    if (object.getString("status").equals("100000")) {

                        Intent intent = new Intent(mContext, LookOtherRedActivity.class);
                        intent.putExtra("bonus_id", singeOwerSendParams.getBonus_id());
                        intent.putExtra("message", message);
                        mContext.startActivity(intent);

                        // 发送的消息体
                        EMMessage eMMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
                        eMMessage.setChatType(EMMessage.ChatType.Chat);
                        EMCmdMessageBody cmdBody = new EMCmdMessageBody("receive_chat_action");
                        eMMessage.addBody(cmdBody);
                        // 发给谁
                        eMMessage.setTo(message.getFrom());
                        // 这个是发送者还是领取者标记 sd_red_type
                        eMMessage.setAttribute("sd_red_type", true);
                        // 标记红包的领取者
                        eMMessage.setAttribute("money_receiver", EMClient.getInstance().getCurrentUser());
                        // 标记红包的发送者
                        eMMessage.setAttribute("money_sender", message.getFrom());

                        // The local receipt is saved only when the command send succeeds. It is a
                        // text message with money_send_text, stored in the chat with the sender
                        // through saveMessage, and send errors are ignored.
                        eMMessage.setMessageStatusCallback(new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                // 本地保存一条消息
                                EMMessage receverSend = EMMessage.createTxtSendMessage(String.format(mContext.getResources().getString(R.string.money_send_text)), message.getFrom());
                                // 这个是发送者还是领取者标记 sd_red_type
                                receverSend.setAttribute("sd_red_type", true);
                                // 标记红包的领取者
                                receverSend.setAttribute("money_receiver", EMClient.getInstance().getCurrentUser());
                                // 标记红包的发送者
                                receverSend.setAttribute("money_sender", message.getFrom());
                                // 保存
                                EMClient.getInstance().chatManager().saveMessage(receverSend);

                            }

                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                        // 调用发送方法
                        EMClient.getInstance().chatManager().sendMessage(eMMessage);

                    } else if (object.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    } else {
                        Toast.makeText(PopWindowOpenRedPacket.this.mContext,object.getString("msg"),Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 针对群组红包的领取请求
     */
    public void groupSingeHttp() {
        // Claims a group or system packet. Unlike qiangSingeHttp, it reads the packet id with the
        // throwing getter, so if the id is missing the error is printed and the request goes out
        // without an id being set.
        mMProgressDialog.show();
        final SingeOwerSendParams singeOwerSendParams = new SingeOwerSendParams();
        try {
            String bonusidstr = message.getStringAttribute("s_red_packet_id");
            singeOwerSendParams.setBonus_id(bonusidstr);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        // Same request shape as qiangSingeHttp, sent to the group endpoint path.
        final String url = Urls.WEB_SERVER_PATH + "v3/3348/android";
        OkHttpUtils.post().url(url).addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context,
                "app_id")).addParams("data",
                singeOwerSendParams.toString()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Same failure handling as the single-chat claim: the popup stays open and
                        // the flip stops.
                        mMProgressDialog.dismiss();
                        stopOpenAnimation();
                        Toast.makeText(PopWindowOpenRedPacket.this.mContext, "网络请求失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String s) {

                        mMProgressDialog.dismiss();
                        // The popup is closed for every response; the "100070" and "100071"
                        // branches below show it again with new text.
                        pop.dismiss();
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getString("status").equals("100000")) {

                                // On success, system packets open LookCompanyRedActivity and
                                // notify the sender the same way a single-chat claim does. Group
                                // packets open CheckLuckyActivity and send an acknowledgement
                                // through RedPacketUtil.
                                if (message.getStringAttribute("s_type",null).equals("system")){
                                    Intent intent = new Intent(mContext, LookCompanyRedActivity.class);
                                    intent.putExtra("bonus_id", singeOwerSendParams.getBonus_id());
                                    intent.putExtra("message", message);
                                    mContext.startActivity(intent);

                                    // 发送的消息体
                                    EMMessage eMMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
                                    eMMessage.setChatType(EMMessage.ChatType.Chat);
                                    EMCmdMessageBody cmdBody = new EMCmdMessageBody("receive_chat_action");
                                    eMMessage.addBody(cmdBody);
                                    // 发给谁
                                    eMMessage.setTo(message.getFrom());
                                    // 这个是发送者还是领取者标记 sd_red_type
                                    eMMessage.setAttribute("sd_red_type", true);
                                    // 标记红包的领取者
                                    eMMessage.setAttribute("money_receiver", EMClient.getInstance().getCurrentUser());
                                    // 标记红包的发送者
                                    eMMessage.setAttribute("money_sender", message.getFrom());

                                    eMMessage.setMessageStatusCallback(new EMCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            // 本地保存一条消息
                                            EMMessage receverSend = EMMessage.createTxtSendMessage(String.format(mContext.getResources().getString(R.string.money_send_text)), message.getFrom());
                                            // 这个是发送者还是领取者标记 sd_red_type
                                            receverSend.setAttribute("sd_red_type", true);
                                            // 标记红包的领取者
                                            receverSend.setAttribute("money_receiver", EMClient.getInstance().getCurrentUser());
                                            // 标记红包的发送者
                                            receverSend.setAttribute("money_sender",
                                                    message.getStringAttribute("from_who", null));
                                            // 保存
                                            EMClient.getInstance().chatManager().saveMessage(receverSend);
                                        }

                                        @Override
                                        public void onError(int i, String s) {

                                        }

                                        @Override
                                        public void onProgress(int i, String s) {

                                        }
                                    });
                                    // 调用发送方法
                                    EMClient.getInstance().chatManager().sendMessage(eMMessage);

                                }else{
                                    Intent intent = new Intent(mContext, CheckLuckyActivity.class);
                                    intent.putExtra("bonus_id", singeOwerSendParams.getBonus_id());
                                    intent.putExtra("message", message);
                                    mContext.startActivity(intent);

                                    // Display names fall back to the user name when the nickname
                                    // is empty; for example, a sender with nickname "" and user
                                    // name "u1" is passed on as "u1".
                                    EaseUser currentUser = EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser());
                                    EaseUser receUser = EaseUserUtils.getUserInfo(message.getFrom());

                                    // The acknowledgement is addressed to the packet message's
                                    // sender, and its result callbacks do nothing.
                                    RedPacketUtil.sendRedPacketAckMessage(
                                            message,
                                            message.getFrom(),
                                            TextUtils.isEmpty(receUser.getNickname())?receUser.getUsername():receUser.getNickname(),
                                            EMClient.getInstance().getCurrentUser(),
                                            TextUtils.isEmpty(currentUser.getNickname())?currentUser.getUsername():currentUser.getNickname(),
                                            new EMCallBack() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError(int i, String s) {

                                                }

                                                @Override
                                                public void onProgress(int i, String s) {

                                                }
                                            });


                                }

                            } else if (object.getString("status").equals("100070")) {
                                // Status "100070" turns the popup into the used-up view, with the
                                // used-up greeting, the check-lucky label, a hidden open button
                                // and a stopped flip. The dismissed popup is then shown again at
                                // the same anchor, and the check-lucky text keeps the click
                                // listener showPopupWindow left on it.
                                mTvGreeting.setText(R.string.money_is_out);
                                mTvCheckLucky.setText(R.string.check_lucky);
                                mBtnOpenMoney.setVisibility(View.INVISIBLE);
                                stopOpenAnimation();
                                pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
                            } else if (object.getString("status").equals("100071")) {
                                // Status "100071" shows the expired greeting and removes the
                                // button from the layout with GONE, unlike INVISIBLE, which keeps
                                // the button's space.
                                mTvGreeting.setText(R.string.money_expired_str);
                                mBtnOpenMoney.setVisibility(View.GONE);
                                stopOpenAnimation();
                                pop.showAtLocation(mView, Gravity.CENTER, 0, 0);

                            } else if (object.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(PopWindowOpenRedPacket.this.mContext,object.getString("msg"),Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
