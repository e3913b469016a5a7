/*
 * Lets the user set or reset a six-digit payment password after confirming a phone verification
 * code. onCreate reads the "title" extra to choose a mode: the exact value "setting" selects set
 * mode, and anything else (including no extra) selects forget mode. That same choice later sets
 * the type string sent by both sendCode and settingPassingHttp. The get-code button calls
 * sendCode, whose success starts the 60-second TimeCount that locks the button; the submit button
 * validates input before settingPassingHttp posts it. A successful set-mode submit posts "setting"
 * on EventBus and closes the screen.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SettingPassingParams;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.YanzhengParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.Regular;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置密码
 */

public class SettingPasswordActivity extends AppCompatActivity {
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.edit_phone)
    TextView mEditPhone;
    @BindView(R.id.text_getCode)
    TextView mTextGetCode;
    @BindView(R.id.setting_feedback)
    RelativeLayout mSettingFeedback;
    @BindView(R.id.edit_inputcode)
    EditText mEditInputcode;
    @BindView(R.id.edit_pass)
    EditText mEditPass;
    @BindView(R.id.text_submit)
    TextView mTextSubmit;
    /**
     * Fixed in onCreate and read again by both requests; since only "setting" counts as set mode,
     * null and "forget" behave the same.
     */
    String title;
    MProgressDialog mMProgressDialog;//进度条弹框
    /**
     * Counts 60000 ms in 1000 ms steps, so the get-code button stays locked for about a minute; it
     * is started only from a successful sendCode response.
     */
    TimeCount time = new TimeCount(60000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_password);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        mMProgressDialog = new MProgressDialog(this, true);
        title = getIntent().getStringExtra("title");
        if (title != null && title.equals("setting")) {
            mTextTitle.setText("设置支付密码");
        } else {
            mTextTitle.setText("忘记支付密码");
        }
        // Both sendCode and the submit button check this number with Regular.isMobileNO before any
        // request is made.
        mEditPhone.setText(PreferencesUtils.getString(SettingPasswordActivity.this, "phone"));
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // mTextGetCode after the screen is gone.
        time.cancel();
        super.onDestroy();
    }

    public void initListener() {
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        mTextSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure, each with its own toast:
                // phone format, code present, password present, then exact length. For example
                // "12345" passes the empty check but fails the length check because 5 != 6; only
                // the length is checked, not that the characters are digits.
                if (!Regular.isMobileNO(mEditPhone.getText().toString())) {
                    Toast.makeText(SettingPasswordActivity.this, "手机号输入有误", Toast.LENGTH_LONG).show();
                } else if (TextUtil.isEmpty(mEditInputcode.getText().toString())) {
                    Toast.makeText(SettingPasswordActivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
                } else if (TextUtil.isEmpty(mEditPass.getText().toString())) {
                    Toast.makeText(SettingPasswordActivity.this, "请输入密码", Toast.LENGTH_LONG).show();
                } else if (mEditPass.getText().toString().length() != 6) {
                    Toast.makeText(SettingPasswordActivity.this, "请输入6位密码", Toast.LENGTH_LONG).show();
                } else {
                    settingPassingHttp();
                }
            }
        });
    }

    public void settingPassingHttp() {
        // Shown before the request and dismissed in both onError and onResponse, so every outcome
        // of the call closes it.
        mMProgressDialog.show();
        SettingPassingParams params = new SettingPassingParams();
        params.setMobile(mEditPhone.getText().toString());
        // The code is parsed to an Integer before sending, so leading zeros are dropped, e.g.
        // "0123" is sent as 123.
        params.setVerify_code(Integer.valueOf(mEditInputcode.getText().toString()));
        params.setNew_passwd(mEditPass.getText().toString());
        // Matches the verify_type that sendCode sends for the same mode.
        if (title != null && title.equals("setting")) {
            params.setType("set_pay");
        } else {
            params.setType("forget_pay");
        }
        // Posts the serialized params as the single "data" form field, with a Bearer token read
        // from the "app_id" preference.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3344/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id")).
                addParams("data", params.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                mMProgressDialog.dismiss();
                ToastMessage.showToast(SettingPasswordActivity.this, "网络异常");
            }

            @Override
            public void onResponse(String response) {
                mMProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "100000" is the success branch and "600001" calls MyApplication.loginOut.
                    // Any other status shows the server's "msg" text. A body that is not JSON or
                    // lacks these keys is caught and only logged, leaving the screen open.
                    if (jsonObject.getString("status").equals("100000")) {
                        // Only set mode notifies listeners; SettingPayActivity reacts to this
                        // string by switching to its password-already-set rows.
                        if ("setting".equals(title)) {
                            EventBus.getDefault().post("setting");
                        }
                        finish();
                    } else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();

                    } else {
                        Toast.makeText(SettingPasswordActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void sendCode() {
        // An invalid phone skips the request entirely and shows a short error toast instead.
        if (Regular.isMobileNO(mEditPhone.getText().toString())) {
            YanzhengParams params = new YanzhengParams();
            params.setBroker_phone(mEditPhone.getText().toString());
            if (title != null && title.equals("setting")) {
                params.setVerify_type("set_pay");
            } else {
                params.setVerify_type("forget_pay");
            }
            String url = Urls.WEB_SERVER_PATH + "v3/3001/android";
            // Unlike settingPassingHttp, this request carries no Authorization header.
            OkHttpUtils.post().url(url).addParams("data", params.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // Only an UnknownHostException shows a toast; any other failure leaves
                            // the screen unchanged.
                            if (e instanceof UnknownHostException) {
                                ToastMessage.showToast(SettingPasswordActivity.this, "网络异常");
                            }
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("status").equals("100000")) {
                                    // Starting the timer here locks the button only once the
                                    // server accepts the request, not on every tap.
                                    time.start();
                                    Toast.makeText(SettingPasswordActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                                    // Making the code field focusable and focusing it puts the
                                    // cursor there, so the received code can be typed at once.
                                    mEditInputcode.setFocusable(true);
                                    mEditInputcode.setFocusableInTouchMode(true);
                                    mEditInputcode.requestFocus();
                                } else if (jsonObject.getString("status").equals("600001")) {
                                    MyApplication.loginOut();
                                } else {
                                    ToastMessage.showToast(SettingPasswordActivity.this, jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    });
        } else {
            Toast.makeText(SettingPasswordActivity.this, "手机号输入有误", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Maps a status string to a toast; a string matching no case shows nothing.
     */
    public void getCode(String code) {
        switch (code) {
            case "10000":
                Toast.makeText(SettingPasswordActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                break;
            case "100001":
                Toast.makeText(SettingPasswordActivity.this, "3分钟内，不能重复发送验证码", Toast.LENGTH_SHORT).show();
                break;
            case "100002":
                Toast.makeText(SettingPasswordActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                break;
        }


    }

    //倒计时类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            mTextGetCode.setText("获取验证码");
            mTextGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTextGetCode.setClickable(false);
            mTextGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
