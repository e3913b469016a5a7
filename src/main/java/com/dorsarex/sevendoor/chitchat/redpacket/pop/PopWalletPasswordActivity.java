/*
 * Collects a six-digit wallet password for a red packet order and submits it to the server along
 * with the order id from the launching intent. Once the password view holds six characters, the
 * text watcher posts the request. A success response closes the send screens, returns a result
 * intent and delivers the packet message; other handled statuses switch the dialog to the
 * forget/retry panel or log the user out. The launch extras read in initData are shared state that
 * the request and the later delivery steps depend on, so they are loaded before any listener is
 * attached. Delivery uses an EMClient chat message for normal chats, or one of two nearby greeting
 * paths.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.ChoosePayActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.PasswordInputRedPacketView;
import com.dorsarex.sevendoor.chitchat.redpacket.RedPacketUtil;
import com.dorsarex.sevendoor.chitchat.redpacket.SendGroupRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.SendSingleRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.SettingPasswordActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.WalletpasswardParams;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.messagefriend.NearByBrokerGetPhone;
import com.dorsarex.sevendoor.messagefriend.NearbyVerifyParam;
import com.dorsarex.sevendoor.publish.callback.impl.MessageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.MessagePresenterImpl;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.hyphenate.chat.EMClient;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class PopWalletPasswordActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.no)
    ImageView mNo;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.input_pass)
    PasswordInputRedPacketView mInputPass;
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;
    @BindView(R.id.forget_password)
    TextView mForgetPassword;
    @BindView(R.id.restart)
    TextView mRestart;
    @BindView(R.id.ll_forget)
    LinearLayout mLlForget;
    /**
     * Packet id from the launch extras; it goes into the result intent as s_red_packet_id and is
     * the payload of the pay_success event.
     */
    private String bonus_id;
    private String bonus_order_id;
    private String money_greeting;
    /**
     * The value "friend" selects the single-chat send screen to close after payment; any other
     * value, including null, closes the group send screen instead.
     */
    private String s_type;
    private String red_type;
    /**
     * Stays 1 when the launching intent has no chatType extra; it is copied unchanged into the
     * result intent.
     */
    private int chatType = 1;
    /**
     * 聊天人或群组id
     */
    private String toChatUsername;
    /**
     * Compared against the literal "nearby_phone" to choose between getSayHello and
     * sendFriendMessage on the nearby path.
     */
    private String nearby_phone;
    /**
     * Passed to setResult as the result code on a successful payment, so the caller tells success
     * apart by this value.
     */
    int REQUEST_CODE_SEND_MONEY = 16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_wallet_password);
        ButterKnife.bind(this);
        mInputPass.setFocusable(true);
        // Only focus is taken here; the keyboard is shown by the delayed task below, once the
        // layout is on screen.
        mInputPass.requestFocus();

        // One-shot timer: after 400 ms the task cancels its own timer and asks the input method
        // manager to show the keyboard for the password view. It runs on the timer's background
        // thread, not the UI thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) mInputPass
                        .getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mInputPass, 0);
            }

        }, 400);
        // initData must come first so the order and chat fields are filled before the watcher can
        // fire a submission.
        initData();
        initEvent();
    }

    private void initData() {
        // Wraps the content extra in a currency sign and a yuan unit; if the extra is absent, Java
        // string concatenation shows the text "null" between them.
        mContent.setText("¥" + getIntent().getStringExtra("content") + "元");
        bonus_id = getIntent().getStringExtra("bonus_id");
        money_greeting = getIntent().getStringExtra("money_greeting");
        s_type = getIntent().getStringExtra("s_type");
        red_type = getIntent().getStringExtra("red_type");
        toChatUsername = getIntent().getStringExtra("toChatUsername");
        bonus_order_id = getIntent().getStringExtra("bonus_order_id");
        chatType = getIntent().getIntExtra("chatType", 1);
        nearby_phone = getIntent().getStringExtra("nearby_phone");
    }

    public void initEvent() {

        mNo.setOnClickListener(this);
        mInputPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on each text change that leaves exactly six characters; for example,
                // typing the sixth digit submits once, and clearing the view resets the count so a
                // new entry can submit again.
                if (mInputPass.getText().length() == 6) {
                    walletpasswardHttp();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mForgetPassword.setOnClickListener(this);
        mRestart.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no:
                finish();
                break;
            // Opens the password setting screen in "forget" mode and closes this dialog, which
            // abandons the current payment attempt.
            case R.id.forget_password:
                Intent intent = new Intent(PopWalletPasswordActivity.this, SettingPasswordActivity.class);
                intent.putExtra("title", "forget");
                startActivity(intent);
                finish();
                break;
            // Swaps the forget panel back for the pay panel and empties the input, so the next six
            // digits trigger a fresh submission.
            case R.id.restart:
                mLlPay.setVisibility(View.VISIBLE);
                mLlForget.setVisibility(View.INVISIBLE);
                mInputPass.setText("");
                break;
        }

    }

    //提交支付密码
    public void walletpasswardHttp() {
        // The params object is serialized with toString into one "data" form field; the bearer
        // token is read from the stored app_id preference.
        WalletpasswardParams params = new WalletpasswardParams();
        params.setBonus_order_id(bonus_order_id);
        params.setPay_passwd(mInputPass.getText().toString());
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3349/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {

                        // Network errors are printed and shown, and the input is cleared so the
                        // next six digits submit again.
                        System.out.println(e);
                        Toast.makeText(PopWalletPasswordActivity.this, "支付失败,请重新支付", Toast.LENGTH_LONG).show();
                        mInputPass.setText("");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // Three statuses are handled. Any other status, or a parse error
                            // caught below, only prints, and the six digits stay in the view.
                            if (jsonObject.getString("status").equals("100000")) {

                                // Success needs status 100000 and a non-empty data string; if the
                                // data key is missing, getString throws and the catch block
                                // swallows it.
                                if (jsonObject.getString("data") != null && jsonObject.getString("data").equals("") == false) {
                                    mLlPay.setVisibility(View.VISIBLE);
                                    mLlForget.setVisibility(View.INVISIBLE);

                                    // This intent is returned to the caller and is also what
                                    // RedPacketUtil turns into the chat message, so both see the
                                    // same packet fields.
                                    Intent intent = new Intent();
                                    intent.putExtra("money_greeting", money_greeting);
                                    intent.putExtra("from_who", "七扇门红包");
                                    intent.putExtra("s_red_packet_id", bonus_id);
                                    intent.putExtra("s_type", s_type);
                                    intent.putExtra("red_type", red_type);
                                    intent.putExtra("chatType", chatType);

                                    // Closes whichever send screen started the flow, chosen by
                                    // s_type, before this dialog and the pay-method screen close.
                                    if (s_type != null && s_type.equals("friend")) {
                                        if (SendSingleRedActivity.mSendSingleRedActivity != null) {
                                            SendSingleRedActivity.mSendSingleRedActivity.finish();
                                        }

                                    } else {
                                        if (SendGroupRedActivity.sendGroupRedActivity != null) {
                                            SendGroupRedActivity.sendGroupRedActivity.finish();
                                        }
                                    }

                                    ChoosePayActivity.choosePayActivity.finish();
                                    // Set before finish so the result reaches the launching
                                    // activity together with the packet details.
                                    setResult(REQUEST_CODE_SEND_MONEY, intent);
                                    finish();
                                    ToastMessage.showToast(PopWalletPasswordActivity.this, "支付成功");
                                    // Normal chats get an EMClient red packet message sent to
                                    // toChatUsername; nearby payments instead send a greeting,
                                    // through getSayHello when nearby_phone is the matching flag
                                    // and through sendFriendMessage otherwise.
                                    if (getIntent().getBooleanExtra("is_nearby", false) == false) {
                                        EMClient.getInstance().chatManager().sendMessage(RedPacketUtil.createRPMessage(PopWalletPasswordActivity.this, intent, toChatUsername));
                                    } else {
                                        if ("nearby_phone".equals(nearby_phone)) {
                                            getSayHello();
                                        } else {
                                            sendFriendMessage();
                                        }
                                    }
                                    // Posted under the pay_success tag after delivery has been
                                    // started; subscribers receive the bonus id.
                                    EventBus.getDefault().post(bonus_id, "pay_success");
                                } else {
                                    // Status 100000 with empty data counts as a failed payment: a
                                    // toast appears, the keyboard is toggled away and the
                                    // forget/retry panel replaces the pay panel.
                                    Toast.makeText(PopWalletPasswordActivity.this, "支付失败,请重新支付", Toast.LENGTH_LONG).show();
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                    mLlPay.setVisibility(View.INVISIBLE);
                                    mLlForget.setVisibility(View.VISIBLE);

                                }


                            } else if (jsonObject.getString("status").equals("100098")) {
                                // Same panel switch as the empty-data case, but without a toast.
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                mLlPay.setVisibility(View.INVISIBLE);
                                mLlForget.setVisibility(View.VISIBLE);
                            } else if (jsonObject.getString("status").equals("600001")) {

                                // On this status the user is logged out through MyApplication and
                                // the dialog is left as is.
                                MyApplication.loginOut();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The raw response is printed whatever the outcome, including after a
                        // parse failure.
                        System.out.println(response);

                    }

                });

    }

    /**
     * Sends the nearby greeting built from the parcelable nearby_param through
     * MessagePresenterImpl. The callback is an empty subclass, so this method never observes the
     * result.
     */
    private void sendFriendMessage() {
        if (getIntent().getBooleanExtra("is_nearby", false)) {
            NearbyVerifyParam param = (NearbyVerifyParam) getIntent().getParcelableExtra("nearby_param");
            MessagePresenterImpl mMessagePresenter = new MessagePresenterImpl(null, new MessageCallbackImpl() {
            });
            mMessagePresenter.sayHello(param);
        }
    }

    /**
     * Copies four fields of the parcelable nearby_param into a JSON map and posts it. On success,
     * the parsed number is republished under the "nearby_phone" EventBus tag; errors go only to
     * the base subscriber's handling.
     */
    public void getSayHello() {
        NearbyVerifyParam param = (NearbyVerifyParam) getIntent().getParcelableExtra("nearby_param");
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("broker_uid", param.broker_uid);
        map.put("category", param.category);
        map.put("bonus_id", param.bonus_id);
        map.put("message", param.message);

        NetWork.json("v3/3503/android", map)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        NearByBrokerGetPhone verify = FastJsonUtils.json2Bean(s, NearByBrokerGetPhone.class);
                        // Subscribers to the nearby_phone tag receive only the number string taken
                        // from the parsed reply.
                        EventBus.getDefault().post(verify.getNumber(),"nearby_phone");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }
}
