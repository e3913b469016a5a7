/*
 * Lets the current user withdraw commission: it loads the available balance, then collects an
 * amount, a bank card number and a verification code requested for the user's phone, and submits
 * them through the presenter. A single WithdrawalParam is built up across the screen. initViews
 * fills identity and contact fields from the current user, the watchers and presenter callbacks
 * add the amount and bank name, and the OK click adds the card number and code before calling
 * withdrawal. Every edit re-runs setButton, and a 60-second countdown gates repeated code
 * requests.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.decorate.bean.MyMoneyEntity;
import com.dorsarex.sevendoor.decorate.bean.param.WithdrawalParam;
import com.dorsarex.sevendoor.decorate.callback.MySelfCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.MySelfCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.MySelfPresenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.MySelfPresenterDImpl;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;
import com.dorsarex.sevendoor.utilpakage.utils.VersionUtils;

/**
 * 提取佣金
 */

public class WithdrawalActivity extends TitleActivity {

    @BindView(R.id.money_difv)
    DetailInputFieldView mMoneyDifv;
    @BindView(R.id.bank_number_difv)
    DetailInputFieldView mBankNumberDifv;
    @BindView(R.id.bank_name_fsv)
    FieldSelectView mBankNameFsv;
    @BindView(R.id.get_code_tv)
    TextView mGetVerifyCodeTv;
    @BindView(R.id.verify_code_et)
    EditText mVerifyCodeEt;
    @BindView(R.id.ok_btn)
    Button mOkBtn;

    private WithdrawalParam mParams; //提现参数

    private MySelfPresenterD mPresenter;

    private TimeCount time; //验证码计时

    /**
     * isDelete and lastContentLength hold the previous card-number length, so the watcher can tell
     * typing from deleting.
     */
    boolean isDelete = false;

    int lastContentLength = 0;

    /**
     * Available balance from getMyMoney. It stays 0 until that response arrives, so any amount
     * typed earlier is clamped to 0.
     */
    private double mMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is added before initViews, which reads and configures its views.
        addView(R.layout.d_activity_withdrawal, "提取佣金");
        mParams = new WithdrawalParam();
        initViews();

        // The balance request comes after initViews because that is where mPresenter is created.
        mPresenter.myMoney();
    }

    private void initViews() {
        mPresenter = new MySelfPresenterDImpl(this, callback);
        // 60000 ms in total with 1000 ms ticks gives a 60-second countdown.
        time = new TimeCount(60000, 1000);

        mParams.setVersion(VersionUtils.getVersionCode() + "");
        mParams.setCity_id(PreferencesUtils.getString(this, "city_id"));
        mParams.setAgree("1");
        mParams.setIcard(MyApplication.getInstance().getCurrentUser().getData().getIdentity_card());
        mParams.setCard_name(MyApplication.getInstance().getCurrentUser().getData().getBroker_name());
        mParams.setPhone(MyApplication.getInstance().getCurrentUser().getData().getPhone());

        FieldSelectView cardNameFsv = (FieldSelectView) findViewById(R.id.card_name_fsv);
        cardNameFsv.setValueText(mParams.getCard_name());
        FieldSelectView phoneFsv = (FieldSelectView) findViewById(R.id.phone_fsv);
        phoneFsv.setValueText(mParams.getPhone());

        mMoneyDifv.addTextWatcher(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editable.length() > 0) {
                    // Unparsable text such as a lone "." counts as 0. An amount above the balance
                    // is replaced by the balance: with a balance of 500 and input 800, the field
                    // becomes "500.0" and the amount 500.
                    double money = parseAmount(mMoneyDifv.getText());
                    if (money > mMoney) {
                        money = mMoney;
                        mMoneyDifv.getEditText().setText(String.valueOf(money));
                    }
                    mParams.setAmount(money);
                } else {
                    mParams.setAmount(0);
                }
                setButton();

            }
        });

        mBankNumberDifv.addTextWatcher(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String newContent = mBankNumberDifv.getText();
                StringBuffer content = new StringBuffer(newContent);
                // 判断是删除内容还是添加内容
                if (newContent.length() <= lastContentLength) {
                    isDelete = true;
                } else {
                    isDelete = false;
                }

                // Groups digits in fours. When typing makes the length 5, 10, 15 or 20, a space is
                // inserted before the last character, so "12345" becomes "1234 5" and "1234 56789"
                // becomes "1234 5678 9".
                if (!isDelete) {
                    if (newContent.length() == 5 || newContent.length() == 10 || newContent.length() == 15 || newContent.length() == 20) {
                        if (newContent.length() == 5) {
                            content.insert(4, " ");
                        } else if (newContent.length() == 10) {
                            content.insert(9, " ");
                        } else if (newContent.length() == 15) {
                            content.insert(14, " ");
                        } else if (newContent.length() == 20) {
                            content.insert(19, " ");
                        }
                        setContent(content);
                    }
                }

                // If a deletion leaves the length at 5, 10, 15 or 20, the last character is a
                // separator space and is removed too. Deleting the 5 from "1234 5" leaves "1234 ",
                // which is trimmed to "1234".
                if (isDelete) {
                    if (newContent.length() == 5 || newContent.length() == 10 || newContent.length() == 15 || newContent.length() == 20) {
                        content.deleteCharAt(content.length() - 1);
                        setContent(content);
                    }
                }

                // Taken from the rewritten text, so the next edit is compared against what is now
                // shown.
                lastContentLength = content.length();

                // A length of 7, with one space, means six digits have been typed, e.g. "1234 56".
                // Those six digits, without the space, are sent to look up the bank name.
                if (newContent.length() == 7) {
                    mPresenter.getBankName(newContent.replace(" ", ""));
                }
                setButton();
            }
        });

        mOkBtn.setOnClickListener(onClickListener);
        mGetVerifyCodeTv.setOnClickListener(onClickListener);
        mVerifyCodeEt.addTextChangedListener(watcher);

    }

    TextWatcherImpl watcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable editable) {

            setButton();
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.get_code_tv) {
                // Stays unclickable until the request fails, which restores it, or succeeds and
                // starts the countdown, whose finish restores it.
                mGetVerifyCodeTv.setClickable(false);
                mPresenter.getVerifyCode(mParams.getPhone());

            } else if (i == R.id.ok_btn) {
                // With spaces removed, the card number must have 16 to 19 digits. The bank name
                // must already have arrived through getBankNameSuc.
                if (mBankNumberDifv.getText().replace(" ", "").length() > 19 || mBankNumberDifv.getText().replace(
                        " ", "").length() < 16) {
                    To.toast("卡号有误，请重新填写");
                } else if (TextUtil.isEmpty(mBankNameFsv.getValueText())) {
                    To.toast("请更换银行卡");
                } else {
                    // The code and the space-free card number are written into the params only
                    // here, at submission.
                    mParams.setVerify_code(mVerifyCodeEt.getText().toString());
                    mParams.setBank_card(mBankNumberDifv.getText().replace(" ", ""));
                    mPresenter.withdrawal(mParams);
                }
            }
        }
    };

    private void setButton() {
        if (isAll()) {
            mOkBtn.setEnabled(true);
        } else {
            mOkBtn.setEnabled(false);
        }
    }

    /**
     * Bank name and card length are not checked here, only in the click handler.
     */
    private boolean isAll() {
        if (TextUtils.isEmpty(mMoneyDifv.getText())) {
            return false;
        }
        if (parseAmount(mMoneyDifv.getText()) <= 0) {
            return false;
        }
        if (TextUtils.isEmpty(mBankNumberDifv.getText())) {
            return false;
        }
        return !TextUtils.isEmpty(mVerifyCodeEt.getText());
    }

    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void setContent(StringBuffer content) {
        mBankNumberDifv.getEditText().setText(content.toString());
        mBankNumberDifv.getEditText().setSelection(content.length());
    }

    MySelfCallback callback = new MySelfCallbackImpl() {
        @Override
        public void getMyMoney(MyMoneyEntity data) {
            // Also presets the amount to the full balance while the field stays empty and shows
            // the balance as a hint. Any later edit of the field overwrites that amount.
            mMoney = data.getAccount();
            mParams.setAmount(mMoney);
            mMoneyDifv.getEditText().setHint("最多可提" + String.valueOf(data.getAccount()) + "元");
        }

        @Override
        public void getBankNameSuc(String name) {
            mBankNameFsv.setValueText(name);
            mParams.setBank_name(name);
        }

        @Override
        public void getVerifyCodeSuc(String code) {
            // The countdown starts only after a successful request. The returned code is prefilled
            // into the field unless EXTERNAL_RELEASE is set.
            time.start();
            mVerifyCodeEt.setEnabled(true);
            mVerifyCodeEt.requestFocus();
            mVerifyCodeEt.setText(MyApplication.EXTERNAL_RELEASE ? "" : code);
        }

        @Override
        public void getVerifyCodeFailed() {
            // The request failed, so the link becomes clickable again without a countdown.
            mGetVerifyCodeTv.setClickable(true);
        }

        @Override
        public void withdrawalSuc() {
            // RESULT_OK tells the calling screen that the withdrawal went through.
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling keeps ticks from updating the label after the activity is destroyed.
        time.cancel();
        super.onDestroy();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            mGetVerifyCodeTv.setText("获取验证码");
            mGetVerifyCodeTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mGetVerifyCodeTv.setClickable(false);
            // With 59000 ms left the label shows "59秒"; integer division drops the remainder.
            mGetVerifyCodeTv.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
