/*
 * Shows one red packet's details by reading a packet id from the launching intent and posting it
 * to the server. Depending on the red_status in the reply, it parses the response into one of
 * three entity types, and only status 2 fills the sender name, avatar, message and amount views.
 * onCreate must store message before calling singeOtherSendInfoHttp, because the id comes from
 * that message when present and from the bonus_id extra otherwise. A tap on mTvMoneyUse opens
 * LookMyRedActivity, and an intent extra decides whether the nearby label is shown.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SingeOwerNotReviceEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SingeOwerOutDataEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SingeOwerSendParams;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SingeOwerYiReviceEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

public class LookOtherRedActivity extends AppCompatActivity {

    @BindView(R.id.message_list_goBack)
    ImageView mMessageListGoBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.red_title)
    LinearLayout mRedTitle;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_money_sender)
    TextView mTvMoneySender;
    @BindView(R.id.tv_money_amount)
    TextView mTvMoneyAmount;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.text_look)
    TextView mTextLook;
    @BindView(R.id.tv_money_use)
    TextView mTvMoneyUse;
    MProgressDialog mMProgressDialog;
    /**
     * Only one of these three entities is set per response, chosen by red_status.
     */
    SingeOwerYiReviceEntity mSingeOwerYiReviceEntity;
    SingeOwerNotReviceEntity mSingeOwerNotReviceEntity;
    SingeOwerOutDataEntity mSingeOwerOutDataEntity;
    /**
     * Intent extra key; when true the nearby_friend_tv label is shown, and it defaults to false.
     */
    public static final String EXTRA_IS_NEARBY = "is_nearby";
    /**
     * Chat message carrying the packet id in its s_red_packet_id attribute; null when the activity
     * was started with a bonus_id extra instead.
     */
    EMMessage message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_other_red);
        // Binds the nine @BindView fields; must follow setContentView.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        mTitle.setText("红包详情");
        mMProgressDialog = new MProgressDialog(this, true);
        // Read before the request below, which takes the packet id from it.
        message = getIntent().getParcelableExtra("message");

        singeOtherSendInfoHttp();

        mTvMoneyUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(LookOtherRedActivity.this, LookMyRedActivity.class);
                startActivity(intent);
            }
        });
        mMessageListGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Looked up directly rather than bound; its visibility is set from the intent on each
        // creation.
        View nearby = findViewById(R.id.nearby_friend_tv);
        if (getIntent().getBooleanExtra(EXTRA_IS_NEARBY, false)) {
            nearby.setVisibility(View.VISIBLE);
        } else {
            nearby.setVisibility(View.GONE);
        }
    }

    //查看别人发的红包
    public void singeOtherSendInfoHttp() {
        mMProgressDialog.show();
        SingeOwerSendParams params = new SingeOwerSendParams();
        // With no message the id comes from the bonus_id extra; otherwise it comes from the
        // message attribute, with null as the fallback when the attribute is missing.
        if (message == null) {
            params.setBonus_id(getIntent().getStringExtra("bonus_id"));
        } else {
            params.setBonus_id(message.getStringAttribute("s_red_packet_id", null));
        }


        // Posts params.toString() as the data form field, with a Bearer token from the app_id
        // preference.
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3337/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Closes the progress dialog and reports the failure; the request is not
                        // retried.
                        mMProgressDialog.dismiss();
                        Toast.makeText(LookOtherRedActivity.this, "网络请求失败", Toast.LENGTH_LONG).show();
                        System.out.println(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        mMProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                // An empty data string leaves all views unchanged.
                                if (jsonObject.getString("data") == null || jsonObject.getString("data").equals("")) {

                                } else {
                                    JSONObject data_jsonObject = jsonObject.getJSONObject("data");
                                    // getString returns a number as its text, so a red_status of 2
                                    // sent as a number still matches "2".
                                    String red_status = data_jsonObject.getString("red_status");
                                    if (red_status.equals("1")) {
                                        // Status 1, like any value other than 2, only parses the
                                        // response; the views keep their layout defaults.
                                        mSingeOwerNotReviceEntity = new Gson().fromJson(response, SingeOwerNotReviceEntity.class);
                                    } else if (red_status.equals("2")) {
                                        mSingeOwerYiReviceEntity = new Gson().fromJson(response, SingeOwerYiReviceEntity.class);
                                        // Status 2 fills the details: the sender name followed by
                                        // 的红包, the avatar via Glide, the leave message and the
                                        // amount; the + "" turns non-string values into text.
                                        mTvMoneySender.setText(mSingeOwerYiReviceEntity.getData().getBonus_info().getBroker_name() + "的红包");
                                        Glide.with(LookOtherRedActivity.this).load(mSingeOwerYiReviceEntity.getData().getBonus_info().getFavicon()).into(mIvAvatar);
                                        mTvMoneyAmount.setText(mSingeOwerYiReviceEntity.getData().getBonus_info().getLeave_msg() + "");
                                        mTvMoney.setText(mSingeOwerYiReviceEntity.getData().getBonus_info().getS_money() + "");
                                    } else {
                                        mSingeOwerOutDataEntity = new Gson().fromJson(response, SingeOwerOutDataEntity.class);
                                    }

                                }

                            } else if (jsonObject.getString("status").equals("600001")) {
                                // Status 600001 hands off to MyApplication.loginOut() instead of
                                // showing a message.
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(LookOtherRedActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Printed after the try block, so the raw reply is logged whether parsing
                        // succeeded or not.
                        System.out.println(response);
                    }
                });
    }


}
