/*
 * Shows a centered payment confirmation popup that links to a top-up screen when the balance is
 * below the price, or else asks for a verification code before paying. setData must be called
 * before showPay. showPay dims the window, reads the stored phone number, creates the presenter
 * and picks the balance layout in isAddPay. Get-code posts the phone to the server and, on
 * success, starts a 60-second countdown on that button. Entering a code enables OK, which submits
 * it through the presenter. On reported success the callback opens PublishSuccessActivity or posts
 * noType on EventBus.
 */
package com.dorsarex.sevendoor.home.advert.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.YanzhengParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.Regular;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.home.advert.activity.PublishSuccessActivity;
import com.dorsarex.sevendoor.home.advert.activity.TopUpActivity;
import com.dorsarex.sevendoor.home.advert.bean.PaySuccessBean;
import com.dorsarex.sevendoor.home.advert.bean.PaySuccessParams;
import com.dorsarex.sevendoor.home.advert.callback.EditorCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.EditorCallbackImpl;
import com.dorsarex.sevendoor.home.advert.presenter.EditorPresenter;
import com.dorsarex.sevendoor.home.advert.presenter.impl.EditorPresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PayConfirmUtils extends PopupWindow implements PopupWindow.OnDismissListener {


    private Context mContext;
    private View btn;


    private Window mWindow;
    private View mView;
    private PopupWindow mPop;

    public PayConfirmUtils(Context context, Window window, View v) {
        mContext = context;
        mWindow = window;
        btn = v;
    }

    public void showPay() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pay_confirm, null);
        payMoney = mView.findViewById(R.id.pay_money);
        payMoneyNo = mView.findViewById(R.id.pay_money_no);
        payMoneyAdd = mView.findViewById(R.id.pay_money_add);

        payMoneyPhone = mView.findViewById(R.id.pay_money_phone);
        payMoney_code = mView.findViewById(R.id.pay_money_code);
        payMoneyCodeAdd = mView.findViewById(R.id.pay_money_codeadd);
        payMoneyCodeGet = mView.findViewById(R.id.pay_money_codeget);

        okBtn = mView.findViewById(R.id.ok_btn);


        // WRAP_CONTENT holds only for the height; the width is replaced below.
        mPop = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setTouchable(true);
        mPop.setBackgroundDrawable(new ColorDrawable(0));
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setContentView(mView);
        // Dims the host window to 40% opacity; onDismiss restores it to 1.
        backgroundAlpha(0.4f);

        // Screen width minus a scaled 60 margin. For example, on a 1080-pixel-wide screen where
        // the margin comes to 90 pixels, the popup is 990 pixels wide.
        int width = UiUtils.getScreenWidth() - UiUtils.getShiPeiWidth(60);
        mPop.setWidth(width);

        mPop.showAtLocation(btn, Gravity.CENTER, 0, 0);
        mPop.setOnDismissListener(this);

        // The stored phone feeds both the label in isAddPay and the request in getCode, where
        // Regular.isMobileNO decides whether a code can be requested.
        phone = PreferencesUtils.getString(mContext, "phone");
        // No view is passed, only callback, so the result of publishSuccess is handled in the
        // callback field below.
        mPresenter = new EditorPresenterImpl(null, callback);
        // isAddPay reads mPaySuccess and phone, so setData and the preference read must come
        // before it.
        isAddPay();

        setOnClick();

        payMoneyCodeAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or whitespace-only input disables OK, and any other text enables it. In
                // the low-balance layout the code row is hidden, so OK stays disabled there.
                if (TextUtils.isEmpty(payMoneyCodeAdd.getText().toString().trim())) {
                    okBtn.setEnabled(false);
                } else {
                    okBtn.setEnabled(true);
                }
            }
        });


        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed code is sent together with the code and mark from the bean given to
                // setData. The outcome arrives through callback.
                String verify_code = payMoneyCodeAdd.getText().toString().trim();

                PaySuccessParams params = new PaySuccessParams();
                params.setVerify_code(verify_code);
                params.setCode(mPaySuccess.getCode());
                params.setMark(mPaySuccess.getMark());
                mPresenter.publishSuccess(params);
            }
        });
    }

    private TextView payMoney, payMoneyNo, payMoneyPhone,
                     payMoneyAdd, payMoneyCodeGet;

    private EditText payMoneyCodeAdd;
    private LinearLayout payMoney_code;

    private Button okBtn;

    private String phone;

    private void setOnClick() {
        // Top-up opens TopUpActivity and closes the popup, which also restores the window opacity
        // through onDismiss.
        payMoneyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadyGo.readyGo(mContext, TopUpActivity.class);
                mPop.dismiss();

            }
        });
        // Whether this button can be tapped is set by TimeCount: onTick turns clicks off and
        // onFinish turns them back on.
        payMoneyCodeGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCode();
            }
        });
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The new alpha is written into the window's own attributes and applied by setAttributes.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }

    private PaySuccessBean mPaySuccess;
    private EditorPresenter mPresenter;
    private float paySum;
    private String noType;

    /**
     * This form leaves noType at its previous value, which is null unless the three-argument form
     * set it earlier. Null makes publishSuccess open PublishSuccessActivity.
     */
    public void setData(PaySuccessBean data, float pay) {
        mPaySuccess = data;
        paySum = pay;
    }

    public void setData(PaySuccessBean data, float pay, String type) {
        mPaySuccess = data;
        paySum = pay;
        noType = type;
    }

    public void isAddPay() {
        // The balance must cover paySum. A balance equal to the price can pay. The OK button
        // starts disabled in both branches.
        float money = mPaySuccess.getBalance();

        // Number is static and is called here through an instance. For a paySum of 12.5, the price
        // label reads ¥12.50.
        NumberUtils numberUtils = new NumberUtils();
        String payMoney_number = numberUtils.Number(paySum);

        payMoney.setText("¥" + payMoney_number);

        // Both values are floats. With a balance of 20 and a price of 12.5, the balance label
        // shows 20.00, the phone and code rows appear, and the top-up link is hidden.
        if (money >= paySum) {
            String formatString = numberUtils.Number(money);
            payMoneyNo.setText("剩余" + formatString + "广告币");
            payMoneyPhone.setText("手机号码：" + phone);
            payMoneyAdd.setVisibility(View.GONE);
            payMoneyPhone.setVisibility(View.VISIBLE);
            payMoney_code.setVisibility(View.VISIBLE);
            okBtn.setEnabled(false);
        } else {
            // Only the top-up link is shown here; with the code row hidden, no code can be typed.
            payMoneyNo.setText("余额不足");
            payMoneyAdd.setVisibility(View.VISIBLE);
            payMoneyPhone.setVisibility(View.GONE);
            payMoney_code.setVisibility(View.GONE);
            okBtn.setEnabled(false);

        }
    }

    //获取验证码
    public void getCode() {
        //判断手机号码是否正确
        if (Regular.isMobileNO(phone)) {
            // The whole request is one form parameter named data, holding params.toString(), with
            // the phone and the fixed verify type authentication.
            YanzhengParams params = new YanzhengParams();
            params.setBroker_phone(phone);
            params.setVerify_type("authentication");
            String urlapi = Urls.WEB_SERVER_PATH + "v3/3001/android";
            OkHttpUtils.post().url(urlapi).addParams("data", params.toString()).build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    // Every failure is reported to the user.
                    if (e instanceof UnknownHostException) {
                        // UnknownHostException gets the network message; any other exception gets
                        // the generic failure message.
                        ToastMessage.showCustomDialog(mContext, "网络异常");
                    } else {
                        ToastMessage.showCustomDialog(mContext, "获取验证码失败");
                    }
                }

                @Override
                public void onResponse(String s) {
                    // Only a status equal to the compared string recolors the button, starts the
                    // countdown and confirms the send. Any other status shows the server's msg. A
                    // body without status or msg throws JSONException, which is only logged, so
                    // the user sees no message.
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String status = jsonObject.getString("status");
                        if (status.equals("100000")) {
                            payMoneyCodeGet.setBackgroundResource(R.color.green_00af36);
                            payMoneyCodeGet.setTextColor(Color.WHITE);
                            time.start();
                            ToastMessage.showCustomDialog(mContext, "验证码发送成功");

                        } else {
                            ToastMessage.showCustomDialog(mContext, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            ToastMessage.showCustomDialog(mContext, "手机号码错误");
        }
    }

    /**
     * 60000 ms in total with a tick every 1000 ms, so the label counts down in whole seconds
     * before onFinish resets it.
     */
    TimeCount time = new TimeCount(60000, 1000);// 构造CountDownTimer对象

    /**
     * Inner class, so its callbacks can reach payMoneyCodeGet of the enclosing popup.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Reverses what onTick sets: the background is removed, the green text color and
            // clickability come back, and the original label returns.
            payMoneyCodeGet.setBackgroundResource(0);
            payMoneyCodeGet.setTextColor(Color.parseColor("#00af36"));
            payMoneyCodeGet.setClickable(true);
            payMoneyCodeGet.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            payMoneyCodeGet.setClickable(false);
            payMoneyCodeGet.setBackgroundResource(R.color.green_00af36);
            payMoneyCodeGet.setTextColor(Color.WHITE);
            // Integer division drops the fraction, so 59400 ms left shows 59 and 999 ms left shows
            // 0.
            payMoneyCodeGet.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * EditorCallbackImpl's own publishSuccess runs first. After it, a null or empty noType opens
     * PublishSuccessActivity; otherwise the noType string itself is posted as the EventBus event.
     */
    EditorCallback callback = new EditorCallbackImpl() {
        @Override
        public void publishSuccess() {
            super.publishSuccess();
            if (TextUtils.isEmpty(noType)) {
                ReadyGo.readyGo(mContext, PublishSuccessActivity.class);
            } else {
                EventBus.getDefault().post(noType);
            }
        }
    };

    /**
     * Hides the soft keyboard only when the window's soft input mode is not
     * SOFT_INPUT_STATE_HIDDEN and some view has focus, since hideSoftInputFromWindow needs that
     * view's window token.
     */
    protected void hintKeyBroad() {

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (mWindow.getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (mWindow.getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(mWindow.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
