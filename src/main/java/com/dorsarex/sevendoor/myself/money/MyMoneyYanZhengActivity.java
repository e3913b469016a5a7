/*
 * Collects an SMS verification code for the phone number passed in the launching Intent, then
 * submits that code with either a card request (v3/4060) or a withdrawal request (v3/3021).
 * onCreate binds the views, initView copies every Intent extra into fields, and setListener wires
 * the buttons. The get-code button posts to v3/3001 and, only when the reply is successful, starts
 * the 60-second TimeCount, which keeps that button disabled while it counts. The confirm button
 * chooses the request from the "type" extra. Both submit methods refill the shared mParams map,
 * show the progress dialog, and dismiss it in both callbacks. onDestroy cancels the timer.
 */
package com.dorsarex.sevendoor.myself.money;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.YanzhengParams;
import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMoneyYanZhengActivity extends Activity {


    @BindView(R.id.text_number)
    TextView mTextNumber;
    @BindView(R.id.text_code)
    EditText mTextCode;
    @BindView(R.id.text_gain_code)
    TextView mTextGainCode;
    @BindView(R.id.taet_sure)
    TextView mTaetSure;
    @BindView(R.id.image_close)
    ImageView mImageClose;
    MProgressDialog mMProgressDialog;
    /**
     * Runs for 60000 ms in total and ticks every 1000 ms. One instance lasts for the activity's
     * lifetime and is started again after each successful code request.
     */
    TimeCount time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
    /**
     * Shared by getDatahttp and getTiXianhttp. Each of them clears it first, so keys from one
     * request never carry into the other.
     */
    private Map<String, Object> mParams = new HashMap<String, Object>();


    /**
     * The value "1" selects getDatahttp, and any other value selects getTiXianhttp. The confirm
     * handler calls equals on it, so the launching Intent has to supply it.
     */
    String type;
    String cardholder;
    String card_number;
    String bank;
    /**
     * Falls back to 1 when the Intent has no "card_type" extra.
     */
    int card_type;
    String  phone;



    /**
     * Must run after ButterKnife.bind because it writes to mTextNumber. It reads the extras for
     * both request kinds whatever "type" is, so unused ones are simply null.
     */
    public void initView() {
        mMProgressDialog=new MProgressDialog(this,true);
        type =  getIntent().getStringExtra("type");
        agree = getIntent().getStringExtra("agree");
        cardholder = getIntent().getStringExtra("cardholder");
        card_number = getIntent().getStringExtra("card_number");
        bank = getIntent().getStringExtra("bank");
        card_type = getIntent().getIntExtra("card_type", 1);
        phone = getIntent().getStringExtra("phone");
        amount =  getIntent().getStringExtra("amount");
        bank_type = getIntent().getStringExtra("bank_type");
        bank_name = getIntent().getStringExtra("bank_name");
        bank_card = getIntent().getStringExtra("bank_card");
        card_name = getIntent().getStringExtra("card_name");
        icard = getIntent().getStringExtra("icard");

        mTextNumber.setText("手机号码：" + phone);
    }




    /**
     * Attaches the four input handlers. It is called once from onCreate, after initView, so the
     * handlers see fields that are already filled.
     */
    public void setListener() {
        mTextGainCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard before the network call so the toast that follows is not
                // hidden behind it.
                hideInput();
                http();
            }
        });
        mTaetSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty code is rejected here. The four-character rule further down
                // changes the button colour but does not block submission.
                if (TextUtils.isEmpty(mTextCode.getText().toString())) {
                    To.toast("请输入验证码");
                } else {
                    if (type.equals("1")) {
                        getDatahttp();
                    } else {
                        getTiXianhttp();
                    }
                }
            }
        });


        mImageClose.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }
        );

        mTextCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Turns the confirm button green at four or more characters. For example, "123"
                // stays gray and "1234" turns green.
                if (s.length() >= 4) {
                    mTaetSure.setBackgroundResource(R.drawable.shape_green_shi_radio3);
                } else {
                    mTaetSure.setBackgroundResource(R.drawable.gray_shi_bg_e8e8e8);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Requests an SMS code for phone with the verify type "authentication". The body is the
     * toString of YanzhengParams under "data", and unlike the two submit methods it sends no
     * Authorization header.
     */
    private void http() {

        YanzhengParams mYanzhengParams = new YanzhengParams();
        mYanzhengParams.setBroker_phone(phone);
        mYanzhengParams.setVerify_type("authentication");
        String Url = Urls.WEB_SERVER_PATH + "v3/3001/android";
        OkHttpUtils
                .post()
                .url(Url)
                .addParams("data", mYanzhengParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        System.out.println(e);
                        Toast.makeText(MyMoneyYanZhengActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject mJsonObject = new JSONObject(response);

                            // The status "100000" is treated as success. The timer starts only in
                            // that case, so a failed send leaves the get-code button clickable for
                            // another try.
                            if (mJsonObject.getString("status").equals("100000")) {
                                time.start();
                                Toast.makeText(MyMoneyYanZhengActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyMoneyYanZhengActivity.this, mJsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * These fields are filled in initView and sent only by getTiXianhttp.
     */
    String agree;
    String amount;
    String bank_type;
    String bank_name;
    String bank_card;
    String card_name;
    String icard;

    /**
     * Sends the card fields plus the typed code to v3/4060, authorised with the "app_id"
     * preference as a Bearer token.
     */
    public void getDatahttp() {
        mMProgressDialog.show();
        mParams.clear();
        mParams.put("cardholder", cardholder);
        mParams.put("card_number", card_number);
        mParams.put("bank", bank);
        mParams.put("card_type", card_type);
        mParams.put("phone", phone);
        mParams.put("verify_code", mTextCode.getText().toString());
        // The map is turned into a JSON object, so card_type goes out as a number while the other
        // values go out as strings.
        JSONObject mJsonObject = new JSONObject(mParams);
        String parms = mJsonObject.toString();
        LogUtils.e("v3/4060/android", parms);

        String Url = Urls.WEB_SERVER_PATH + "v3/4060/android";
        OkHttpUtils
                .post()
                .url(Url)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", parms)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        System.out.println(e);
                        mMProgressDialog.dismiss();
                        Toast.makeText(MyMoneyYanZhengActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed before parsing, so a JSONException below still
                        // leaves it closed.
                        mMProgressDialog.dismiss();
                        try {
                            JSONObject mJsonObject = new JSONObject(response);

                            if (mJsonObject.getString("status").equals("100000")) {
                                LogUtils.e("v3/4060/android", response);
                                // Posts the plain string "finish" on the default EventBus before
                                // closing, so any String subscriber receives it.
                                EventBus.getDefault().post("finish");
                                finish();

                            } else {
                                Toast.makeText(MyMoneyYanZhengActivity.this, mJsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Sends the withdrawal fields, the typed code, "agree", and the "city_id" preference to
     * v3/3021 with the same Bearer header as getDatahttp.
     */
    public void getTiXianhttp() {
        mMProgressDialog.show();
        mParams.clear();
        mParams.put("amount", amount);
        mParams.put("bank_type", bank_type);
        mParams.put("bank_name", bank_name);
        mParams.put("bank_card", bank_card);
        mParams.put("card_name", card_name);
        mParams.put("phone", phone);
        mParams.put("icard", icard);
        mParams.put("verify_code", mTextCode.getText().toString());
        mParams.put("agree", agree);
        mParams.put("city_id", PreferencesUtils.getString(this, "city_id"));

        JSONObject mJsonObject = new JSONObject(mParams);
        String parms = mJsonObject.toString();
        LogUtils.e("v3/3021/android", parms);

        String Url = Urls.WEB_SERVER_PATH + "v3/3021/android";
        OkHttpUtils
                .post()
                .url(Url)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", parms)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        System.out.println(e);
                        mMProgressDialog.dismiss();
                        Toast.makeText(MyMoneyYanZhengActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        mMProgressDialog.dismiss();
                        try {
                            JSONObject mJsonObject = new JSONObject(response);

                            if (mJsonObject.getString("status").equals("100000")) {
                                LogUtils.e("v3/4060/android", response);


                                // Opens the success screen and then finishes this one, so pressing
                                // back from the success screen does not come back to the code
                                // entry.
                                Intent mIntent = new Intent(MyMoneyYanZhengActivity.this, MyTiXianSuccessActivity.class);
                                startActivity(mIntent);
                                finish();

                            } else {
                                Toast.makeText(MyMoneyYanZhengActivity.this, mJsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            // For example, TimeCount(60000, 1000) gives one minute of one-second ticks.
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * Restores the label and re-enables the button so a new code can be requested.
         */
        @Override
        public void onFinish() {// 计时完毕时触发
            mTextGainCode.setText("获取验证码");
            mTextGainCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division shows whole seconds. For example, 42500 ms remaining becomes "42秒".
            // Clickability is switched off on every tick.
            mTextGainCode.setClickable(false);
            mTextGainCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }


    /**
     * Uses the decor view's window token, so the keyboard closes no matter which view has focus. A
     * null manager simply skips the call.
     */
    public void hideInput() {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputManager!=null){
            inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

    }


    /**
     * The order matters: the layout must be set before bind finds the views, and the views must be
     * bound before initView and setListener use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money_yan_zheng);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so its callbacks do not touch the views after the activity is
        // destroyed.
        time.cancel();
        super.onDestroy();
    }
}
