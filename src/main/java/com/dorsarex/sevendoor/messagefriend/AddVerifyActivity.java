/*
 * Lets the user send a friend-verification request, with a short message, to the contact whose
 * phone number arrives in the intent, then closes with a result. initView reads the intent extras
 * and builds a default greeting from the stored stage name. That greeting serves as the hint, as
 * the prefill on first focus and as the fallback message. Tapping the right title text checks the
 * input and calls snedVerify, which uses MessagePresenterImpl.sayHello for the nearby case or
 * posts a map through NetWork.json otherwise. Both success paths end in sendSuc, which returns the
 * caller's list position.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.publish.callback.MessageCallback;
import com.dorsarex.sevendoor.publish.callback.impl.MessageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.MessagePresenterImpl;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class AddVerifyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.view_text_title)
    View mViewTextTitle;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    /**
     * Row position from the caller, echoed back unchanged in the result intent under "position".
     */
    private int mPosition;
    private String mobile;
    /**
     * Default greeting "我是" plus the stored stage name. It is emptied once it is copied into the
     * box on first focus, or when the clear icon is tapped; after that it no longer acts as a
     * fallback.
     */
    private String brokerName;
    private String batchId;

    /**
     * Boolean extra; true sends through the presenter's sayHello path, and absent means false and
     * the map-based request.
     */
    public static final String EXTRA_IS_NEARBY = "is_nearby";

    /**
     * Only sayHelloSuc is overridden, so the nearby path closes the screen on success and every
     * other callback keeps MessageCallbackImpl's behaviour.
     */
    MessageCallback callback = new MessageCallbackImpl() {
        @Override
        public void sayHelloSuc() {
            sendSuc();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_verify);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Binding must come before initView and setListener, since both dereference the injected
        // view fields.
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    /**
     * The message is the trimmed box text, or the default greeting when the box is blank; onClick
     * has already checked that at least one of them is non-empty.
     */
    private void snedVerify() {
        if (getIntent().getBooleanExtra(EXTRA_IS_NEARBY, false)) {
            // 附近打招呼专用
            String remark = mEtText.getText().toString().trim();
            if (TextUtils.isEmpty(remark))
                remark = "" + brokerName;
            NearbyVerifyParam param = new NearbyVerifyParam();
            param.broker_uid = mobile;
            param.message = remark;
            // Fixed category value sent with every nearby request.
            param.category = "1";
            new MessagePresenterImpl(AddVerifyActivity.this, callback).sayHello(param);
        } else {
            Map<String, Object> param = new HashMap<>();
            param.put("relator_mobile", mobile);
            String remarkText = mEtText.getText().toString().trim();
            param.put("remark", TextUtils.isEmpty(remarkText) ? "" + brokerName : remarkText);
            // batch_id goes into the body only when the intent supplied a non-empty value, so
            // requests without a batch carry just relator_mobile and remark.
            if (!TextUtils.isEmpty(batchId))
                param.put("batch_id", batchId);

            NetWork.json("v3/3311/android", param)
                    .subscribe(new CusSubsciber<String>() {
                        @Override
                        public void onNext(String result) {
                            sendSuc();
                        }

                        // The base subscriber handles the error first; only MsgException messages
                        // are shown to the user, and other failures get no extra toast here.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (e instanceof MsgException) {
                                ToastUtils.show(e.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * The caller receives result code 10001 with the position extra, and the screen finishes right
     * after the toast.
     */
    private void sendSuc() {
        Intent intent = new Intent();
        intent.putExtra("position", mPosition);
        setResult(10001, intent);
        ToastMessage.showToast("发送成功");
        finish();
    }

    public void initView() {
        mTextRight.setVisibility(View.VISIBLE);
        mTextTitle.setText("验证申请");
        mTextRight.setText("发送");
        brokerName = "我是" + PreferencesUtils.getString(getApplicationContext(),
                "stage_name");
        mEtText.setHint(brokerName);
        // Requires the launching intent to have an extras bundle; a missing position key reads as
        // 0, and missing phone or batch_id read as null.
        mPosition = getIntent().getExtras().getInt("position");
        mobile = getIntent().getStringExtra("phone");
        batchId = getIntent().getStringExtra("batch_id");
    }

    public void setListener() {
        mIvClear.setOnClickListener(this);
        mTitleImgBack.setOnClickListener(this);
        mTextRight.setOnClickListener(this);
        mEtText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On the first focus the default greeting is copied into the box and then cleared,
                // so later focus changes leave the user's text alone. Example: stage name "A" puts
                // "我是A" in the box once, and refocusing after editing changes nothing.
                if (hasFocus) {
                    Utils.count(AddVerifyActivity.this, "home_realestatemicroheadbandaddfriendscontent");
                    if (!TextUtils.isEmpty(brokerName)) {
                        mEtText.setText(brokerName);
                        brokerName = "";
                    }
                }
            }
        });
        mEtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box holds any text, spaces included.
                if (!TextUtils.isEmpty(mEtText.getText().toString())) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:

                onBackPressed();
                break;
            case R.id.text_right:
                Utils.count(this, "home_realestatemicroheadbandaddfriendssend");
                // Sending is refused only when both the trimmed text and the default greeting are
                // empty. That happens after the clear icon was used, or after the greeting was
                // copied into the box and then deleted.
                if (TextUtils.isEmpty(mEtText.getText().toString().trim())
                        && TextUtils.isEmpty(brokerName)) {
                    ToastMessage.showToast(this, "请输入申请信息...");
                } else {
                    snedVerify();
                }
                break;
            case R.id.iv_clear:
                // Clearing also drops the hint and the default greeting, so an empty box can no
                // longer fall back to it.
                mEtText.setText("");
                mEtText.setHint("");
                brokerName = "";
                mIvClear.setVisibility(View.GONE);
                break;
        }
    }
}
