/*
 * Lets the user enter a bank card number under the name and phone kept in preferences, then
 * forwards the card for verification. As characters are typed, the text watcher puts a space after
 * every fourth digit. Whenever the text is exactly seven characters long, it asks the server for
 * the card's bank name. The reply shows or hides the bank row and fills mTextBankName. The Next
 * button reads that field, so a card whose lookup failed or was refused cannot move on. When the
 * string "finish" arrives on the EventBus, the screen closes.
 */
package com.dorsarex.sevendoor.myself.money;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyAddBankActivity extends BaseActivity {


    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_phone)
    TextView mTextPhone;
    @BindView(R.id.edit_num)
    EditText mEditNum;
    @BindView(R.id.text_type)
    TextView mTextType;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.view_bank_name)
    View mViewBankName;
    @BindView(R.id.text_bank_name)
    TextView mTextBankName;
    @BindView(R.id.linear_bank)
    LinearLayout mLinearBank;
    /**
     * Cardholder name read from preferences in initView and shown read-only; Next forwards the
     * displayed text rather than this field.
     */
    String broker_name;
    String phoneNumber ;
    /**
     * Length of the formatted text after the last edit; comparing the new length with it tells
     * typing from deleting.
     */
    int lastContentLength = 0;
    boolean isDelete = false;
    /**
     * Request body for httpBankType, cleared before each lookup so only card_number is sent.
     */
    private Map<String, Object> mParams = new HashMap<>();
    boolean msg = true;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_add_bank;
    }

    @Override
    public void initView() {
        mTextTitle.setText("添加银行卡");
        broker_name = "";
        // Name and phone come from the preferences keys "name" and "phone" and are only displayed.
        broker_name = PreferencesUtils.getString(this, "name");
        phoneNumber = PreferencesUtils.getString(this,"phone");
        mTextName.setText("" + broker_name);
        mTextPhone.setText("" + phoneNumber);

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void setListener() {
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //银行卡号改变监听
        mEditNum.setLongClickable(false);
        // Long press and text selection are turned off. The formatter below inserts and removes
        // spaces at fixed positions counted from the start of the text.
        mEditNum.setTextIsSelectable(false);
        mEditNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Works on a copy of the new text. setContent writes it back, which runs this
                // method again with the rewritten text; that nested call changes nothing, because
                // the rewritten length is never 5, 10, 15, 20 or 7.
                StringBuffer str = new StringBuffer(s);
                // A length no greater than the previous one counts as a deletion, so a replacement
                // of the same length is handled as one too.
                isDelete = s.length() <= lastContentLength;
                // Reaching the fifth, tenth, fifteenth or twentieth character means a digit has
                // just followed a full group of four, so a space goes in before that digit.
                // Example: typing 5 after "1234" gives "12345" (length 5), and the insert at index
                // 4 makes "1234 5".
                if (!isDelete && (s.length() == 5 || s.length() == 10 || s.length() == 15 || s.length() == 20)) {
                    if (s.length() == 5) {
                        str.insert(4, " ");
                    } else if (s.length() == 10) {
                        str.insert(9, " ");
                    } else if (s.length() == 15) {
                        str.insert(14, " ");
                    } else if (s.length() == 20) {
                        str.insert(19, " ");
                    }
                    setContent(str);
                }
                // On deletion, if the text falls back to one of those lengths and ends in a space,
                // the space goes with the digit. For example, deleting the 5 from "1234 5" leaves
                // "1234 ", which becomes "1234".
                if (isDelete && (s.length() == 5 || s.length() == 10 || s.length() == 15 || s.length() == 20)
                        && str.charAt(str.length() - 1) == ' ') {
                    str.deleteCharAt(str.length() - 1);
                    setContent(str);
                }
                // Taken after any rewrite, so the next call compares against the formatted length.
                lastContentLength = str.length();

                // Seven characters are four digits, a space and two more digits, so the lookup
                // runs with six digits. It runs again each time the text returns to seven
                // characters, including by deletion.
                if(s.length()==7){
                  httpBankType();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //下一步
        mTextNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are stripped before the length check, so 16 to 19 digits pass. The bank
                // name must also be non-empty; the lookup sets it on success and clears it on
                // failure.
                if (mEditNum.getText().toString().replace(" ", "").length() <= 19 && mEditNum.getText().toString().replace(" ", "").length() >= 16) {
                    if (TextUtil.isEmpty(mTextBankName.getText().toString())) {
                        ToastMessage.showToast(MyAddBankActivity.this, "请更换银行卡");
                    } else {
                        // Passes the verification screen the displayed name and phone, the digits
                        // without spaces and the bank name. card_type is sent as the int 1, while
                        // type is the string "1".
                        Intent intent = new Intent(MyAddBankActivity.this, MyMoneyYanZhengActivity.class);
                        intent.putExtra("cardholder", "" + mTextName.getText().toString());
                        intent.putExtra("card_number", "" + mEditNum.getText().toString().replace(" ", ""));
                        intent.putExtra("bank", "" + mTextBankName.getText().toString());
                        intent.putExtra("card_type", 1);
                        intent.putExtra("phone", "" + mTextPhone.getText().toString());
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }

                } else {
                    ToastMessage.showToast(MyAddBankActivity.this,"卡号有误，请重新填写");
                }
            }
        });


    }

    //写回输入框并把光标移到末尾
    private void setContent(StringBuffer str) {
        // setText fires onTextChanged again, so the formatter re-enters with the rewritten text
        // before this method returns.
        mEditNum.setText(str.toString());
        mEditNum.setSelection(str.length());
    }



    //获取银行名称
    public void httpBankType() {
        mParams.clear();
        // The digits are sent without spaces, wrapped as JSON in the form field "data".
        mParams.put("card_number", "" + mEditNum.getText().toString().replace(" ", ""));
        JSONObject jsonObject = new JSONObject(mParams);
        String data = jsonObject.toString();
        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Only an unknown host is reported with a toast. Any failure empties the bank name,
                // so Next refuses the card.
                mViewBankName.setVisibility(View.GONE);
                mLinearBank.setVisibility(View.GONE);
                mTextBankName.setText("");
                msg = false;
                if (e instanceof UnknownHostException)
                    ToastMessage.showToast(MyAddBankActivity.this, "网络异常");
            }

            @Override
            public void onResponse(String s) {
                try {

                    JSONObject object = new JSONObject(s);
                    // Status "100000" means the bank was found: the name from "data" is shown and
                    // both bank rows become visible. Any other status hides them, clears the name
                    // and toasts the server's "msg".
                    if (object.getString("status").equals("100000")) {
                        mViewBankName.setVisibility(View.VISIBLE);
                        mLinearBank.setVisibility(View.VISIBLE);
                        mTextBankName.setText("" + object.getString("data"));
                        msg = true;
                    } else {
                        mViewBankName.setVisibility(View.GONE);
                        mLinearBank.setVisibility(View.GONE);
                        mTextBankName.setText("");
                        msg = false;
                        Toast.makeText(MyAddBankActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    // A reply that is not JSON or lacks these keys is only logged, leaving the
                    // bank rows as the last reply set them.
                    e.printStackTrace();
                }
            }
        };
        String url = Urls.WEB_SERVER_PATH + "v3/4061/android";
        // Authorised with a Bearer token taken from the "app_id" preference; the result comes back
        // through the callback above.
        OkHttpUtils.post().url(url)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", data)
                .build()
                .execute(callback);
    }

    /**
     * Any String posted on the default EventBus arrives here on the main thread. Only "finish"
     * closes this screen, and MyChooseBankActivity reloads its list on the same string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(String str) {
        if (str.equals("finish")) finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(this,null);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onRefreshData only receives events
        // while the activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void widgetClick(View v) {

    }
}
