/*
 * Lets the user send a friend request to a nearby person, either as a plain greeting or with a red
 * packet attached. A single NearbyVerifyParam is built from the intent and shared by every step.
 * Choosing a packet switches its category from "1" to "2", and the send button then either calls
 * the presenter's sayHello or posts the packet to the server. A successful packet post opens
 * ChoosePayActivity. The screen closes after a successful greeting, or when a pay_success event
 * reports the packet it created. EventBus registration spans onCreate to onDestroy.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.ChoosePayActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SendSingleRedParams;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.constant.ConstantValues;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.callback.MessageCallback;
import com.dorsarex.sevendoor.publish.callback.impl.MessageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.MessagePresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.MessagePresenterImpl;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.TextUtil;
import com.squareup.okhttp.Request;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NearbyAddVerifyActivity extends TitleActivity {

    @BindView(R.id.et_text)
    EditText mVerifyEt;
    @BindView(R.id.btn_open_money)
    ImageView mMoneyImg;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    /**
     * Created in initViews and changed later by the packet handler (category), the send button
     * (message) and the server response (bonus_id). The response handler then passes it to
     * ChoosePayActivity.
     */
    private NearbyVerifyParam param;
    private MessagePresenter presenter;
    /**
     * Null until the packet popup reports an amount; sendSingleRed only runs after that has
     * happened, because only the popup sets category "2".
     */
    private String mMoney;
    /**
     * Kept so that a new success toast can cancel the previous one.
     */
    private Toast toast;
    private String type;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_nearby_add_verify, "验证申请");
        // Needed for eventPaySuccess to receive pay_success events; matched by unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // initViews creates param and presenter, which the send listener set up by initMenu
        // dereferences.
        initViews();
        initMenu();
        hintKeyBroad();
    }

    private void initMenu() {
        inflateMenu(R.menu.send);
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // A blank input falls back to the hint. For example, with stage_name "X" an empty
                // box sends "我是X".
                String content = mVerifyEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    content += mVerifyEt.getHint();
                }
                param.message = content;
                // Category is "1" from initViews unless a packet was chosen, which sets "2" and
                // routes the send through sendSingleRed instead of sayHello.
                if ("1".equals(param.category)) {
                    param.category = "1";
                    presenter.sayHello(param);
                } else {
                    sendSingleRed();
                }
                return true;
            }
        });
    }

    /**
     * The label's colour span starts at 14, the length of the first sentence. It ends at the
     * combined length, so only the bracketed hint gets the colour.
     */
    private void initViews() {
        ((TextView) findViewById(R.id.add_label_tv)).setText(
                TextUtil.showTextWithColor(
                        "您需要发送申请，等待对方通过" + "（附个红包可以提升通过机会呦）"
                        , 14, "您需要发送申请，等待对方通过".length()
                        + "（附个红包可以提升通过机会呦）".length(), -5592406));

        // The hint is the text sent when the user types nothing.
        String sName = "我是" + PreferencesUtils.getString(getApplicationContext(), "stage_name");
        String phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        mVerifyEt.setHint(sName);

        param = new NearbyVerifyParam();
        param.broker_uid = phone;
        param.category = "1";
        // Without a type extra, the request is a generic "greet" and param.id stays unset.
        if (!TextUtils.isEmpty(type)) {
            param.type = type;
            param.id = id;
        } else {
            param.type = "greet";
        }
        presenter = new MessagePresenterImpl(this, callback);

        mMoneyImg.setOnClickListener(onClickListener);
    }
    /**
     * 发送单个红包
     */
    public void sendSingleRed() {
        // The dialog is dismissed in both onError and onResponse, so every outcome closes it.
        final MProgressDialog mMProgressDialog = new MProgressDialog(getContext(), false);
        mMProgressDialog.show();
        final SendSingleRedParams sendSingleRedParams = new SendSingleRedParams();
        sendSingleRedParams.setBonus_money(this.mMoney);
        sendSingleRedParams.setRelator_mobile(param.broker_uid);
        sendSingleRedParams.setLeave_msg(getString(R.string.nearby_add_hint));
        // Maps the greeting type to a packet category; for example, "circle_greet" becomes
        // "circle". A non-empty type not listed here leaves the category unset.
        if (TextUtils.isEmpty(type)) {
            sendSingleRedParams.setCategory("nearby");
        } else if (type.equals("visit_house_greet")) {
            sendSingleRedParams.setCategory("visit_house");
        } else if (type.equals("circle_greet")) {
            sendSingleRedParams.setCategory("circle");
        } else if (type.equals("broker_greet")) {
            sendSingleRedParams.setCategory("broker");
        } else if (type.equals("share_greet")) {
            sendSingleRedParams.setCategory("intentional");
        }
        // The parameters are sent as one "data" form field built by toString(), with a bearer
        // token taken from the stored app_id.
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3335/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id"))
                .addParams("data", sendSingleRedParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the dialog is dismissed and the user told, so the user can
                        // press send again.
                        mMProgressDialog.dismiss();
                        Toast.makeText(NearbyAddVerifyActivity.this, "发送失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        mMProgressDialog.dismiss();
                        try {
                            JSONObject res = new JSONObject(response);
                            // Only a non-empty "data" opens payment. Status 600001 logs out, and
                            // any other status shows the server's "msg". A missing key throws and
                            // is reported by the catch below.
                            if (res.getString("status").equals("100000")) {
                                if (res.getString("data") != null && !res.getString("data").equals("")) {
                                    Intent intent = new Intent(NearbyAddVerifyActivity.this, ChoosePayActivity.class);
                                    intent.putExtra("s_red_packet_id", res.getString("data"));
                                    intent.putExtra("is_nearby", true);
                                    intent.putExtra("money_greeting", sendSingleRedParams.getLeave_msg());
                                    intent.putExtra("s_type", "friend");
                                    intent.putExtra("red_type", "single");
                                    intent.putExtra("bonus_money", mMoney);
                                    intent.putExtra("toChatUsername", param.broker_uid);
                                    // The returned packet id is kept in param so eventPaySuccess
                                    // can recognise the payment for this packet.
                                    param.bonus_id = res.getString("data");
                                    intent.putExtra("nearby_param", param);
                                    // The type and id are forwarded only when this screen was
                                    // opened with a type.
                                    if (!TextUtils.isEmpty(type)) {
                                        intent.putExtra("moneytype", type);
                                        intent.putExtra("type", type);
                                        intent.putExtra("id", id + "");
                                    }
                                    startActivity(intent);
                                }
                            } else if (res.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(NearbyAddVerifyActivity.this, res.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(NearbyAddVerifyActivity.this, "发送失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Cancelling any earlier toast first keeps repeated successes from queueing several toasts.
     */
    private void toastSuccess() {
        View view = LayoutInflater.from(this).inflate(R.layout.toast_success, null);
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * Only mMoneyImg uses this listener. The popup reports a chosen amount through the handler
     * with what == NEARBY_HASPACKET.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_open_money) {
                new PopPacket(getContext(), mMoneyImg, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == ConstantValues.NEARBY_HASPACKET) {
                            mMoney = msg.getData().getString("money");
                            // Switches the send path to the red packet. It then swaps the button
                            // for the amount; a money value of "5" shows "￥5元".
                            param.category = "2";
                            mMoneyImg.setVisibility(View.GONE);
                            mMoneyTv.setVisibility(View.VISIBLE);
                            mMoneyTv.setText("￥" + mMoney + "元");
                            findViewById(R.id.tv_check_lucky).setVisibility(View.GONE);
                            findViewById(R.id.money_bg_img).setVisibility(View.GONE);
                        }
                    }
                }).showPopupWindow();
            }
        }
    };
    /**
     * Only the greeting's success is overridden here; it shows the custom toast and closes the
     * screen.
     */
    MessageCallback callback = new MessageCallbackImpl() {
        @Override
        public void sayHelloSuc() {
            toastSuccess();
            finish();
        }
    };

    @Subscriber(tag = "pay_success")
    private void eventPaySuccess(String packetId) {
        // bonus_id is null until the server returns a packet id, so before that no event matches
        // and the screen stays open.
        if (packetId.equals(param.bonus_id)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
