/*
 * Recharge screen. initView asks for the balance and for the "recharge" config; configTopup stores
 * the options, appends an extra "other amount" entry at the end, and fills the grid. Tapping a
 * grid item marks it as chosen, fills payParams and keeps it as the single entry of setAndroids;
 * tapping the last item first asks for a custom amount in AddMoneyDialog. The ok button opens a
 * channel popup, and the chosen channel triggers delect, which posts payParams and hands the
 * returned charge to Pingpp.createPayment. On a "success" result, a 5-second TimeCount later
 * reloads the balance, and from then on each balance is also posted on EventBus under
 * EVENT_MONEY_CHANGE.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.dialog.AddMoneyDialog;
import com.dorsarex.sevendoor.home.advert.adapter.TopUpAdapter;
import com.dorsarex.sevendoor.home.advert.bean.AndroidEntityBean;
import com.dorsarex.sevendoor.home.advert.bean.PayParams;
import com.dorsarex.sevendoor.home.advert.bean.TopupBean;
import com.dorsarex.sevendoor.home.advert.callback.AdvertCallback;
import com.dorsarex.sevendoor.home.advert.callback.EditorCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.AdvertCallbackImpl;
import com.dorsarex.sevendoor.home.advert.callback.impl.EditorCallbackImpl;
import com.dorsarex.sevendoor.home.advert.entity.AdvertHomeEntity;
import com.dorsarex.sevendoor.home.advert.presenter.AdvertPresenter;
import com.dorsarex.sevendoor.home.advert.presenter.EditorPresenter;
import com.dorsarex.sevendoor.home.advert.presenter.impl.AdvertPresenterImpl;
import com.dorsarex.sevendoor.home.advert.presenter.impl.EditorPresenterImpl;
import com.dorsarex.sevendoor.home.advert.utils.MyGridView;
import com.dorsarex.sevendoor.home.advert.utils.PayPopUtils;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.jaeger.library.StatusBarUtil;
import com.pingplusplus.android.Pingpp;
import com.pingplusplus.android.PingppLog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 充值
 */
public class TopUpActivity extends BaseActivity {
    @BindView(R.id.topup_gtidview) MyGridView topupGtidview;
    @BindView(R.id.ok_btn) Button okBtn;
    @BindView(R.id.retern_back) ImageView mReternBack;
    @BindView(R.id.totle_money) TextView mTotleMoney;
    private AdvertPresenter mPresenterAdvert;
    private TopupBean mTooUp;
    private TopUpAdapter mAdapter;
    /**
     * Holds at most one entry, the current selection; it is cleared before each add, and the pay
     * popup reads element 0.
     */
    private List<AndroidEntityBean> setAndroids = new ArrayList<>();
    private EditorPresenter mPresenter;
    private PayParams payParams;
    /**
     * 5000 ms total with 1000 ms ticks; onTick does nothing, so only onFinish, 5 seconds after
     * start, has effect.
     */
    TimeCount time = new TimeCount(5000, 1000);
    /**
     * Stays false until the first countdown finishes, so the balance loaded on open is not posted
     * as an event.
     */
    private boolean isShow = false;
    public static final String EVENT_MONEY_CHANGE = "money_change";


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏全透明
        StatusBarUtil.setTransparentForImageView(this, null);
        setContentView(R.layout.activity_top_up);
        ButterKnife.bind(this);
        // initView starts both requests; initData only registers listeners and creates payParams,
        // which the grid and pay handlers then fill.
        initView();
        initData();

    }

    private void initData() {
        payParams = new PayParams();
        topupGtidview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The last position is the entry appended in configTopup; with four options from
                // the server, positions 0–3 are presets and position 4 opens the dialog.
                if (mTooUp.getAndroid().size() - 1 == position) {
                    new AddMoneyDialog(getContext()){
                        @Override public void okOnClick(View dialogView, String str) {
                            if(setAndroids.size()>0){
                                setAndroids.clear();
                            }
                            // The typed amount replaces that entry's label, so the grid and the
                            // pay popup show the entered value; in this branch amount and money
                            // both carry the typed text.
                            mTooUp.getAndroid().get(position).getValue().setAmount(str);
                            // Clears the flag on every option before setting it on the tapped one,
                            // so exactly one shows as chosen after notifyDataSetChanged.
                            for (int i = 0; i < mTooUp.getAndroid().size(); i++) {
                                mTooUp.getAndroid().get(i).setIs_choose(false);
                            }
                            mTooUp.getAndroid().get(position).setIs_choose(true);
                            mAdapter.notifyDataSetChanged();
                            okBtn.setEnabled(true);
                            payParams.setAmount(mTooUp.getAndroid().get(position).getValue().getAmount());
                            payParams.setId(mTooUp.getAndroid().get(position).getId() + "");
                            payParams.setMoney(str);
                            setAndroids.add(mTooUp.getAndroid().get(position));
                        }
                    }.show();
                } else {
                    if(setAndroids.size() > 0){
                        setAndroids.clear();
                    }
                    for (int i = 0; i < mTooUp.getAndroid().size(); i++) {
                        mTooUp.getAndroid().get(i).setIs_choose(false);
                    }
                    mTooUp.getAndroid().get(position).setIs_choose(true);
                    mAdapter.notifyDataSetChanged();
                    okBtn.setEnabled(true);
                    // For a preset, amount is left empty and money takes the preset's amount.
                    payParams.setAmount("");
                    payParams.setId(mTooUp.getAndroid().get(position).getId() + "");
                    payParams.setMoney(mTooUp.getAndroid().get(position).getValue().getAmount());
                    setAndroids.add(mTooUp.getAndroid().get(position));
                }
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                PayPopUtils utils = new PayPopUtils(TopUpActivity.this, getWindow(), okBtn,
                        new PayPopUtils.setOnChoosePay() {
                            @Override public void choosePay(String str) {
                                // The chosen channel completes payParams before delect posts it.
                                payParams.setChannel(str);
                                delect();
                            }
                        });
                // Reads the single selected entry, which exists only once a grid item has been
                // tapped.
                utils.setMoney(setAndroids.get(0).getValue().getAmount() + "");
                utils.payShow();
            }
        });
    }

    public void initView() {
        mPresenterAdvert = new AdvertPresenterImpl(this, callbackAdvert);
        mPresenterAdvert.advertBalance();
        mPresenter = new EditorPresenterImpl(this, callback);
        mPresenter.configTop("recharge");
        mReternBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    private void delect() {
        // Posts payParams.toString() as form field "data" with a Bearer token read from preference
        // "app_id"; the charge at data.charge in the JSON response starts the Pingpp payment,
        // whose result comes back through onActivityResult.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3520/android")
                .addHeader("Authorization",
                        "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id"))
                .addParams("data", payParams.toString()).build().execute(new StringCallback() {
            // A network failure and a response that cannot be parsed both show the same failure
            // toast.
            @Override public void onError(Request request, Exception e) {
                Toast.makeText(TopUpActivity.this,"支付失败",Toast.LENGTH_LONG).show();
            }

            @Override public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    Pingpp.createPayment(TopUpActivity.this,object.getJSONObject("data").getString("charge"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(TopUpActivity.this,"支付失败",Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    AdvertCallback callbackAdvert = new AdvertCallbackImpl() {
        @Override public void getAdvertBalance(AdvertHomeEntity entity) {
            // The balance is always shown, but posted as an event only once isShow is true.
            mTotleMoney.setText(entity.getBalance());
            if(isShow){
                EventBus.getDefault().post("" + entity.getBalance(),EVENT_MONEY_CHANGE);
            }
        }
    };

    EditorCallback callback = new EditorCallbackImpl() {
        @Override public void configTopup(TopupBean bean) {
            super.configTopup(bean);
            mTooUp = bean;
            // The extra "other amount" entry starts unchosen, has coin 11 and takes the id of the
            // first "any" item, so that list must have at least one element; appended last, it
            // matches the last-position check in initData.
            AndroidEntityBean androidBean = new AndroidEntityBean();
            androidBean.setIs_choose(false);
            AndroidEntityBean.ValueEntity value = new AndroidEntityBean.ValueEntity();
            value.setAmount("其他金额");
            value.setCoin(11);
            androidBean.setValue(value);
            androidBean.setId(mTooUp.getAny().get(0).getId());
            mTooUp.getAndroid().add(androidBean);
            // A new adapter over the now-extended list is set on every config response.
            mAdapter = new TopUpAdapter(TopUpActivity.this, mTooUp.getAndroid());
            topupGtidview.setAdapter(mAdapter);
        }
    };



    @Override protected View getLoadingTargetView() {
        return findViewById(R.id.topup_gtidview);
    }

    @Override protected void onDestroy() {
        // Cancels the countdown so onFinish cannot run on a destroyed activity.
        time.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Pingpp payment request with RESULT_OK is handled; the outcome and messages come
        // from the extras pay_result, error_msg and extra_msg.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
                showMsg(result, errorMsg, extraMsg);
                PingppLog.DEBUG = true;
            }
        }
    }

    /**
     * Only title decides the outcome: "success" shows a toast, a progress dialog and starts the
     * countdown; "cancel" does nothing; any other value shows the failure toast.
     */
    public void showMsg(String title, String msg1, String msg2) {
        String str = title;
        boolean isDebug = true;
        if (null != msg1 && msg1.length() != 0) {
            str += "\n" + msg1;
            isDebug = false;
        }
        if (null != msg2 && msg2.length() != 0) {
            str += "\n" + msg2;
            isDebug = false;
        }
        switch (title){
            case "success":
                Toast.makeText(this,"支付成功",Toast.LENGTH_LONG).show();
                showProgressDialog();
                time.start();
                break;
            case "cancel":
                break;
            default:
                Toast.makeText(this,"支付失败",Toast.LENGTH_LONG).show();
                break;
        }
    }

    //倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//第一个参数是总的时间，第二个参数是间隔的时间
        }

        /**
         * After the countdown it closes the dialog, sets isShow and reloads the balance, so the
         * callback then shows and posts the new value.
         */
        @Override public void onFinish() {
            dismissProgressDialog();
            isShow = true;
            restore();
            mPresenterAdvert.advertBalance();
        }

        @Override public void onTick(long arg0) {
        }
    }

}
