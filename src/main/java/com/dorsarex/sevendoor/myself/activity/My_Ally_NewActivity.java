/*
 * Shows the user's ally totals, per-level counts, award money and an invite QR code, all loaded
 * from the server when the screen opens. Each level row opens My_Ally_NewInfoActivity with a page
 * extra. The share button fetches invite data and shows it in a popup, and the right-hand title
 * text opens a rules web page. Both requests post with a Bearer header built from the stored
 * app_id preference. Each reads "status" from the raw JSON before parsing with Gson: "100000"
 * means success and "600001" calls MyApplication.loginOut.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.base.MyAllyEntity2;
import com.dorsarex.sevendoor.commonality.base.MyAllyParams2;
import com.dorsarex.sevendoor.commonality.base.Two_Dimension;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.houses.activity.FloorPanParameterActivity;
import com.dorsarex.sevendoor.myself.encoding.EncodingHandler;
import com.dorsarex.sevendoor.popupwindow.PopTwoDimension;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName:我的盟友
 */
public class My_Ally_NewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.money_num)
    TextView moneyNum;
    @BindView(R.id.one_num)
    TextView oneNum;
    @BindView(R.id.two_num)
    TextView twoNum;
    @BindView(R.id.three_num)
    TextView threeNum;
    @BindView(R.id.share)
    TextView share;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    List<Fragment> list = new ArrayList<>();
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;

    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;

    /**
     * Rebuilt from each successful share response, so every tap creates a new popup from fresh
     * server data.
     */
    PopTwoDimension popTwoDimension;
    Two_Dimension two_Dimension;
    @BindView(R.id.publish_hint_tv)
    TextView publishHintTv;
    @BindView(R.id.scrollView)
    PublishScrollView scrollView;

    String self_invite;
    BrokerEntity brokerEntity;// 经纪人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_newally);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        // Both extras come from the launching intent and are null when it did not supply them.
        self_invite = getIntent().getStringExtra("self_invite");
        brokerEntity = (BrokerEntity) getIntent().getSerializableExtra("brokerEntity");
        mTextTitle.setText("我的盟友");
        mTextRight.setVisibility(View.VISIBLE);
        mTextRight.setText("规则");
        initGuide();
        initData();
        addViewListener();
        publishHintTv.setText(R.string.my_ally_new);
        scrollView.init(this);

    }

    private void initGuide() {
        // The guide's label is taken from the stored app_id value, so NewbieGuide tells this guide
        // apart per stored id.
        String label = PreferencesUtils.getString(this, "app_id");
        NewbieGuide.with(this)
                .setLabel(label)
                .addGuidePage(
                        GuidePage.newInstance().
                                setLayoutRes(R.layout.layout_myseven_three)
                                .setBackgroundColor(0xb3333333)
                )
                .show();

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Only page 1 is requested. The params object is turned into text by toString and sent as
        // the "data" form field in http.
        MyAllyParams2 params = new MyAllyParams2();
        params.setPage(1);
        http(params.toString());
    }


    /**
     * 添加各种监听
     */
    private void addViewListener() {
        mTitleImgBack.setOnClickListener(this);
        mTextRight.setOnClickListener(this);
        llOne.setOnClickListener(this);
        llThree.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        share.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The three level rows share one target screen and differ only in the "page" extra: "one",
        // "two" or "three".
        switch (v.getId()) {
            case R.id.ll_one:
                Intent one = new Intent(this, My_Ally_NewInfoActivity.class);
                one.putExtra("page", "one");
                startActivity(one);
                break;
            case R.id.ll_two:
                Intent two = new Intent(this, My_Ally_NewInfoActivity.class);
                two.putExtra("page", "two");
                startActivity(two);
                break;
            case R.id.ll_three:
                Intent three = new Intent(this, My_Ally_NewInfoActivity.class);
                three.putExtra("page", "three");
                startActivity(three);
                break;
            case R.id.share:
                Utils.count(getContext(), "my_myallyshareqrcode");
                getTwo_Dimension();
                break;
            case R.id.text_right:
                Utils.count(getContext(), "my_myallyrule");
                Intent intent = new Intent(this, FloorPanParameterActivity.class);
                intent.putExtra("type", "ally_rule");
                // The rules page address is built from the server base path, and the type extra
                // marks it as the ally rule page.
                intent.putExtra("info_url", Urls.WEB_SERVER_PATH + "v3/3209/android");
                startActivity(intent);
                break;
            case R.id.title_img_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取邀请二维码
     */
    public void getTwo_Dimension() {
        // Sends no form fields, only the Authorization header; the invite data comes back in the
        // response.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3008/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Status is compared as a string. If the key is missing, getString
                            // throws and the catch below only logs it.
                            if (jsonObject.getString("status").equals("100000")) {
                                Gson gson = new Gson();
                                two_Dimension = gson.fromJson(response, Two_Dimension.class);
                                // The popup takes the url, title, describe and logo fields from
                                // data and is anchored to the share view.
                                popTwoDimension = new PopTwoDimension(My_Ally_NewActivity.this
                                        , two_Dimension.getData().getUrl()
                                        , two_Dimension.getData().getTitle()
                                        , two_Dimension.getData().getDescribe()
                                        , two_Dimension.getData().getLogo());
                                popTwoDimension.show(share);
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                ToastMessage.showCustomDialog(My_Ally_NewActivity.this, jsonObject.getString("msg"));
                            }


                        } catch (Exception e) {
                            // Any parse or field failure is only printed, so the user sees no
                            // popup and no message.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // An unknown-host failure says 网络异常; every other error asks to retry.
                        if (e instanceof UnknownHostException) {
                            ToastMessage.showCustomDialog(My_Ally_NewActivity.this, "网络异常");
                        } else {
                            ToastMessage.showCustomDialog(My_Ally_NewActivity.this, "网络请求失败，请稍后重试");
                        }
                    }
                });
    }

    public void http(String data) {
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3017/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only "100000" fills the views and only "600001" logs out; any other
                            // status leaves the views unchanged.
                            if (jsonObject.getString("status").equals("100000")) {
                                Gson gson = new Gson();
                                MyAllyEntity2 myAllyEntity = gson.fromJson(response, MyAllyEntity2.class);
                                // If the counts are numeric, they are added before the trailing ""
                                // turns the result into text. For example, counts of 2, 3 and 4
                                // show as 9, while the per-level fields below show 2, 3 and 4.
                                num.setText(myAllyEntity.getData().getFirstCount() + myAllyEntity.getData().getSecondCount() + myAllyEntity.getData().getThirdCount() + "");
                                moneyNum.setText(myAllyEntity.getData().getAwardsMoney() + "");
                                oneNum.setText(myAllyEntity.getData().getFirstCount() + "");
                                twoNum.setText(myAllyEntity.getData().getSecondCount() + "");
                                threeNum.setText(myAllyEntity.getData().getThirdCount() + "");
                                Bitmap bitmap = null;
                                String content = myAllyEntity.getData().getQrcode();

                                // Encodes the server's qrcode string into a 200-size QR bitmap. A
                                // WriterException skips setting the image and is caught below.
                                bitmap = EncodingHandler.createQRCode(content, 200);
                                img.setImageBitmap(bitmap);
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
