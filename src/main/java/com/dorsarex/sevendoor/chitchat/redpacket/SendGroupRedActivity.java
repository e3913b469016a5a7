/*
 * Screen for composing a red packet for a group chat and handing it to payment. onCreate binds the
 * views, reads the chat name from the launching intent, wires every listener and then asks the
 * server for the group's details, which fill in group_id and the member count. Two text watchers
 * keep strCount, strMoney and totleMoney in step with the count and amount fields, recompute the
 * shown total for the current red_type, and enable or disable the send button against the count
 * and amount limits. A click on send posts the packet with the group_id from that earlier lookup;
 * when the server returns a packet id, ChoosePayActivity is started with it.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SendGroupRedParams;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.home.quanzi.GroupdeailParams;
import com.dorsarex.sevendoor.home.quanzi.QuanziInfoNoEntity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

//群组发红包
public class SendGroupRedActivity extends AppCompatActivity {


    @BindView(R.id.message_list_goBack)
    ImageView mMessageListGoBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_group_count)
    TextView mTvGroupCount;
    @BindView(R.id.tv_change_type)
    TextView mTvChangeType;
    @BindView(R.id.tv_type_info)
    TextView mTvTypeInfo;
    @BindView(R.id.money_amount_layout)
    RelativeLayout mMoneyAmountLayout;
    @BindView(R.id.greeting_layout)
    RelativeLayout mGreetingLayout;
    @BindView(R.id.money_layout)
    RelativeLayout mMoneyLayout;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.text_more)
    TextView mTextMore;
    @BindView(R.id.text_no)
    TextView mTextNo;
    @BindView(R.id.btn_group_put_money)
    TextView mBtnGroupPutMoney;
    @BindView(R.id.tv_money_count)
    TextView mTvMoneyCount;
    @BindView(R.id.tv_count_unit)
    TextView mTvCountUnit;
    @BindView(R.id.tv_money_unit)
    TextView mTvMoneyUnit;
    @BindView(R.id.et_money_count)
    EditText mEtMoneyCount;
    @BindView(R.id.et_money_amount)
    EditText mEtMoneyAmount;
    @BindView(R.id.et_greetings)
    EditText mEtGreetings;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.group_main)
    LinearLayout mGroupMain;
  @BindView(R.id.textView3)
    TextView mTextView3;
    @BindView(R.id.text_rednote)
    TextView mTextRednote;



    int REQUEST_CODE_SEND_MONEY = 16;
    /**
     * Shared by both requests: shown when each request starts and dismissed in both its error and
     * response callbacks.
     */
    MProgressDialog mMProgressDialog;
    /**
     * Server-side group id, filled in only by the group info response and sent with the packet;
     * until that response arrives it holds the int default 0.
     */
    int group_id;
    /**
     * "random" means the amount field is the total to split; "common" means the amount field is
     * per packet and the total is count times amount.
     */
    String red_type = "random";//默认随机红包
    /**
     * Current member count from the group info response, used only for the header text.
     */
    private int groupCount;
    QuanziInfoNoEntity quanziInfoNoEntitym;
    /**
     * Last non-empty text of the count field, reset to "0" when the field is cleared, so both
     * watchers can always parse it with Integer.valueOf.
     */
    String strCount ="0";//红包个数
    /**
     * Amount text, overwritten by the amount watcher with a two-decimal form such as "5.00".
     */
    String strMoney ="0";//金额
    /**
     * Total the payer is charged; forwarded as bonus_money to the payment screen, unlike the
     * request, which sends the raw amount field.
     */
    String totleMoney ="0";//总金额
    /**
     * Static handle to the instance, assigned in onCreate.
     */
    public static SendGroupRedActivity sendGroupRedActivity;
    /**
     * Chat name from the intent; used as the key for the group lookup and passed on to the payment
     * screen.
     */
    String toChatUsername;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_group_red);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Views must be bound before the title is set or any listener is attached below.
        ButterKnife.bind(this);
        mTitle.setText("发红包");
        // Created before httpgroupInfo, which shows it straight away.
        mMProgressDialog = new MProgressDialog(this, true);
        sendGroupRedActivity =  this;
        // Read before httpgroupInfo, which puts it in the request params.
        toChatUsername = getIntent().getStringExtra("toChatUsername");
        initListener();
        httpgroupInfo();
    }

    /**
     * Wires the send button, the type toggle, both field watchers and the back button; the
     * watchers hold all the limit checks.
     */
    public void initListener() {
        mBtnGroupPutMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the limits are enforced by the watchers making
                // the button unclickable. This guard also covers the case where the count was
                // typed first and the empty amount let the button stay enabled.
                if(TextUtil.isEmpty(mEtMoneyCount.getText().toString())){
                    Toast.makeText(SendGroupRedActivity.this,"请输入红包个数", Toast.LENGTH_LONG).show();
                }else if(TextUtil.isEmpty(mEtMoneyAmount.getText().toString())){
                    Toast.makeText(SendGroupRedActivity.this,"请输入总金额", Toast.LENGTH_LONG).show();
                }else{
                    sendGroupRed();
                }



            }
        });
        // Flips between random and common, swaps the rule and total labels, and recomputes the
        // total from the stored strings without running the limit checks again.
        mTvChangeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (red_type.equals("random")) {
                    mTvTypeInfo.setText(R.string.group_rule_tips_normal);
                    mTvChangeType.setText(R.string.group_change_random);
                    red_type = "common";

                    mTvTotalMoney.setText(R.string.group_money_every);
                    // Common total is count times per-packet amount, e.g. strCount "5" and
                    // strMoney "2.00" give 10.0, shown as "10.0" because the double is turned into
                    // text directly.
                    totleMoney =  (Integer.valueOf(strCount)*Double.valueOf(strMoney))+"";//总的红包金额
                    mTvMoney.setText((Integer.valueOf(strCount)*Double.valueOf(strMoney))+"");

                } else {
                    mTvTypeInfo.setText(R.string.group_rule_tips_random);
                    mTvChangeType.setText(R.string.group_change_normal);
                    red_type = "random";
                    mTvTotalMoney.setText(R.string.group_money_total);
                    // In random mode the amount already is the total, so it is copied unchanged.
                    totleMoney = strMoney;//总的红包金额
                    mTvMoney.setText(totleMoney+"");

                }
            }
        });


        mEtMoneyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field goes to the else branch, which resets the count instead of
                // parsing it.
                if(!TextUtil.isEmpty(s.toString())){
                strCount= s.toString();

                // The total must be recomputed before the limit checks, because in common mode it
                // depends on the count just typed.
                if (red_type.equals("random")) {
                    totleMoney = strMoney;//总的红包金额
                    mTvMoney.setText(strMoney+"");
                } else {
                    totleMoney =  (Integer.valueOf(strCount)*Double.valueOf(strMoney))+"";//总的红包金额
                    mTvMoney.setText((Integer.valueOf(strCount)*Double.valueOf(strMoney))+"");
                }

                // Limits, checked in order: at most 100 packets; for up to 10 packets the total
                // may not exceed 200 per packet; above 10 the total may not exceed 2000; and every
                // packet must get at least 0.01.
                if(Integer.valueOf(strCount)<=100){
                    if(Integer.valueOf(strCount)<=10){
                        // Example: 5 packets with a total of 1200 fails, since 1200 > 5 × 200 =
                        // 1000, and the 200 message is shown.
                        if(Double.valueOf(totleMoney)<=Integer.valueOf(strCount)*200){
                            // The minimum check is skipped while the amount field is empty;
                            // totleMoney is then "0", so the else branch enables the button and
                            // the click guard rejects the empty amount.
                            if(Double.valueOf(totleMoney)<Integer.valueOf(strCount)*0.01 && !TextUtil.isEmpty(mEtMoneyAmount.getText().toString())){
                                mTextMore.setText("单个红包金额不可低于0.01元");
                                mBtnGroupPutMoney.setBackgroundResource(R.drawable.redpacket_e3a89e_bg);
                                mBtnGroupPutMoney.setClickable(false);
                                mTextMore.setVisibility(View.VISIBLE);
                                mTextNo.setVisibility(View.GONE);
                            }else{
                                mBtnGroupPutMoney.setBackgroundResource(R.drawable.redpacker_e45b45_bg);
                                mBtnGroupPutMoney.setClickable(true);
                                mTextMore.setVisibility(View.GONE);
                                mTextNo.setVisibility(View.VISIBLE);
                            }

                        }else{
                            mTextMore.setText("单个红包金额不可超过200元");
                            mBtnGroupPutMoney.setBackgroundResource(R.drawable.redpacket_e3a89e_bg);
                            mBtnGroupPutMoney.setClickable(false);
                            mTextMore.setVisibility(View.VISIBLE);
                            mTextNo.setVisibility(View.GONE);
                        }
                    }else{
                        // Example: 20 packets totalling 2500 fails this cap, while 20 packets
                        // totalling 2000 passes.
                        if(Double.valueOf(totleMoney)<=2000){
                            // Example: 20 packets totalling 0.10 fail, since 0.10 < 20 × 0.01 =
                            // 0.20.
                            if(Double.valueOf(totleMoney)<Integer.valueOf(strCount)*0.01 && !TextUtil.isEmpty(mEtMoneyAmount.getText().toString())){
                                mTextMore.setText("单个红包金额不可低于0.01元");
                                mBtnGroupPutMoney.setBackgroundResource(R.drawable.redpacket_e3a89e_bg);
                                mBtnGroupPutMoney.setClickable(false);
                                mTextMore.setVisibility(View.VISIBLE);
                                mTextNo.setVisibility(View.GONE);
                            }else{
                                mBtnGroupPutMoney.setBackgroundResource(R.drawable.redpacker_e45b45_bg);
                                mBtnGroupPutMoney.setClickable(true);
                                mTextMore.setVisibility(View.GONE);
                                mTextNo.setVisibility(View.VISIBLE);
                            }

                        }else{
                            mTextMore.setText("红包金额不可超过2000元");
                            mBtnGroupPutMoney.setBackgroundResource(R.drawable.redpacket_e3a89e_bg);
                            mBtnGroupPutMoney.setClickable(false);
                            mTextMore.setVisibility(View.VISIBLE);
                            mTextNo.setVisibility(View.GONE);
                        }
                    }
                }else{
                    mTextMore.setText("红包个数不可超过100个");
                    mBtnGroupPutMoney.setBackgroundResource(R.drawable.redpacket_e3a89e_bg);
                    mBtnGroupPutMoney.setClickable(false);
                    mTextMore.setVisibility(View.VISIBLE);
                    mTextNo.setVisibility(View.GONE);
                }
            }else{
                    // With no count the total shows "0.00" and the button is disabled; mTextMore
                    // is made visible again with whatever message it last held.
                    strCount="0";
                    mTvMoney.setText("0.00");
                    mBtnGroupPutMoney.setBackgroundResource(R.drawable.redpacket_e3a89e_bg);
                    mBtnGroupPutMoney.setClickable(false);
                    mTextMore.setVisibility(View.VISIBLE);
                    mTextNo.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtMoneyAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty amount runs nothing, so strMoney, totleMoney and the button state keep
                // their previous values; the click guard rejects the empty field instead.
                if(!TextUtil.isEmpty(s.toString())){

                    // Stored raw first; it is replaced with the formatted value further down
                    // unless the leading-zero branch returns early.
                    strMoney = s.toString();
                    if(s.toString().contains(".")) {
                        // Cuts input to two decimals, e.g. "1.234" becomes "1.23". setText calls
                        // this watcher again with the shorter text, and the current call goes on
                        // with the cut value in s.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            mEtMoneyAmount.setText(s);
                            mEtMoneyAmount.setSelection(s.length());
                        }
                    }

                    // substring(0) is the whole trimmed text, so this matches only a lone ".",
                    // which becomes "0." with the cursor after it; Double.valueOf("0.") then reads
                    // as 0.0.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        mEtMoneyAmount.setText(s);
                        mEtMoneyAmount.setSelection(2);
                    }

                    // A leading zero not followed by a dot, such as "05", is cut back to "0". The
                    // return stops this call from using "05"; the nested call started by setText
                    // handles "0".
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            mEtMoneyAmount.setText(s.subSequence(0, 1));
                            mEtMoneyAmount.setSelection(1);
                            return;
                        }
                    }

                    double   doubleValue   =   Double.valueOf(s.toString());
                    // Locale.US symbols make the decimal separator a dot whatever the device
                    // locale, e.g. 5 is formatted as "5.00".
                    DecimalFormat df = new DecimalFormat("#####0.00", new DecimalFormatSymbols(Locale.US));
                    strMoney = df.format(doubleValue);
                    //格式化后如果个数满足条件就可以发红包
                    if (red_type.equals("random")) {
                        totleMoney = strMoney;//总的红包金额
                        mTvMoney.setText(totleMoney+"");
                    } else {
                        // Uses the parsed double, not the formatted string, e.g. count 4 and
                        // amount 2.5 give "10.0".
                        totleMoney = (Integer.valueOf(strCount)*doubleValue)+"";//总的红包金额
                        mTvMoney.setText(totleMoney+"");
                    }

                    // Same limit tree as in the count watcher. Here the amount is known to be
                    // non-empty, so the 0.01 minimum always applies.
                    if(Integer.valueOf(strCount)<=100){
                        if(Integer.valueOf(strCount)<=10){
                            if(Double.valueOf(totleMoney)<=Integer.valueOf(strCount)*200){
                                // Example: 3 packets totalling 0.02 fail, since 0.02 < 0.03.
                                if(Double.valueOf(totleMoney)<Integer.valueOf(strCount)*0.01){
                                    mTextMore.setText("单个红包金额不可低于0.01元");
                                    mBtnGroupPutMoney.setBackgroundResource(R.drawable.redpacket_e3a89e_bg);
                                    mBtnGroupPutMoney.setClickable(false);
                                    mTextMore.setVisibility(View.VISIBLE);
                                    mTextNo.setVisibility(View.GONE);
                                }else{
                                    mBtnGroupPutMoney.setBackgroundResource(R.drawable.redpacker_e45b45_bg);
                                    mBtnGroupPutMoney.setClickable(true);
                                    mTextMore.setVisibility(View.GONE);
                                    mTextNo.setVisibility(View.VISIBLE);
                                }
                            }else{
                                mTextMore.setText("单个红包金额不可超过200元");
                                mBtnGroupPutMoney.setBackgroundResource(R.drawable.redpacket_e3a89e_bg);
                                mBtnGroupPutMoney.setClickable(false);
                                mTextMore.setVisibility(View.VISIBLE);
                                mTextNo.setVisibility(View.GONE);
                            }
                        }else{
                            if(Double.valueOf(totleMoney)<=2000){
                                if(Double.valueOf(totleMoney)<Integer.valueOf(strCount)*0.01){
                                    mTextMore.setText("单个红包金额不可低于0.01元");
                                    mBtnGroupPutMoney.setBackgroundResource(R.drawable.redpacket_e3a89e_bg);
                                    mBtnGroupPutMoney.setClickable(false);
                                    mTextMore.setVisibility(View.VISIBLE);
                                    mTextNo.setVisibility(View.GONE);
                                }else{
                                    mBtnGroupPutMoney.setBackgroundResource(R.drawable.redpacker_e45b45_bg);
                                    mBtnGroupPutMoney.setClickable(true);
                                    mTextMore.setVisibility(View.GONE);
                                    mTextNo.setVisibility(View.VISIBLE);
                                }
                            }else{
                                mTextMore.setText("红包金额不可超过2000元");
                                mBtnGroupPutMoney.setBackgroundResource(R.drawable.redpacket_e3a89e_bg);
                                mBtnGroupPutMoney.setClickable(false);
                                mTextMore.setVisibility(View.VISIBLE);
                                mTextNo.setVisibility(View.GONE);
                            }
                        }
                    }else{
                        mTextMore.setText("红包个数不可超过100个");
                        mBtnGroupPutMoney.setBackgroundResource(R.drawable.redpacket_e3a89e_bg);
                        mBtnGroupPutMoney.setClickable(false);
                        mTextMore.setVisibility(View.VISIBLE);
                        mTextNo.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Leaves the screen without sending anything.
        mMessageListGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //发群红包
    public void sendGroupRed() {
        // Dismissed in both onError and onResponse, so a failed request does not leave the dialog
        // up.
        mMProgressDialog.show();
        SendGroupRedParams params = new SendGroupRedParams();
        // Sends the amount field as typed: the total in random mode, the per-packet value in
        // common mode.
        params.setBonus_money(mEtMoneyAmount.getText().toString());
//是否均分
        params.setBonus_type(red_type);
        // Safe to parse only because the click guard has already rejected an empty count.
        params.setBonus_count(Integer.valueOf(mEtMoneyCount.getText().toString()));
        params.setGroup_id(group_id);
        // An empty greeting is replaced by the default greeting resource; the same choice is made
        // again when the intent for the payment screen is built.
        if (mEtGreetings.getText().toString() != null &&
                !mEtGreetings.getText().toString().equals("")) {
            params.setBonus_msg(mEtGreetings.getText().toString());
        } else {
            params.setBonus_msg(getResources().getString(R.string.default_money_greeting));
        }
        // Posts the serialized params as a single "data" form field, with a bearer token read from
        // preferences under "app_id".
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3345/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString
                        (MyApplication.context, "app_id"))
                .addParams("data", params.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                mMProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                mMProgressDialog.dismiss();
                try {


                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // "100000" marks success, and "data" then carries the new packet id needed by
                    // the payment screen.
                    if (status.equals("100000")) {
                        String data = jsonObject.getString("data");
                        if (data != null && !data.equals("")) {
                            Intent intent = new Intent(SendGroupRedActivity.this,
                                    ChoosePayActivity.class);
                            intent.putExtra ("s_red_packet_id", jsonObject.getString("data"));
                            if (mEtGreetings.getText().toString() != null &&
                                    !mEtGreetings.getText().toString().equals("")) {
                                intent.putExtra ("money_greeting", mEtGreetings.getText()
                                        .toString());
                            } else {
                                intent.putExtra ("money_greeting", getResources()
                                        .getText(R.string.default_money_greeting));
                            }
                            intent.putExtra ("s_type", "group");

                            intent.putExtra ("red_type", red_type );
                            // totleMoney, not the raw field, so in common mode the payment screen
                            // receives count times amount.
                            intent.putExtra ("bonus_money", totleMoney );
                            intent.putExtra ("toChatUsername" , toChatUsername);

                            startActivity (intent);
                        }
                    } else if (status.equals("600001")) {
                        // "600001" is handled by logging out, in this request and in the group
                        // info request.
                        MyApplication.loginOut();
                    } else {
                        Toast.makeText (SendGroupRedActivity.this, jsonObject.getString ("msg"), Toast
                                .LENGTH_LONG).show ();
                    }
                } catch (Exception e) {
                    // Parse or missing-key errors are only printed; the dialog was already
                    // dismissed at the top of the callback.
                    e.printStackTrace();
                }

            }
        });
    }

    //获取群组信息
    public void httpgroupInfo() {
        // Started from onCreate. Its result supplies the group_id that sendGroupRed needs later.
        mMProgressDialog.show ();
        GroupdeailParams params = new GroupdeailParams();
        // The group is looked up by the chat name from the intent, not by a numeric id.
        params.setEasemob_groupid(toChatUsername);

        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3321/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString
                        (SendGroupRedActivity.this, "app_id")).addParams("data", params
                .toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                mMProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                mMProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equals("100000")) {
                        // The whole response is parsed again with Gson into the entity, whose data
                        // part holds the id and member count.
                        quanziInfoNoEntitym = new Gson().fromJson(response,
                                QuanziInfoNoEntity.class);
                        group_id = quanziInfoNoEntitym.getData().getId();
                        groupCount = quanziInfoNoEntitym.getData().getCurrent_member_count();
                        // Header text shows the member count, e.g. 12 members gives "此圈子共12人".
                        mTvGroupCount.setText("此圈子共"+groupCount+"人");
                    } else if (status.equals("600001")) {
                        MyApplication.loginOut();
                    } else {
                        Toast.makeText (SendGroupRedActivity.this, jsonObject.getString ("msg").toString(), Toast
                                .LENGTH_LONG).show ();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
