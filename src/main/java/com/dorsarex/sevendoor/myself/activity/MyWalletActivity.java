/*
 * Shows the user's withdrawable commission balance and drives a withdrawal request. It fetches the
 * balance and agreement flag from the server on create and on every resume. The user picks a bank
 * card, which arrives back through an EventBus event, and types an amount; the input is then
 * validated before the verification screen opens. Callbacks share the fetched
 * SendtotalmoneyEntity, the chosen card in mEntity, is_agree and pay_pass, and a withdrawal only
 * proceeds once is_agree is 1. A drop-down menu from the title icon leads to identity checks,
 * payment settings and commission history.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.chitchat.redpacket.SettingPayActivity;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.SendtotalmoneyEntity;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.myself.bean.TotalMoneyParam;
import com.dorsarex.sevendoor.myself.money.MyChooseBankActivity;
import com.dorsarex.sevendoor.myself.money.MyMoneyYanZhengActivity;
import com.dorsarex.sevendoor.myself.money.bean.MyBankListEntity;
import com.dorsarex.sevendoor.myself.pop.PopWalletAgreent;
import com.dorsarex.sevendoor.popupwindow.PopWindowIdentity;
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

/**
 * Acts as the click listener for the title views and withdraw button, and as the TextWatcher for
 * both the bank label and the amount field, so one onTextChanged serves both inputs.
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.pop)
    ImageView mPop;
    @BindView(R.id.enable_money)
    TextView mEnableMoney;
    @BindView(R.id.text_bank)
    TextView mTextBank;
    @BindView(R.id.text1)
    TextView mText1;
    @BindView(R.id.text2)
    TextView mText2;
    @BindView(R.id.infomoney)
    EditText mInfomoney;
    @BindView(R.id.btn_tiqu)
    TextView mBtnTiqu;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.linear_bank)
    LinearLayout mLinearBank;
    @BindView(R.id.text_agreement)
    TextView mTextAgreement;
    @BindView(R.id.linear_agreement)
    LinearLayout linear_agreement;
    /**
     * Starts as a default instance, so until onRefreshData delivers a chosen card, the bank extras
     * sent on withdrawal are read from this object.
     */
    MyBankListEntity mEntity = new MyBankListEntity();//从新选择的银行卡

    private PopupWindow mPopupWindow;
    Unbinder unbinder;

    private View mView;

    private LinearLayout pay_manage;
    /**
     * Set to "1" when the last fetched bank_info carried a payment password and "0" when it did
     * not; null until the first successful fetch. Forwarded to SettingPayActivity.
     */
    private String pay_pass;

    private LinearLayout identity;
    private LinearLayout commission_list;

    private PopWindowIdentity pop;
    /**
     * Null until a fetch succeeds with status 100000; while null, the withdraw button skips the
     * upper-limit check and does nothing after validation.
     */
    SendtotalmoneyEntity sendtotalmoneyEntity;//最初判断的银行卡数据

    /**
     * 1 means the withdrawal agreement is accepted; set both from the server response and from the
     * agreement popup, and required before a withdrawal can proceed.
     */
    int is_agree = 0;
    PopWalletAgreent mPopWalletAgreent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_new);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Binding has to run before initView and addListener, which use the bound views; the
        // Unbinder is kept so onDestroy can release them.
        unbinder = ButterKnife.bind(this);

        // Paired with the unregister in onDestroy; while registered, onRefreshData receives card
        // selections posted from elsewhere.
        EventBus.getDefault().register(this);

        mBtnTiqu.setOnClickListener(this);

        initView();
        addListener();

        linear_agreement.setVisibility(View.VISIBLE);
    }

    private void initView() {
        // Both popups are built once here and reused; the agreement popup reports its button
        // clicks back through itemsOnClick.
        pop = new PopWindowIdentity(this, getWindow(), mBtnTiqu);
        mPopWalletAgreent = new PopWalletAgreent(this, itemsOnClick);
        http();
    }


    private void addListener() {
        mTitleImgBack.setOnClickListener(this);
        mPop.setOnClickListener(this);
        mLinearBank.setOnClickListener(this);
        mTextAgreement.setOnClickListener(this);
        // Watching both fields lets onTextChanged recolour the withdraw button whenever either the
        // card label or the amount changes.
        mTextBank.addTextChangedListener(this);
        mInfomoney.addTextChangedListener(this);
    }

    /**
     * Runs on the main thread, so it can touch mTextBank directly. The received entity replaces
     * mEntity and becomes the card whose type, bank and number go into the withdrawal extras;
     * setting the label also fires onTextChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(MyBankListEntity mEntity) {
        this.mEntity = mEntity;
        mTextBank.setText("" + this.mEntity.getCard_label());

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.pop:
                // A fresh view and PopupWindow are inflated on every tap, so the three item
                // listeners below always dismiss the current popup.
                mView = LayoutInflater.from(this).inflate(R.layout.wallet_pop_layout,
                        null);

                pay_manage = mView.findViewById(R.id.pay_manage);
                identity = mView.findViewById(R.id.identity);
                commission_list = mView.findViewById(R.id.commission_list);
                mPopupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                mPopupWindow.setTouchable(true);
                // Outside-touchable together with a background drawable lets a tap outside the
                // menu dismiss it.
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                mPopupWindow.showAsDropDown(mPop, 0, 5);

                identity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.count(getContext(), "my_walletauthentication");
                        //实人认证
                        Intent postincident = new Intent(MyWalletActivity.this, Certifi_IdentityActivity.class);
                        startActivityForResult(postincident, 4);
                        mPopupWindow.dismiss();
                    }
                });

                pay_manage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.count(getContext(), "my_walletpaymentmanagement");
                        // Passes the pay_pass flag from the last fetch, which is still null if no
                        // fetch has succeeded yet.
                        startActivity(new Intent(MyWalletActivity.this, SettingPayActivity.class)
                                .putExtra("pay_pass", pay_pass));
                        mPopupWindow.dismiss();
                    }
                });

                commission_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.count(getContext(), "my_walletcommissionrecord");
                        startActivity(new Intent(MyWalletActivity.this, MyWalletHostry2Activity.class));
                        mPopupWindow.dismiss();
                    }
                });

                break;
            case R.id.linear_bank:
                startActivity(new Intent(MyWalletActivity.this,
                        MyChooseBankActivity.class));
                break;
            case R.id.text_agreement:
                startActivity(new Intent(MyWalletActivity.this, MyWalletAgreentActivity.class));
                break;
            case R.id.btn_tiqu:


                //输入框为空时判断

                if (TextUtil.isEmpty(mTextBank.getText().toString())) {
                    ToastMessage.showToast(this, "请添加银行卡");
                    return;
                }
                if (TextUtil.isEmpty(mInfomoney.getText().toString())) {
                    ToastMessage.showToast(this, "请输入提取金额");
                    return;
                }
                try {
                    Float.parseFloat(mInfomoney.getText().toString());
                } catch (NumberFormatException e) {
                    ToastMessage.showToast(this, "请输入提取金额");
                    return;
                }
                // Example: with a fetched total of "80", an amount of 100 is rejected here, 50
                // passes here but fails the next check, and 78 passes both.
                if (sendtotalmoneyEntity != null && Float.parseFloat(mInfomoney.getText().toString()) > Float.parseFloat(sendtotalmoneyEntity.getData().getTotal())) {
                    ToastMessage.showToast(this, "您输入的金额大于可提佣金金额");
                    return;
                }
                if (Float.parseFloat(mInfomoney.getText().toString()) < Float.parseFloat("77")) {
                    ToastMessage.showToast(this, "您输入的金额小于77");
                    return;
                }

                // Without acceptance the agreement popup is shown instead; accepting it there sets
                // is_agree, and the user must then tap withdraw again.
                if (is_agree != 1) {
                    //等于1的时候 代表 我已知晓
                    mPopWalletAgreent.showAtLocation(mBtnTiqu, Gravity.CENTER, 0, 0);
                    return;
                }


                hideInput();
                //防止重复点击，0.5秒以内点击不响应


                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }

                lastClickTime = System.currentTimeMillis();

                //主要内容
                if (sendtotalmoneyEntity != null) {
                    Utils.count(this, "my_walletwithdraw");
                    // These status values come from preferences, not from the balance response
                    // fetched by http().
                    String status = PreferencesUtils.getString(this, "status");
                    String bindStatus = PreferencesUtils.getString(this, "bind_status");

                    // Only audited plus binded opens verification; notbind or binding show the
                    // identity popup with different text, and any other values do nothing.
                    if ("audited".equals(status) && "binded".equals(bindStatus)) {

                        //跳转到验证验证码后，提取余额

                        startActivity(new Intent(MyWalletActivity.this, MyMoneyYanZhengActivity.class)
                                .putExtra("amount", mInfomoney.getText().toString())
                                .putExtra("bank_type", mEntity.getBank_type())
                                .putExtra("bank_name", mEntity.getBank())
                                .putExtra("bank_card", mEntity.getCard_number())
                                .putExtra("card_name", PreferencesUtils.getString(this, "name"))
                                .putExtra("phone", PreferencesUtils.getString(this, "phone"))
                                .putExtra("icard", PreferencesUtils.getString(this, "identity_card"))
                                .putExtra("type", "2")
                                .putExtra("agree", is_agree + ""));

                    } else if ("notbind".equals(bindStatus)) {

                        //未做身份核验

                        pop.showPopupWindow();

                        pop.setContent("少侠，您还未进行认证，身份认\n证后即可提现", true);

                    } else if ("binding".equals(bindStatus)) {
                        //已提交，未通过人工审核
                        pop.showPopupWindow();

                        pop.setContent("您的资料已提交成功，我们将在24\n小时内审核完毕，请耐心等待！", false);

                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including the first start right after onCreate, so balance,
        // is_agree and pay_pass are reloaded after returning from other screens.
        http();
    }

    /**
     * Handed to PopWalletAgreent; a text_agreen click copies the popup's acceptance state into
     * is_agree and closes the popup only when that state is 1.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.text_agreement:
                    startActivity(new Intent(MyWalletActivity.this, MyWalletAgreentActivity.class));
                    break;
                case R.id.text_agreen:
                    is_agree = mPopWalletAgreent.is_agree();
                    if (is_agree == 1) {
                        mPopWalletAgreent.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 从服务器获取数据判断当前的数据来源
     */
    private void http() {
        // Posts the city id as the data parameter with the app_id as a bearer header. Status
        // 100000 stores the parsed entity, shows the total and updates is_agree and pay_pass;
        // 600001 calls MyApplication.loginOut(); any other status shows a toast. Network errors
        // are ignored, leaving the previous state in place.
        String cityId = PreferencesUtils.getString(MyWalletActivity.this, "city_id");
        TotalMoneyParam param = new TotalMoneyParam();
        param.setCity_id(cityId);
        OkHttpUtils
                .post()
                .addParams("data", param.toString())
                .url(Urls.WEB_SERVER_PATH + "v3/1028/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyWalletActivity.this, "app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jb = new JSONObject(response);
                            if (jb.getString("status").equals("100000")) {

                                // The response is parsed twice: once as JSONObject for the status
                                // code, then into the entity with Gson.
                                sendtotalmoneyEntity = new Gson().fromJson(response, SendtotalmoneyEntity.class);

                                // A failure while setting the balance text is swallowed, so
                                // is_agree and pay_pass below are still updated.
                                try {
                                    mEnableMoney.setText("¥" + sendtotalmoneyEntity.getData().getTotal());

                                } catch (Exception e) {

                                }
                                is_agree = sendtotalmoneyEntity.getData().getIs_agree();
                                if (sendtotalmoneyEntity.getData().getBank_info().getPay_pass() == null) {
                                    pay_pass = "0";
                                } else {
                                    pay_pass = "1";
                                }

                            } else if (jb.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(MyWalletActivity.this, "提佣失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 隐藏软键盘
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token so the keyboard closes whichever view holds
            // focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

    }


    /**
     * Minimum gap in milliseconds between accepted withdraw taps.
     */
    private static final int FAST_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields; unregistering stops further onRefreshData
        // deliveries to this destroyed activity.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The button turns grey only when both the card label and the amount are empty, and green
        // if either has text. This is visual only; onClick validates on its own.
        if (TextUtil.isEmpty(mTextBank.getText().toString()) && TextUtil.isEmpty(mInfomoney.getText().toString())) {
            mBtnTiqu.setBackgroundResource(R.drawable.gray_shi_bg_e8e8e8);
        } else {
            mBtnTiqu.setBackgroundResource(R.drawable.shape_green_shi_radio3);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
