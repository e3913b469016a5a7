/*
 * Runs an SMS-code login screen: the user enters a phone number, requests a verification code,
 * ticks the agreement box and logs in. The code request posts to one endpoint and starts a
 * 60-second countdown that holds the button disabled, and its reply decides whether the
 * invite-code field is shown. A successful login stores the returned app id and user fields in
 * preferences. A third request then fetches the user's status with the app id as bearer token;
 * after that the activity clears the tracked activities, opens MainActivity and sets a push alias.
 * The progress dialog shown at login is dismissed on the handled error paths and before
 * navigating.
 */
package com.dorsarex.sevendoor;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.PositionEntity;
import com.dorsarex.sevendoor.commonality.base.UserLoginParams;
import com.dorsarex.sevendoor.commonality.base.UserSuccessParam;
import com.dorsarex.sevendoor.commonality.base.YanzhengEntity;
import com.dorsarex.sevendoor.commonality.base.YanzhengParams;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.Regular;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends InstrumentedActivity implements TextWatcher {


    @BindView(R.id.login_logo)
    ImageView mLogoImg;
    @BindView(R.id.login_phone)
    EditText mLoginPhone;
    @BindView(R.id.login_auth_code)
    EditText mLoginAuthCode;
    @BindView(R.id.getCode)
    Button mGetCode;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.login_company)
    EditText mLoginCompany;
    @BindView(R.id.agree)
    CheckBox mAgree;
    @BindView(R.id.agree_content)
    TextView mAgreeContent;
    @BindView(R.id.login_line_3)
    View mLoginLine3;
    @BindView(R.id.agree_privite)
    TextView mAgreePrivite;
    @BindView(R.id.image_close)
    ImageView mImageClose;

    MProgressDialog mMProgressDialog;
    private String phone;
    /**
     * One countdown of 60000 ms ticking every 1000 ms, shared by all code requests; it is started
     * only after a successful code reply and cancelled in onDestroy.
     */
    TimeCount time = new TimeCount(60000, 1000);
    private View mView;
    /**
     * Filled from a successful login reply; app holds its app id and is passed to httpLoction as
     * the bearer token.
     */
    private UserSuccessParam userSuccessParam;
    private String app=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this,null);
        mMProgressDialog = new MProgressDialog(this, true);
        MyApplication.addActivity(this);
        // Resets session values held in preferences each time the screen opens, so values from an
        // earlier session do not survive until the login reply writes app_id, phone and the user
        // fields, and httpLoction writes status.
        PreferencesUtils.putString(LoginActivity.this, "CityPickerActivity", "");

        initData();
        PreferencesUtils.putString(LoginActivity.this, "app_id", "");
        PreferencesUtils.putString(LoginActivity.this, "status", "");
        PreferencesUtils.putString(LoginActivity.this, "phone", "");
        PreferencesUtils.putString(LoginActivity.this, "is_show_ad_message", "");
        PreferencesUtils.putString(LoginActivity.this, "is_show_ad_dec", "");
        PreferencesUtils.putBoolean(LoginActivity.this, "is_show_small", false);
    }

    private void initData() {
        // Both fields feed onTextChanged, which recolours the login button as they change.
        mLoginPhone.addTextChangedListener(this);
        mLoginAuthCode.addTextChangedListener(this);
        mAgreeContent.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mAgreePrivite.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        mAgreeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                startActivity(intent);
            }
        });
        mAgreePrivite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadGoUtil.goToWebActivity(LoginActivity.this,AppConstant.WEBVIEW_PRIVATE,"隐私政策");
            }
        });
        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The decorate and finance identities hide the invite-code field and its divider and swap
        // the logo; any other identity keeps the layout's default visibility, which the code reply
        // may still change.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE) {
            mLoginCompany.setVisibility(View.GONE);
            mLoginLine3.setVisibility(View.GONE);
            mLogoImg.setImageResource(R.mipmap.decotion_login_logo);

        } else if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            mLoginCompany.setVisibility(View.GONE);
            mLoginLine3.setVisibility(View.GONE);
            mLogoImg.setImageResource(R.mipmap.finance_login_logo);
        }
    }

    @OnClick({R.id.getCode, R.id.login})
    void login(View view) {
        // Read on every click, so the login branch sends whatever number is in the field at the
        // moment of login, not the one used to request the code.
        phone = mLoginPhone.getText().toString();
        switch (view.getId()) {
            case R.id.getCode://获取验证码
                // Only a number accepted by Regular.isMobileNO triggers a request; otherwise a
                // dialog is shown and the button stays clickable.
                if (Regular.isMobileNO(phone)) {
                    Utils.count(LoginActivity.this, "registered_verificationcode");
                    // Disabled before the request so repeated taps send one request; it is
                    // re-enabled on network error, on a non-success status and on a JSON parse
                    // failure, while on success the countdown keeps it disabled until onFinish.
                    mGetCode.setClickable(false);
                    YanzhengParams yanzhengParams = new YanzhengParams();
                    yanzhengParams.setBroker_phone(phone);
                    yanzhengParams.setVerify_type("login");
                    String url = Urls.WEB_SERVER_PATH + "v3/3001/android";
                    OkHttpUtils
                            .post()
                            .url(url)
                            .addParams("data", yanzhengParams.toString())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    // Only an unknown-host failure shows a message; other network
                                    // errors just re-enable the button.
                                    if (e instanceof UnknownHostException) {
                                        ToastMessage.showCustomDialog(LoginActivity.this, "网络异常");
                                    }
                                    mGetCode.setClickable(true);
                                }

                                @Override
                                public void onResponse(String response) {

                                    try {
                                        JSONObject yanZhengJson = new JSONObject(
                                                response);
                                        // A status of "100000" takes the success branch; any other
                                        // value shows the reply's msg field, and a missing status
                                        // key throws a JSONException that is caught below.
                                        if (yanZhengJson.getString("status").equals("100000")) {
                                            time.start();
                                            ToastMessage.showCustomDialog(LoginActivity.this, "验证码发送成功");
                                            Gson gson = new Gson();
                                            YanzhengEntity yanzhengEntity = gson.fromJson(response, YanzhengEntity.class);
                                            // An invited number hides the invite field and also
                                            // clears it, since login sends the field's text as the
                                            // invite code; otherwise the field is shown only for
                                            // the broker identity.
                                            boolean isInvited = yanzhengEntity.getData().isIs_invited();
                                            if (isInvited) {
                                                mLoginCompany.setVisibility(View.GONE);
                                                mLoginCompany.setText("");
                                                mLoginLine3.setVisibility(View.GONE);
                                            } else {
                                                if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_BROKER) {
                                                    mLoginCompany.setVisibility(View.VISIBLE);
                                                    mLoginLine3.setVisibility(View.VISIBLE);

                                                } else {
                                                    mLoginCompany.setVisibility(View.GONE);
                                                    mLoginCompany.setText("");
                                                    mLoginLine3.setVisibility(View.GONE);
                                                }
                                            }

                                            //判断当前版本获取验证码
                                            mLoginAuthCode.setFocusable(true);
                                            mLoginAuthCode.setFocusableInTouchMode(true);
                                            mLoginAuthCode.requestFocus();
                                            mLoginAuthCode.setText(yanzhengEntity.getData().getVerify_code());
                                            String code = "";
                                            // This second call decides the final field text: it is
                                            // cleared when EXTERNAL_RELEASE is true, otherwise it
                                            // holds the verification code from the reply.
                                            mLoginAuthCode.setText(MyApplication.EXTERNAL_RELEASE ? code : yanzhengEntity.getData().getVerify_code());
                                        } else {
                                            mGetCode.setClickable(true);
                                            ToastMessage.showCustomDialog(LoginActivity.this, yanZhengJson.getString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        mGetCode.setClickable(true);
                                    }
                                }
                            });
                } else {
                    ToastMessage.showCustomDialog(LoginActivity.this, "手机号码错误");
                }

                break;
            case R.id.login://登录
                // The agreement box is checked before anything else, so an unchecked box stops the
                // login without a request.
                if(!mAgree.isChecked()){
                    ToastUtils.show("请同意用户协议与隐私政策");
                    return;
                }
                // Only requires both fields to be non-empty; the mobile-number check runs only in
                // the code-request branch.
                if (!mLoginPhone.getText().toString().equals("") && !mLoginAuthCode.getText().toString().equals("")) {
                    UserLoginParams userLoginParams = new UserLoginParams();
                    userLoginParams.setBroker_phone(phone);
                    userLoginParams.setVerify_code(mLoginAuthCode.getText().toString());
                    userLoginParams.setInvite_code(mLoginCompany.getText().toString());
                    // Utils.count is called with the invitation key only when an invite code was
                    // typed.
                    if(!TextUtils.isEmpty(mLoginCompany.getText().toString())){
                        Utils.count(LoginActivity.this, "registered_invitationcode");
                    }
                    // Shown here and dismissed by dimissLoadingDliaog; on success it stays up
                    // through httpLoction until the status reply arrives.
                    mMProgressDialog.show();
                    Utils.count(LoginActivity.this, "registered_verificationcodelogin");
                    String userLoginurl = Urls.WEB_SERVER_PATH + "v3/3002/android";
                    OkHttpUtils
                            .post()
                            .url(userLoginurl)
                            .addParams("data", userLoginParams.toString())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    if (e instanceof UnknownHostException) {
                                        ToastMessage.showCustomDialog(LoginActivity.this, "网络异常");
                                    }
                                    dimissLoadingDliaog();
                                }

                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject userSuccessJson = new JSONObject(
                                                response);
                                        if (userSuccessJson.getString("status").equals("100000")) {
                                            Gson gson = new Gson();
                                            userSuccessParam = gson.fromJson(
                                                    response,
                                                    UserSuccessParam.class);
                                            // The app id is kept in a field and saved to
                                            // preferences, and is then used as the bearer token
                                            // for the status request.
                                            app = userSuccessParam.getData().getApp_id();
                                            NetWork.init();

                                            PreferencesUtils.putString(LoginActivity.this, "app_id", userSuccessParam.getData().getApp_id());
                                            PreferencesUtils.putString(LoginActivity.this, "phone", mLoginPhone.getText().toString());
                                            PreferencesUtils.putString(LoginActivity.this, "broker_uid", userSuccessParam.getData().getBroker_uid());
                                            // broker_uid must parse as an int; for example "1024"
                                            // is stored under the key "1024" with the value 1024.
                                            // A non-numeric uid throws NumberFormatException,
                                            // which the JSONException handler below does not
                                            // catch.
                                            PreferencesUtils.putInt(LoginActivity.this, userSuccessParam.getData().getBroker_uid(), Integer.valueOf(userSuccessParam.getData().getBroker_uid()));
                                            PreferencesUtils.putString(LoginActivity.this, "broker_name", userSuccessParam.getData().getBroker_name());
                                            // Starts the status request while the dialog is still
                                            // showing; httpLoction's callbacks dismiss it.
                                            httpLoction(app);
                                            PreferencesUtils.putBoolean(LoginActivity.this,"isshield",false);

                                        } else {
                                            ToastMessage.showCustomDialog(LoginActivity.this, userSuccessJson.getString("msg"));
                                            dimissLoadingDliaog();

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        dimissLoadingDliaog();
                                    }

                                }
                            });

                } else {
                    ToastMessage.showCustomDialog(LoginActivity.this, "请填写正确的手机号或验证码");
                }
                break;
        }
    }

    /**
     * 获取用户信息
     *
     * @param app_id
     */
    private void httpLoction(String app_id) {
        // Sends no body parameters, only the app id as a bearer Authorization header, and the
        // reply's data carries the user's status and broker uid.
        String url = Urls.WEB_SERVER_PATH + "v3/3041/android";
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Authorization", "Bearer " + app_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (e instanceof UnknownHostException) {
                            ToastMessage.showCustomDialog(LoginActivity.this, "网络异常");
                        }
                        dimissLoadingDliaog();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject positionJson = new JSONObject(response);
                            if (positionJson.getString("status").equals("100000")) {
                                Gson gson = new Gson();
                                PositionEntity positionEntity = gson.fromJson(response, PositionEntity.class);
                                // The isEmpty check runs first so a null status does not reach
                                // equals; only "noaudit" triggers the certification count.
                                if (!TextUtils.isEmpty(positionEntity.getData().getStatus()) && positionEntity.getData().getStatus().equals("noaudit")) {

                                    Utils.count(LoginActivity.this, "certification_submit");

                                }
                                PreferencesUtils.putString(LoginActivity.this, "status", positionEntity.getData().getStatus());
                                dimissLoadingDliaog();

                                // Closes the activities tracked by MyApplication, finishes this
                                // one and opens MainActivity with start_come set to true.
                                MyApplication.removeAll();
                                finish();
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.putExtra("start_come",true);
                                startActivity(intent);

                                // Sets the push alias to the broker uid with the single tag
                                // "production", filtered through filterValidTags; the callback
                                // ignores the result.
                                Set<String> tagSet = new HashSet<>();
                                tagSet.add("production");
                                JPushInterface.setAliasAndTags(LoginActivity.this, String.valueOf(positionEntity.getData().getBroker_uid()), JPushInterface.filterValidTags(tagSet), new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int code, String alias, Set<String> tags) {
                                    }

                                });

                            } else {
                                dimissLoadingDliaog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dimissLoadingDliaog();
                        }

                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only changes the button's background to show whether both fields hold text; the login
        // click is handled whatever the colour.
        if (!mLoginPhone.getText().toString().equals("") && !mLoginAuthCode.getText().toString().equals("")) {
            mLogin.setBackgroundResource(R.drawable.green_shi_bg_00af36);
        } else {
            mLogin.setBackgroundResource(R.drawable.green_shi_bg_9ad8ad);
        }
    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex characters.
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(
                    string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Each byte is masked to 0 through 255 before formatting so negative bytes print
            // correctly; for example byte -1 becomes 255 and prints "ff". Values below 0x10 get a
            // leading zero, so 0x0A prints "0a" rather than "a".
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Drives the code button's label and clickability while the countdown runs, writing straight
     * to the activity's views.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the original label and makes the button clickable again once the 60 seconds
            // have passed.
            mGetCode.setText("获取验证码");
            mGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mGetCode.setClickable(false);
            // Integer division shows whole seconds left; 42500 ms remaining displays as 42.
            mGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelled here so no tick or finish callback touches the views after the activity is
        // destroyed.
        time.cancel();
        super.onDestroy();
    }

    private void dimissLoadingDliaog() {
        // Checks isShowing so it can be called from any path, whether or not the dialog is up or
        // was already dismissed.
        if (mMProgressDialog != null && mMProgressDialog.isShowing()) {
            mMProgressDialog.dismiss();
        }
    }
}
