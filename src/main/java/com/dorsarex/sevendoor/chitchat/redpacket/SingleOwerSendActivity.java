/*
 * Shows the details of a one-to-one chat red packet named by the chat message passed in the
 * launching Intent. onCreate binds the views, reads the "message" extra, sets the title and then
 * calls singleOwerSendRedHttp. That method posts the packet id to the server and, on success,
 * fills the header and possibly a single receiver row, choosing the layout from the returned
 * red_status. message and mMProgressDialog must be set before the request starts, because the
 * request reads the packet id from message and shows the dialog. Two click listeners either open
 * LookOutRedActivity or close the screen.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * 这个是个人查看七点门单聊红包的详情
 */

public class SingleOwerSendActivity extends AppCompatActivity {
    /**
     * View fields are assigned by ButterKnife.bind in onCreate and stay null until that call.
     */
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
    @BindView(R.id.tv_money_status)
    TextView mTvMoneyStatus;
    @BindView(R.id.status_layout)
    LinearLayout mStatusLayout;

    @BindView(R.id.iv_item_avatar_icon)
    CircleImageView mIvItemAvatarIcon;
    @BindView(R.id.tv_money_to_user)
    TextView mTvMoneyToUser;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_item_money_amount)
    TextView mTvItemMoneyAmount;
    @BindView(R.id.tv_best_icon)
    TextView mTvBestIcon;
    /**
     * Row for the single receiver; it is made visible only when red_status is "2" and hidden for
     * every other status.
     */
    @BindView(R.id.relave_list)
    RelativeLayout mRelaveList;
    @BindView(R.id.text_look)
    TextView mTextLook;
    @BindView(R.id.tv_money_use)
    TextView mTvMoneyUse;//查看红包流向
    /**
     * Shown when the request starts and dismissed in both onError and onResponse.
     */
    MProgressDialog mMProgressDialog;

    /**
     * Taken from the "message" Intent extra in onCreate; singleOwerSendRedHttp reads the packet id
     * attribute from it.
     */
    EMMessage message;//收到的message;
    /**
     * Each entity is parsed from the whole response in one red_status branch, so only the one for
     * the branch taken is set.
     */
    SingeOwerOutDataEntity mSingeOwerOutDataEntity;
    SingeOwerYiReviceEntity mSingeOwerYiReviceEntity;
    SingeOwerNotReviceEntity mSingeOwerNotReviceEntity;

    /**
     * ButterKnife.bind must run after setContentView and before any view field is used; the
     * request is sent last because it needs the dialog and message.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_ower_send);//单聊
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        mMProgressDialog = new MProgressDialog(this, true);
        message = getIntent().getParcelableExtra("message");
        //TODO:单个发的。
        mTitle.setText("红包详情");
        // The request runs on every onCreate, so recreating the activity sends it again.
        singleOwerSendRedHttp();

        mTvMoneyUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LookOutRedActivity with no extras, so that screen gets no packet id from
                // here.
                Intent mIntent = new Intent(SingleOwerSendActivity.this, LookOutRedActivity.class);
                startActivity(mIntent);
            }
        });

        mMessageListGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Sends the packet id as the form field "data", with a Bearer token read from preferences key
     * "app_id". onError only dismisses the dialog and shows a toast; onResponse parses the JSON
     * and updates the views.
     */
    public void singleOwerSendRedHttp() {
        mMProgressDialog.show();
        SingeOwerSendParams mSingeOwerSendParams = new SingeOwerSendParams();
        // If the attribute is missing, the default null becomes the bonus id.
        mSingeOwerSendParams.setBonus_id(message.getStringAttribute("s_red_packet_id", null));
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3336/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id"))
                .addParams("data", mSingeOwerSendParams.toString())//添加申请参数。
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                mMProgressDialog.dismiss();
                Toast.makeText(SingleOwerSendActivity.this, "网络请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response) {
                // The dialog is dismissed first so it closes whatever the parse outcome is.
                mMProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "100000" renders the packet, "600001" calls MyApplication.loginOut, and any
                    // other status shows the server's "msg" text.
                    if (jsonObject.getString("status").equals("100000")) {
                        // A missing "data" key makes getString throw, which ends in the catch
                        // below; an empty string skips rendering.
                        if (jsonObject.getString("data") != null && !jsonObject.getString("data").equals("")) {
                            // red_status chooses the entity class: "1" parses as
                            // SingeOwerNotReviceEntity, "2" as SingeOwerYiReviceEntity, and any
                            // other value, such as "3", falls to the else branch.
                            String mStatus = jsonObject.getJSONObject("data").getString("red_status");
                            if (mStatus.equals("1")) {
                                mSingeOwerNotReviceEntity = new Gson().fromJson(response, SingeOwerNotReviceEntity.class);//有则设置没有则不会。
                                // Example: s_count 1 and s_money 5.00 give "1个红包共5.00元,等待对方领取".
                                mTvMoneyStatus.setText(mSingeOwerNotReviceEntity.getData().getBonus_info().getS_count() + "个红包共" + mSingeOwerNotReviceEntity.getData().getBonus_info().getS_money() + "元,等待对方领取");
                                mTvMoneySender.setText(mSingeOwerNotReviceEntity.getData().getBonus_info().getBroker_name() + "的红包");
                                Glide.with(SingleOwerSendActivity.this).load(mSingeOwerNotReviceEntity.getData().getBonus_info().getFavicon()).into(mIvAvatar);
                                // Appending "" turns the value into a String, so a null leave
                                // message shows as the text "null".
                                mTvMoneyAmount.setText(mSingeOwerNotReviceEntity.getData().getBonus_info().getLeave_msg() + "");//这里收到的没有红包数额。
                                mRelaveList.setVisibility(View.GONE);
                            } else if (mStatus.equals("2")) {
                                mSingeOwerYiReviceEntity = new Gson().fromJson(response, SingeOwerYiReviceEntity.class);//有则设置没有则不会。
                                mTvMoneyStatus.setText(mSingeOwerYiReviceEntity.getData().getBonus_info().getS_count() + "个红包共" + mSingeOwerYiReviceEntity.getData().getBonus_info().getS_money() + "元");
                                // Unlike status "1", the sender name appears without the "的红包"
                                // suffix.
                                mTvMoneySender.setText(mSingeOwerYiReviceEntity.getData().getBonus_info().getBroker_name());
                                Glide.with(SingleOwerSendActivity.this).load(mSingeOwerYiReviceEntity.getData().getBonus_info().getFavicon()).into(mIvAvatar);
                                //设置已经领取的红包。
                                mRelaveList.setVisibility(View.VISIBLE);
                                mTvMoneyAmount.setText(mSingeOwerYiReviceEntity.getData().getBonus_info().getLeave_msg() + "");
                                Glide.with(SingleOwerSendActivity.this).load(mSingeOwerYiReviceEntity.getData().getBonus_info().getReceive_favicon()).into(mIvItemAvatarIcon);
                                mTvMoneyToUser.setText(mSingeOwerYiReviceEntity.getData().getBonus_info().getReceive_broker_name());
                                mTvTime.setText(mSingeOwerYiReviceEntity.getData().getBonus_info().getR_time());
                                mTvItemMoneyAmount.setText(mSingeOwerYiReviceEntity.getData().getBonus_info().getReceive_money() + "元");

                                // text_look is hidden only in this branch; the other branches
                                // leave it as the layout sets it.
                                mTextLook.setVisibility(View.GONE);
                            } else {
                                //过期与全部领完。
                                mSingeOwerOutDataEntity = new Gson().fromJson(response, SingeOwerOutDataEntity.class);//有则设置没有则不会。
                                Glide.with(SingleOwerSendActivity.this).load(mSingeOwerOutDataEntity.getData().getBonus_info().getFavicon()).into(mIvAvatar);
                                mTvMoneyAmount.setText(mSingeOwerOutDataEntity.getData().getBonus_info().getLeave_msg() + "");
                                mTvMoneySender.setText(mSingeOwerOutDataEntity.getData().getBonus_info().getBroker_name());
                                // The received counts are fixed zeros. For example, s_count 3 and
                                // s_money 10.00 give "该红包已过期,已领取0/3个,共0.00/10.00元".
                                mTvMoneyStatus.setText("该红包已过期,已领取0/" + mSingeOwerOutDataEntity.getData().getBonus_info().getS_count() + "个,共0.00/"+mSingeOwerOutDataEntity.getData().getBonus_info().getS_money()+"元");
                                mRelaveList.setVisibility(View.GONE);
                            }
                        }

                    } else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    } else {
                        Toast.makeText(SingleOwerSendActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    // Any parse or access error is only printed, so the views keep what they
                    // showed before.
                    e.printStackTrace();
                }

            }

        });
    }


}
