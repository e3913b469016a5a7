/*
 * Shows a red packet that someone else sent in chat, together with a link to the sender's promoted
 * content. onCreate binds the views, reads the chat message from the intent and sends one POST
 * request keyed by the packet id stored on that message. A successful response fills
 * companyRedEntity and the views. The look-company click handler reads that entity to choose which
 * screen to open, so before such a response arrives, or if it never does, the entity stays null
 * and that click does nothing.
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
import com.dorsarex.sevendoor.chitchat.redpacket.base.CompanyRedEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SingeOwerSendParams;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.home.HomeImageActivity;
import com.dorsarex.sevendoor.houses.activity.FloorParameterActivity;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

/**
 * 其他人发的红包的详情
 */
public class LookCompanyRedActivity extends AppCompatActivity {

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
    @BindView(R.id.text_over)
    TextView mTextOver;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_money_use)
    TextView mTvMoneyUse;
    @BindView(R.id.text_look)
    TextView mTextLook;
    @BindView(R.id.look_conmpany)
    TextView mLookConmpany;
    @BindView(R.id.linear_money_count)
    LinearLayout mLinearMoneyCount;

    /**
     * Shown while the details request runs. It is dismissed in both onError and onResponse, so any
     * finished request hides it.
     */
    MProgressDialog mMProgressDialog;

    /**
     * Chat message passed in as the parcelable extra "message". The request reads the packet id
     * from its attribute s_red_packet_id, so the activity expects this extra to be present.
     */
    EMMessage message;

    /**
     * Parsed server response. It stays null until a reply with status 100000 and non-empty data is
     * parsed, and the look-company click handler checks it.
     */
    CompanyRedEntity companyRedEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_company_red);
        // Must follow setContentView, because binding looks views up in the window's decor view.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        mTitle.setText("红包详情");
        mMProgressDialog = new MProgressDialog(this, true);
        message = getIntent().getParcelableExtra("message");
        // Starts the request before any listener is attached. The result arrives later through a
        // callback, so the click handlers must cope with companyRedEntity still being null.
        singeOtherSendInfoHttp();

        mTvMoneyUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LookMyRedActivity without extras.
                Intent intent = new Intent(LookCompanyRedActivity.this, LookMyRedActivity.class);
                startActivity(intent);
            }
        });

        mMessageListGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLookConmpany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyRedEntity != null && companyRedEntity.getData() != null) {
                    // third_show_type picks the destination: "1" opens a house detail by id, "2"
                    // shows one image with its size, and "3" opens a web page. Any other value
                    // does nothing.
                    if (companyRedEntity.getData().getBonus_info().getThird_show_type().equals("1")) {
                        Intent intent = new Intent(LookCompanyRedActivity.this, PanXiangqingInfo.class);
                        intent.putExtra("id", companyRedEntity.getData().getBonus_info().getThird_show_house_id());
                        startActivity(intent);
                    } else if (companyRedEntity.getData().getBonus_info().getThird_show_type().equals("2")) {
                        Intent intent = new Intent(LookCompanyRedActivity.this, HomeImageActivity.class);
                        intent.putExtra("img_url", companyRedEntity.getData().getBonus_info().getThird_show_img());
                        // Width and height arrive as strings and are parsed here. A non-numeric
                        // value makes Integer.valueOf throw NumberFormatException.
                        intent.putExtra("width", Integer.valueOf(companyRedEntity.getData().getBonus_info().getThird_show_img_width()));
                        intent.putExtra("height", Integer.valueOf(companyRedEntity.getData().getBonus_info().getThird_show_img_height()));
                        startActivity(intent);
                    } else if (companyRedEntity.getData().getBonus_info().getThird_show_type().equals("3")) {
                        // For type "3", a null or empty URL leaves the click without effect.
                        if (companyRedEntity.getData().getBonus_info().getThird_show_url() != null && !companyRedEntity.getData().getBonus_info().getThird_show_url().equals("")) {
                            Intent intent = new Intent(LookCompanyRedActivity.this, FloorParameterActivity.class);
                            intent.putExtra("info_url", companyRedEntity.getData().getBonus_info().getThird_show_url());
                            intent.putExtra("where", "lookred");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取其他人的红包信息
     */
    public void singeOtherSendInfoHttp() {
        mMProgressDialog.show();
        SingeOwerSendParams params = new SingeOwerSendParams();
        // The packet id comes from the message's custom attribute and is null when that attribute
        // is absent. params.toString() becomes the body sent as the "data" form field.
        params.setBonus_id(message.getStringAttribute("s_red_packet_id", null));
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3340/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        mMProgressDialog.dismiss();
                        Toast.makeText(LookCompanyRedActivity.this, "网络请求失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        mMProgressDialog.dismiss();
                        try {
                            JSONObject mJsonObject = new JSONObject(response);
                            // Status 100000 means success, 600001 logs the user out, and any other
                            // status shows the server's msg as a toast.
                            if (mJsonObject.getString("status").equals("100000")) {
                                // Only non-empty data is parsed. A missing data key makes
                                // getString throw, which lands in the catch block below.
                                if (mJsonObject.getString("data") != null && !mJsonObject.getString("data").equals("")) {
                                    mJsonObject.getJSONObject("data").getString("red_status");
                                    // Maps the whole response, not just data, so CompanyRedEntity
                                    // mirrors the top-level JSON with data nested inside it.
                                    companyRedEntity = new Gson().fromJson(response, CompanyRedEntity.class);
                                    mTvMoneySender.setText(companyRedEntity.getData().getBonus_info().getLeave_msg());
                                    Glide.with(LookCompanyRedActivity.this).load(companyRedEntity.getData().getBonus_info().getThird_head_img()).into(mIvAvatar);
                                    mLookConmpany.setText("去看看" + companyRedEntity.getData().getBonus_info().getThird_title());
                                    // red_status decides the body. "2" shows the amount received
                                    // and the wallet links, while "3" and "5" hide those and show
                                    // an expired or all-taken notice. Other values leave the
                                    // layout as inflated.
                                    if (companyRedEntity.getData().getRed_status().equals("2")) {
                                        mLinearMoneyCount.setVisibility(View.VISIBLE);
                                        mTvMoneyUse.setVisibility(View.VISIBLE);
                                        mTextLook.setVisibility(View.VISIBLE);
                                        // Prefixing "" turns the received money into text whatever
                                        // type the getter returns; for example, 1.5 becomes "1.5".
                                        mTvMoney.setText("" + companyRedEntity.getData().getBonus_info().getReceive_money());
                                    } else if (companyRedEntity.getData().getRed_status().equals("3")) {
                                        mLinearMoneyCount.setVisibility(View.GONE);
                                        // INVISIBLE keeps these views' space in the layout, while
                                        // the amount row is removed entirely with GONE.
                                        mTvMoneyUse.setVisibility(View.INVISIBLE);
                                        mTextLook.setVisibility(View.INVISIBLE);
                                        mTextOver.setVisibility(View.VISIBLE);
                                        mTextOver.setText("手慢了,红包已经过期了");
                                    } else if (companyRedEntity.getData().getRed_status().equals("5")) {
                                        mLinearMoneyCount.setVisibility(View.GONE);
                                        mTvMoneyUse.setVisibility(View.INVISIBLE);
                                        mTextLook.setVisibility(View.INVISIBLE);
                                        mTextOver.setVisibility(View.VISIBLE);
                                        mTextOver.setText("手慢了,该红包已被抢光");
                                    }

                                }

                            } else if (mJsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(LookCompanyRedActivity.this, mJsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
