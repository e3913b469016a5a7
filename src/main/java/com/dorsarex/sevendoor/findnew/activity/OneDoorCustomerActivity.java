/*
 * Shows the details of one house-hunting customer, loaded by the id passed in the launching
 * intent. onCreate reads the id and registers with EventBus, then init binds the views and calls
 * refresh, which posts the id to the server through http. The response callback fills the text
 * views, the favourite icon and the rob-customer button, and keeps the parsed entity in
 * mZhaoFangInfoEntity. The share and rob click handlers read their data from mZhaoFangInfoEntity,
 * so they use whatever the last successful load stored. A customer-modify event reloads the page,
 * and onDestroy unregisters from EventBus.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.ZhaoFangInfoEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.uiutile.ChoucangHttp;
import com.dorsarex.sevendoor.findnew.uiutile.Sharefindnew;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 找房客户详情页
 */
public class OneDoorCustomerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key for the customer id, passed as a string; refresh parses it with Integer.valueOf,
     * so it must hold a decimal integer or a NumberFormatException is thrown.
     */
    public static final String EXTRA_ID = "ID";
    public static final String EXTRA_IS_SHOW_MORE = "is_show_more";
    private TextView info_yusuan, info_leixin, info_mianji, info_biezu,
            info_name, info_user, info_typa, info_acreage, info_property,communityNameTv;
    /**
     * Created lazily by the first request and reused by every later refresh.
     */
    private MProgressDialog mMProgressDialog;
    private String id;
    private ImageView shareImg, shoucangImg;
    /**
     * 1 when the customer is favourited, 0 otherwise; loaded from the server and flipped by the
     * favourite click, so the next click sends the opposite request.
     */
    int isFavor = 0;
    /**
     * Starts as an empty entity and is replaced by each response with status "100000".
     */
    ZhaoFangInfoEntity mZhaoFangInfoEntity = new ZhaoFangInfoEntity();
    /**
     * Customer type from the last successful load, inserted into the share message; it stays empty
     * until a load succeeds.
     */
    String shearType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_door_customer);
        // Registration lets modifyEvent receive posts; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        id = intent.getStringExtra(EXTRA_ID);
        init();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted with this tag reloads the details; the payload itself is ignored.
     */
    @Subscriber(tag = "MyPublishPresenterImpl_customer_modify")
    private void modifyEvent(String v) {
        refresh();
    }


    private void init() {
        // 标题栏
        RelativeLayout back = (RelativeLayout) findViewById(R.id.find_new_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView title = (TextView) findViewById(R.id.find_new_title);
        title.setText("客户详情");
        // 分享
        shareImg = (ImageView) findViewById(R.id.find_new_share);
        shareImg.setOnClickListener(this);
        // 收藏
        shoucangImg = (ImageView) findViewById(R.id.find_new_choucang);
        shoucangImg.setOnClickListener(this);

        info_yusuan = (TextView) findViewById(R.id.info_yusuan);
        info_leixin = (TextView) findViewById(R.id.info_leixin);
        info_mianji = (TextView) findViewById(R.id.info_mianji);
        info_biezu = (TextView) findViewById(R.id.info_biezu);
        info_name = (TextView) findViewById(R.id.info_name);
        info_typa = (TextView) findViewById(R.id.type);
        info_acreage = (TextView) findViewById(R.id.acreage);
        info_property = (TextView) findViewById(R.id.property);
        communityNameTv = findViewById(R.id.community_name_tv);

        info_user = (TextView) findViewById(R.id.info_user);

        // The favourite icon is hidden here, yet each load still updates its image from
        // is_favorite.
        findViewById(R.id.find_new_choucang).setVisibility(View.GONE);

        // First load; later loads come from the modify event and the retry buttons.
        refresh();

    }

    /**
     * Parses the stored string id again on every call, so the initial load, the modify event and
     * both retry paths all send the same id.
     */
    private void refresh() {
        http(Integer.valueOf(id));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_new_choucang://收藏
                // Flips isFavor and the icon before the request is sent, so the view changes
                // without waiting for the server; both branches pass the same constant 6 to
                // ChoucangHttp.
                if (isFavor == 0) {
                    isFavor = 1;
                    shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_yes));
                    ChoucangHttp.shoucang(this, Integer.valueOf(id), 6);
                } else {
                    isFavor = 0;
                    shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_no));
                    ChoucangHttp.delect_collect(this, Integer.valueOf(id), 6);
                }
                shoucangImg.invalidate();
                break;
            // Builds the share link from the loaded entity's id and the broker uid stored in
            // preferences, uses the stage name as the title, and puts shearType in the message.
            case R.id.find_new_share://分享
                Sharefindnew.showPopWindow("onedoor_client", this, view, "http://share.example/find/one_customer/" + mZhaoFangInfoEntity.getData().getId() + "?uid=" + PreferencesUtils.getString(this, "broker_uid"),
                        R.mipmap.fangyuan, mZhaoFangInfoEntity.getData().getStage_name(), "有位经纪人在安居通发布了找房客户（" + shearType + "),大家快来联系吧~", mZhaoFangInfoEntity.getData().getBroker_id(), mZhaoFangInfoEntity.getData().getFavicon(), mZhaoFangInfoEntity.getData().getFavicon(), mZhaoFangInfoEntity.getData().getName(), id + "");
                break;
            // This listener is attached only by a successful load of a customer that is not
            // cancelled, so this case runs only after such a load.
            case R.id.rob_customer_tv:
                ReadGoUtil.goOneDoor(this, mZhaoFangInfoEntity.getData().getUid(), mZhaoFangInfoEntity.getData().getId() + "");
                break;
            default:
                break;
        }

    }

    /**
     * 获取详情列表的网络请求
     */
    private void http(int id) {
        // Either way the dialog is shown; the first call constructs it, and later calls reuse the
        // same instance.
        if (mMProgressDialog == null) {
            mMProgressDialog = new MProgressDialog(this, true);
            mMProgressDialog.show();
        } else {
            mMProgressDialog.show();
        }
        // The numeric id is turned back into a string; the ClientParams text becomes the "data"
        // form field, sent with a Bearer token read from the stored app_id.
        ClientParams clientParams = new ClientParams();
        clientParams.setId(id + "");

        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3423/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", clientParams.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On a transport failure, the error view's retry button calls refresh, which sends
                // the whole request again.
                showNetworkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh();
                    }
                });
                mMProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                restore();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Only status "100000" fills the page, and "600001" logs the user out. Any
                    // other status leaves the views as they were, and an unparsable body shows
                    // the error view.
                    if (status.equals("100000")) {

                        Gson gson = new Gson();
                        // Replacing the entity here means the share and rob handlers use the
                        // freshly loaded data.
                        mZhaoFangInfoEntity = gson.fromJson(response, ZhaoFangInfoEntity.class);
                        info_name
                                .setText("客户姓名-"
                                        + mZhaoFangInfoEntity.getData().getStage_name());
                        info_yusuan
                                .setText(mZhaoFangInfoEntity.getData().getBudget());
                        info_leixin.setText(mZhaoFangInfoEntity.getData().getType());
                        shearType = mZhaoFangInfoEntity.getData().getType();
                        info_mianji
                                .setText(mZhaoFangInfoEntity.getData().getAcreage());
                        info_biezu.setText(mZhaoFangInfoEntity.getData().getNote());
                        communityNameTv.setText(mZhaoFangInfoEntity.getData().getIntention_house_name());
                        // By the code, info_typa shows the property field, info_property shows the
                        // area field, and info_acreage further down shows the layout field.
                        info_typa
                                .setText(mZhaoFangInfoEntity.getData().getProperty());
                        info_property
                                .setText(mZhaoFangInfoEntity.getData().getArea());
                        // Syncs the local flag with the server, so the next favourite click sends
                        // the right request.
                        isFavor = mZhaoFangInfoEntity.getData().getIs_favorite();
                        //是否被收藏
                        if (mZhaoFangInfoEntity.getData().getIs_favorite() == 1) {
                            shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_yes));
                        } else {
                            shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_no));
                        }
                        // A cancelled customer gets a disabled-looking button with its listener
                        // removed; otherwise the listener is set to this activity, which routes
                        // clicks to the rob_customer_tv case.
                        TextView robCustomerTv = findViewById(R.id.rob_customer_tv);
                        if (mZhaoFangInfoEntity.getData().isIs_cancelled()) {
                            robCustomerTv.setText("已被抢");
                            robCustomerTv.setBackgroundResource(R.drawable.disable_text);
                            robCustomerTv.setTextColor(getResources().getColor(R.color.text_disable));
                            robCustomerTv.setOnClickListener(null);
                        } else {
                            robCustomerTv.setText("抢客户");
                            robCustomerTv.setOnClickListener(OneDoorCustomerActivity.this);
                            robCustomerTv.setBackgroundResource(R.drawable.one_door_btn_shape);
                            robCustomerTv.setTextColor(getResources().getColor(R.color.white));
                        }
                        info_acreage.setText(mZhaoFangInfoEntity.getData().getLayout());
                        mMProgressDialog.dismiss();
                    } else if(status.equals("600001")){
                        MyApplication.loginOut();
                    }
                    mMProgressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showNetworkError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refresh();
                        }
                    });
                    mMProgressDialog.dismiss();
                }
            }
        });
    }


}
