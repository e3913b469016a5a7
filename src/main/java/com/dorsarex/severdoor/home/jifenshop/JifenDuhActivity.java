/*
 * Shows the user's delivery details for one exchange and sends the exchange request to the server.
 * onCreate binds the views, registers with EventBus, then starts getUserInfo and initData. The
 * getUserInfo response fills entity and calls initViews, which either prompts for a missing
 * address or fills the form. Each PassAddressBundle event runs getUserInfo again, so coming back
 * from the address editor refreshes the form. The checkbox toggles whether the submit button is
 * enabled. submitExchange reads the name, phone and address from the text views that initViews
 * filled, and every request carries a bearer token read from the "app_id" preference.
 */
package com.dorsarex.severdoor.home.jifenshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.base.SubmitExchangeParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.myself.activity.UpdateDddressActivity;
import com.dorsarex.sevendoor.myself.bean.PassAddressBundle;
import com.dorsarex.sevendoor.popupwindow.PopWindowDuiHuan;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class JifenDuhActivity extends Activity {
    @BindView(R.id.title_img_back)
    ImageView mBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right_img)
    TextView mTitleRightImg;
    @BindView(R.id.shop_duihuan)
    Button mShopDuihuan;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.detail_address_tv)
    TextView mDetailAddressTv;
    @BindView(R.id.use_address_rb)
    CheckBox mUseAddressRbtn;

    /**
     * Parsed user-info response, assigned in getUserInfo's callback just before initViews runs.
     * The click listener below is attached only inside initViews, after this field has been set.
     */
    BrokerEntity entity;
    /**
     * Result popup, created in initData and reused for every outcome of submitExchange.
     */
    private PopWindowDuiHuan pop;
    /**
     * Score from the last successful 3150 response; it stays 0 until one is parsed.
     */
    int score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_duihuan);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so address updates posted while this
        // screen exists reach updateAddress.
        EventBus.getDefault().register(this);
        getUserInfo();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because getUserInfo's callback ends in initViews, which touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddress(PassAddressBundle addressBundle) {
        getUserInfo();
    }

    private void initData() {
        // Created during onCreate, so it exists before the submit button can be clicked.
        pop = new PopWindowDuiHuan(JifenDuhActivity.this, getWindow(), mShopDuihuan);
        getMyIntegralFromHttp();
        mTitleRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(JifenDuhActivity.this, JifenRuleActivity.class));
            }
        });
    }

    private void initViews() {
        // An empty or null detail address shows a dialog. Confirming opens the address editor with
        // a bundle marked incomplete, and cancelling closes this screen. The form is not filled in
        // this case.
        if (TextUtils.isEmpty(entity.getData().getBroker_detail_address())) {
            new SetAddressDialog(this) {
                @Override
                public void okViewClick() {
                    PassAddressBundle addressBundle = new PassAddressBundle();
                    addressBundle.setComplete(false);
                    Intent intent = new Intent(JifenDuhActivity.this,UpdateDddressActivity.class);
                    intent.putExtra("passAddressBundle",addressBundle);
                    startActivity(intent);
                }

                @Override
                public void cancelViewClick() {
                    finish();
                }
            }.show();
            return;
        }
        // The top section is made visible only after the address check has passed.
        findViewById(R.id.top_view).setVisibility(View.VISIBLE);
        mNameTv.setText(entity.getData().getBroker_name());
        mPhoneTv.setText(entity.getData().getPhone());
        mAddressTv.setText(entity.getData().getPost_address());
        mDetailAddressTv.setText(entity.getData().getBroker_detail_address());
        // setOnCheckedChangeListener replaces any earlier listener, so repeated refreshes do not
        // stack handlers.
        mUseAddressRbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking the box enables the submit button and switches it to the enabled
                // background; unchecking disables it and restores the disabled background.
                if (b) {
                    mShopDuihuan.setEnabled(true);
                    mShopDuihuan.setBackgroundResource(R.drawable.shop_button_enable);
                } else {
                    mShopDuihuan.setEnabled(false);
                    mShopDuihuan.setBackgroundResource(R.drawable.shop_button_disable);
                }
            }
        });
        findViewById(R.id.edit_tv).setOnClickListener(listener);
        findViewById(R.id.top_view).setOnClickListener(listener);
    }

    /**
     * Shared handler for the edit link and the whole top section, both attached in initViews.
     */
    View.OnClickListener listener =new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.edit_tv:
                    PassAddressBundle addressBundle = new PassAddressBundle();
                    // With an existing address, the bundle carries the current address, its
                    // Pro_id, city and area ids and the detail text, so the editor opens
                    // prefilled; otherwise the bundle is marked incomplete.
                    if(!entity.getData().getBroker_detail_address().equals("")){
                        addressBundle.setComplete(true);
                        addressBundle.setAddress(entity.getData().getPost_address());
                        addressBundle.setPro_id(entity.getData().getPost_pro_id());
                        addressBundle.setCity_id(entity.getData().getPost_city_id());
                        addressBundle.setArea_id(entity.getData().getPost_area_id());
                        addressBundle.setBroker_detail_address(entity.getData().getBroker_detail_address());
                    }else{
                        addressBundle.setComplete(false);
                    }
                    Intent intent = new Intent(JifenDuhActivity.this,UpdateDddressActivity.class);
                    intent.putExtra("passAddressBundle",addressBundle);
                    startActivity(intent);
                    break;
                case R.id.top_view:
                    // Tapping anywhere on the top section flips the checkbox, which in turn fires
                    // the enable listener set in initViews.
                    mUseAddressRbtn.setChecked(!mUseAddressRbtn.isChecked());
                    break;
            }
        }
    };

    /**
     * Reached through the binding's debounced listener, so a fast double tap submits once.
     */
    @OnClick(R.id.shop_duihuan)
    void duiHuan() {
        submitExchange();
    }

    @OnClick(R.id.title_img_back)
    void goBack() {
        finish();
    }

    /**
     * 网络获取积分
     */
    private void getMyIntegralFromHttp() {
        // Sends no body params. Only when the status is "100000" is data.score parsed into score;
        // any other status, a JSONException or a network error leaves score as it was.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3150/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .build().execute(new StringCallback() {

            @Override
            public void onResponse(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getString("status").equals("100000")) {
                        JSONObject itemObject = new JSONObject(object.getString("data"));
                        score = Integer.valueOf(itemObject.getString("score"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    private void getUserInfo(){
        // Sends an empty string as the data parameter and maps the whole response body onto
        // BrokerEntity.
        getData("v3/1020/android", "", new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastMessage.showToast(JifenDuhActivity.this, "网络异常");
            }

            @Override
            public void onResponse(String s) {
                try {
                    entity = new Gson().fromJson(s, BrokerEntity.class);
                    initViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void submitExchange() {
        SubmitExchangeParams exchangeParams = new SubmitExchangeParams();
        // If the "id" extra is missing, the product id sent is 0.
        exchangeParams.setPid(getIntent().getIntExtra("id", 0x000000));
        // The address sent is the region text followed directly by the detail text with no
        // separator; for example, "A" and "B" give "AB".
        exchangeParams.setAddress(mAddressTv.getText().toString().concat(mDetailAddressTv.getText().toString()));
        exchangeParams.setMobile(mPhoneTv.getText().toString());
        exchangeParams.setName(mNameTv.getText().toString());

        // The data parameter is whatever SubmitExchangeParams.toString returns.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3152/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", exchangeParams.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // Outer status "100000" means the request was accepted, and the inner
                    // data.status then picks the branch. Both branches show data.msg in the popup,
                    // and a nonzero inner status also fetches the score again. For example, inner
                    // status 1 shows the message and calls getMyIntegralFromHttp, while 0 shows
                    // the message only.
                    if (object.getString("status").equals("100000")) {
                        JSONObject itemObject = new JSONObject(object.getString("data"));
                        int reason = Integer.valueOf(itemObject.getString("status"));
                        if (reason != 0x00000000) {
                            pop.showPopupWindow();
                            pop.setContent(itemObject.getString("msg"));
                            getMyIntegralFromHttp();
                        } else {
                            pop.showPopupWindow();
                            pop.setContent(itemObject.getString("msg"));
                        }
                    } else {
                        // Any other outer status shows the top-level msg instead.
                        pop.showPopupWindow();
                        pop.setContent(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                ToastMessage.showToast(JifenDuhActivity.this, "网络异常");
            }
        });
    }

    /**
     * Shared POST helper: prefixes the server path, adds the bearer header (an empty token when
     * "app_id" is unset) and sends param as the "data" field.
     */
    protected void getData(String url, String param, StringCallback callback) {
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + url)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id", ""))
                .addParams("data", param)
                .build().execute(callback);
    }
}
