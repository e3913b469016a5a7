/*
 * Lets the user enter an amount and an optional greeting for a single red packet to one chat
 * partner, registers the packet with the server, and on success opens ChoosePayActivity to pay for
 * it. onCreate picks one of two layouts by the is_nearby extra, binds the views and calls
 * initListener. initListener wires a TextWatcher that normalises the amount and toggles the send
 * button, and adds click handlers. sendSingleRed posts the packet with a bearer token, then
 * forwards the returned id, logs out or shows the server message. The isNearby flag changes the
 * layout, default greeting, category sent and extras passed on.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SendSingleRedParams;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.messagefriend.NearbyVerifyParam;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The bound fields are filled in onCreate by ButterKnife.bind, so they are null before that call
 * and any code that touches them must run after it.
 */
public class SendSingleRedActivity extends AppCompatActivity {

    @BindView(R.id.message_list_goBack)
    ImageView mMessageListGoBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_money_amount)
    TextView mTvMoneyAmount;
    @BindView(R.id.tv_money_unit)
    TextView mTvMoneyUnit;
    @BindView(R.id.et_money_amount)
    EditText mEtMoneyAmount;
    @BindView(R.id.money_layout)
    RelativeLayout mMoneyLayout;
    @BindView(R.id.text_rednote)
    TextView mTextRednote;
    @BindView(R.id.et_greetings)
    EditText mEtGreetings;
    @BindView(R.id.greeting_layout)
    RelativeLayout mGreetingLayout;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.btn_single_put_money)
    TextView mBtnSinglePutMoney;
    @BindView(R.id.textView3)
    TextView mTextView3;
    @BindView(R.id.activity_send_single_red)
    LinearLayout mActivitySendSingleRed;
    @BindView(R.id.text_more)
    TextView mTextMore;
    @BindView(R.id.text_no)
    TextView mTextNo;
    /**
     * Spinner shown while the send request is in flight; it is created in onCreate and dismissed
     * by both network callbacks.
     */
    MProgressDialog mMProgressDialog;
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static SendSingleRedActivity mSendSingleRedActivity;
    /**
     * Intent extra key read in onCreate and passed on again to ChoosePayActivity, so both screens
     * use the same name.
     */
    final public static String EXTRA_IS_NEARBY = "is_nearby";
    private boolean isNearby;

    int REQUEST_CODE_SEND_MONEY = 16;
    /**
     * Chat partner identifier from the "toChatUsername" extra; it is sent as the relator mobile,
     * passed to the payment screen and used as the broker uid in the nearby parameters.
     */
    String toChatUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag must be read before setContentView because it decides which layout is inflated;
        // each layout must contain every bound ID, since the binding requires them all.
        isNearby = getIntent().getBooleanExtra(EXTRA_IS_NEARBY, false);
        if (isNearby) {
            setContentView(R.layout.activity_nearby_send_single_red);
        } else {
            setContentView(R.layout.activity_send_single_red);
        }
        // Binding has to follow setContentView so that the view lookups find the inflated layout.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        mSendSingleRedActivity = this;
        mTitle.setText("发红包");
        mMProgressDialog = new MProgressDialog(this, true);
        toChatUsername = getIntent().getStringExtra("toChatUsername");
        initListener();
        // Sets the "PrimaryMenuPoint" flag in the "dian" preferences each time the screen opens;
        // commit writes synchronously on the main thread.
        SharedPreferences sharedPre = getSharedPreferences("dian", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPre.edit();
        editor.putBoolean("PrimaryMenuPoint", true).commit();


    }

    public void initListener() {
        mEtMoneyAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every edit and may rewrite the field; each setText here calls this method
            // again with the new text, so the rules below settle over repeated calls.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtil.isEmpty(s.toString())) {
                    // Trims the amount to two decimal places: for "12.345" the dot is at index 2
                    // and 6 - 1 - 2 = 3 digits follow it, so the text is cut to its first 5
                    // characters, "12.34", and the cursor is moved to the end.
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            mEtMoneyAmount.setText(s);
                            mEtMoneyAmount.setSelection(s.length());
                        }
                    }
                    // A lone "." becomes "0." with the cursor placed after the dot.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        mEtMoneyAmount.setText(s);
                        mEtMoneyAmount.setSelection(2);
                    }
                    // Blocks leading zeros: "05" starts with 0 and its second character is not a
                    // dot, so the field is reset to "0" and the method returns before parsing;
                    // "0.5" passes through.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            mEtMoneyAmount.setText(s.subSequence(0, 1));
                            mEtMoneyAmount.setSelection(1);
                            return;
                        }
                    }

                    // The amount is parsed and shown with two decimals, so "3" displays as "3.00";
                    // Locale.US symbols keep the separator a dot so that Double.valueOf can read
                    // fmoney back.
                    double doubleMoney = Double.valueOf(s.toString());
                    DecimalFormat df = new DecimalFormat("#####0.00", new DecimalFormatSymbols(Locale.US));
                    String fmoney = df.format(doubleMoney);
                    mTvMoney.setText(fmoney + "");
                    // The send button is enabled only for amounts in (0, 200]. "250" shows 250.00,
                    // the over-limit notice and a disabled button. "0" gives 0.00, hides the
                    // notice and disables the button.
                    if (Double.valueOf(fmoney) <= 200 && Double.valueOf(fmoney) > 0) {
                        mBtnSinglePutMoney.setBackgroundResource(R.drawable.redpacker_e45b45_bg);
                        mBtnSinglePutMoney.setClickable(true);
                        mTextMore.setVisibility(View.GONE);
                        mTextNo.setVisibility(View.VISIBLE);
                    } else if (Double.valueOf(fmoney.toString()) > 200) {
                        mTextMore.setText("单个红包金额不可超过200元");
                        mTextMore.setVisibility(View.VISIBLE);
                        mTextNo.setVisibility(View.GONE);
                        mBtnSinglePutMoney.setClickable(false);
                        mBtnSinglePutMoney.setBackgroundResource(R.drawable.redpacket_e3a89e_bg);
                    } else if (Double.valueOf(fmoney) <= 0) {
                        mTextMore.setVisibility(View.INVISIBLE);
                        mTextNo.setVisibility(View.GONE);
                        mBtnSinglePutMoney.setClickable(false);
                        mBtnSinglePutMoney.setBackgroundResource(R.drawable.redpacket_e3a89e_bg);
                    }

                } else {
                    // Empty input resets the display to 0.00 and disables the button.
                    mTvMoney.setText("0.00");
                    mTextMore.setVisibility(View.GONE);
                    mTextNo.setVisibility(View.VISIBLE);
                    mBtnSinglePutMoney.setClickable(false);
                    mBtnSinglePutMoney.setBackgroundResource(R.drawable.redpacket_e3a89e_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mBtnSinglePutMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click handler checks the input again, separately from the watcher: empty
                // input gives a prompt, anything above 200 gives a warning, and otherwise the
                // request is sent.
                if ((mEtMoneyAmount.getText().toString() != null)
                        && !mEtMoneyAmount.getText().toString().equals("")) {

                    if (Double.valueOf(mEtMoneyAmount.getText().toString()) <= 200) {
                        sendSingleRed();
                    } else {
                        Toast.makeText(SendSingleRedActivity.this, "红包金额不能大于200", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(SendSingleRedActivity.this, "请输入红包金额", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The back arrow just closes the screen.
        mMessageListGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows the progress dialog, builds the request parameters from the current fields and posts
     * them; the dialog stays up until one of the callbacks dismisses it.
     */
    public void sendSingleRed() {
        mMProgressDialog.show();

        final SendSingleRedParams sendSingleRedParams = new SendSingleRedParams();
        sendSingleRedParams.setBonus_money(mEtMoneyAmount.getText().toString());
        sendSingleRedParams.setRelator_mobile(toChatUsername);
        // An empty greeting falls back to a string resource chosen by isNearby; the chosen text is
        // what is sent and what is later passed on as money_greeting.
        if ((mEtGreetings.getText().toString() != null) && !mEtGreetings.getText().toString().equals("")) {
            sendSingleRedParams.setLeave_msg(mEtGreetings.getText().toString());
        } else {
            if (isNearby) {
                sendSingleRedParams.setLeave_msg(getString(R.string.nearby_add_hint));
            } else {
                sendSingleRedParams.setLeave_msg(getResources().getString(R.string.default_money_greeting));
            }
        }
        //附近的人标签
        if (isNearby) {
            sendSingleRedParams.setCategory("nearby");
        }
        // The token is read from the "app_id" preference and sent as a Bearer Authorization
        // header; all parameters travel as one "data" field holding
        // sendSingleRedParams.toString().
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3335/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id"))
                .addParams("data", sendSingleRedParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure closes the dialog and tells the user.
                        mMProgressDialog.dismiss();
                        Toast.makeText(SendSingleRedActivity.this, "发送失败", Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed before parsing, so every outcome below,
                        // including a parse failure, leaves it closed.
                        mMProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Status "100000" with a non-empty data value means the packet was
                            // created and data holds its id; "600001" logs the user out; any other
                            // status shows the server's msg text.
                            if (jsonObject.getString("status").equals("100000")) {
                                if (jsonObject.getString("data") != null && !jsonObject.getString("data").equals("")) {
                                    Intent intent = new Intent(SendSingleRedActivity.this, ChoosePayActivity.class);
                                    //id
                                    intent.putExtra("s_red_packet_id", jsonObject.getString("data"));
                                    //留言
                                    if ((mEtGreetings.getText().toString() != null) && !mEtGreetings.getText().toString().equals("")) {
                                        intent.putExtra("money_greeting", mEtGreetings.getText().toString());
                                    } else {
                                        intent.putExtra("money_greeting", getResources().getText(R.string.default_money_greeting));
                                    }
                                    intent.putExtra(EXTRA_IS_NEARBY, isNearby);
                                    // This put replaces the earlier money_greeting extra, so
                                    // ChoosePayActivity receives the greeting that was actually
                                    // sent.
                                    intent.putExtra("money_greeting", sendSingleRedParams.getLeave_msg());
                                    intent.putExtra("s_type", "friend");
                                    intent.putExtra("red_type", "single");
                                    intent.putExtra("bonus_money", mEtMoneyAmount.getText().toString());
                                    intent.putExtra("toChatUsername", toChatUsername);
                                    intent.putExtra("nearby_param", getNearbyParam(jsonObject.getString("data")));
                                    intent.putExtra("moneytype", "friend");
                                    startActivity(intent);

                                }
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(SendSingleRedActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e) {
                            // Any JSON error, such as a missing status or data key, lands here and
                            // shows the generic failure toast.
                            e.printStackTrace();
                            Toast.makeText(SendSingleRedActivity.this, "发送失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Builds the payload for the nearby flow from the chat partner, the new packet id and the
     * greeting, using the greeting field's hint when the field is empty; the category is always
     * "2".
     */
    private NearbyVerifyParam getNearbyParam(String id) {
        NearbyVerifyParam nearbyParam = new NearbyVerifyParam();
        nearbyParam.broker_uid = toChatUsername;
        nearbyParam.bonus_id = id;
        nearbyParam.message = mEtGreetings.getText().toString();
        if (TextUtils.isEmpty(nearbyParam.message)) {
            nearbyParam.message = mEtGreetings.getHint().toString();
        }
        nearbyParam.category = "2";
        return nearbyParam;
    }
}
