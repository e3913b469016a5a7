/*
 * Shows the user's points screen: after binding views and setting up the title bar, it sends two
 * independent POST requests carrying a bearer token read from preferences, one filling the task
 * list and the other filling the score, today's gain and member level. The list adapter receives
 * mHandler, and each message code from 0 to 5 triggers an action: re-fetching, returning to
 * MainActivity, opening the publish popup over a cropped screenshot, requesting Two_Dimension data
 * for a share popup, or opening the wallet. Taps on the header views open other screens. A retry
 * or sign-in re-runs the whole fetch, so both requests are sent again.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.Two_Dimension;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.houses.activity.FloorPanParameterActivity;
import com.dorsarex.sevendoor.myself.adapter.IntegralNewadapter;
import com.dorsarex.sevendoor.myself.utils.NumberFormatUtil;
import com.dorsarex.sevendoor.myself.workteam.IntegralNewParam;
import com.dorsarex.sevendoor.popupwindow.PopTwoDimension;
import com.dorsarex.sevendoor.publish.popupwindow.PublishStartPagePop;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.severdoor.home.jifenshop.JifenShopActivity;
import com.flyco.dialog.utils.StatusBarUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的七贝
 */
public class My_Integral_NewActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.qibei)
    TextView mQibei;
    @BindView(R.id.tx_grade)
    TextView mTxGrade;
    @BindView(R.id.today_get)
    TextView mTodayGet;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.rl_gz)
    RelativeLayout mRlGz;
    @BindView(R.id.task)
    ListView mTask;

    /**
     * Replaced wholesale by the parsed list on each successful task response rather than appended
     * to, and a fresh adapter is built around it each time.
     */
    private List<IntegralNewParam.DataBean> integralItems = new ArrayList<>();
    IntegralNewadapter mIntegralNewadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_new_integral);
        StatusBarUtil.setTransparentForImageView(My_Integral_NewActivity.this, null);
        // Must follow setContentView, because binding looks up views in the window's decor view;
        // the fields used just below are null until this runs.
        ButterKnife.bind(this);

        mTextRight.setVisibility(View.VISIBLE);
        mTextTitle.setText("我的七贝");
        mTextRight.setText("历史记录");

        initData();
    }

    @Override
    protected View getLoadingTargetView() {
        // Overrides the base class hook by returning placeholder_view from this layout.
        return findViewById(R.id.placeholder_view);
    }

    private void initData() {
        getMyIntegralFromHttp();

    }

    /**
     * 返回
     */
    @OnClick(R.id.title_img_back)
    void goBack() {
        finish();
    }

    /**
     * 积分商城
     */
    @OnClick(R.id.today_get)
    void getToday() {
        // The today's-gain text is the tap target, and it opens JifenShopActivity.
        startActivity(new Intent(My_Integral_NewActivity.this, JifenShopActivity.class));
    }

    /**
     * 七贝明细
     */
    @OnClick(R.id.text_right)
    void goIntegral() {
        // The right title text labelled as history opens My_Integral_Activity.
        startActivity(new Intent(My_Integral_NewActivity.this, My_Integral_Activity.class));
    }

    /**
     * 七贝规则
     */
    @OnClick(R.id.rl_gz)
    void tiazhuan() {
        Intent intent = new Intent(My_Integral_NewActivity.this, FloorPanParameterActivity.class);
        // FloorPanParameterActivity reads these two extras; the URL is the server base path plus
        // this endpoint.
        intent.putExtra("type", "myqibei_rule");
        intent.putExtra("info_url", Urls.WEB_SERVER_PATH + "v3/3211/android");
        startActivity(intent);
    }

    private void getDataFromHttp(final int userId) {
    }

    /**
     * 获取七贝
     */
    private void getMyIntegralFromHttp() {
        // The first of two requests sent back to back without waiting; they can complete in either
        // order, and each updates different views, so no ordering is needed.
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/4065/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(My_Integral_NewActivity.this, "app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The retry listener re-runs this whole method, so both requests are sent
                        // again, not just the one that failed.
                        showNetworkError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getMyIntegralFromHttp();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // Called before the status is checked, so the placeholder is restored
                            // even when the response is not a success.
                            restore();
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");

                            // Any other status, or a missing status key (which throws and is
                            // caught below), leaves the current list unchanged.
                            if (status.equals("100000")) {

                                Gson gson = new Gson();
                                IntegralNewParam param = gson.fromJson(response, IntegralNewParam.class);
                                integralItems = param.getData();
                                // The adapter gets mHandler so its rows can post the message codes
                                // handled in mHandler.
                                mIntegralNewadapter = new IntegralNewadapter(integralItems, My_Integral_NewActivity.this, mHandler);
                                mTask.setAdapter(mIntegralNewadapter);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

        // Second request fills the header; its onError is empty, so a failure leaves the score,
        // gain and level texts as they were.
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3150/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(My_Integral_NewActivity.this, "app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            if (status.equals("100000")) {
                                // getString on a nested object returns its JSON text, which is
                                // parsed again into data2.
                                JSONObject data2 = new JSONObject(jsonObject.getString("data"));
                                String score = data2.getString("score");//七贝
                                mQibei.setText("我的七贝：" + score);
                                String today_score = data2.getString("today_score");//今日获取
                                // Builds one styled line: gray label, the gain in green, then a
                                // gray unit word.
                                mTodayGet.setText(Html.fromHtml("<font color='#333333' size='13'>" + "今日已获取" + "</font>" + "<font color='#00af36' size='13'>" +
                                        today_score + "</font>" + "<font color='#333333' size='13'>" + "七贝" + "</font>"));
                                // The level arrives as a string and is converted to an int before
                                // NumberFormatUtil.formatInteger formats it ahead of the level
                                // suffix.
                                int broker_level = Integer.valueOf(data2.getString("broker_level"));//经纪人等级
                                mTxGrade.setText(NumberFormatUtil.formatInteger(broker_level) + "级会员");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage runs on the UI thread and may touch views; each case records a count tag and
     * then acts, and any code outside 0 to 5 is ignored.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 0:
                    //签到
                    Utils.count(getContext(), "my_mysevenbaymall8taskbuttonssignin");
                    // Re-fetches the tasks and the header so the new score and task states appear.
                    getMyIntegralFromHttp();
                    break;
                case 1:

                    //推荐客户
                    Utils.count(getContext(), "my_mysevenbaymall8taskbuttonsrecommendedcustomer");
                    // Calls MyApplication.removeAll, opens MainActivity and then finishes this
                    // screen.
                    MyApplication.removeAll();
                    Intent intent = new Intent(My_Integral_NewActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                    Utils.count(getContext(), "my_mysevenbaymall8taskbuttonsreleaseproperty");
                    PublishStartPagePop sharePop = new PublishStartPagePop(My_Integral_NewActivity.this);
                    // Cases 2 and 3 differ only in the count tag; both show the same publish popup
                    // over the screenshot from applyBlur.
                    sharePop.show(applyBlur());
                    break;
                case 3:
                    Utils.count(getContext(), "my_mysevenbaymall8taskbuttonspostother");
                    PublishStartPagePop sharePop1 = new PublishStartPagePop(My_Integral_NewActivity.this);
                    sharePop1.show(applyBlur());

                    break;
                case 4:
                    Utils.count(getContext(), "my_mysevenbaymall8taskbuttonsdevelopmentally");
                    // 发展经纪人
                    getTwo_Dimension();
                    break;
                case 5:
                    Utils.count(getContext(), "my_mysevenbaymall8taskbuttonscommission");
                    Intent intent2 = new Intent(My_Integral_NewActivity.this, MyWalletActivity.class);
                    startActivity(intent2);
                    break;
            }
        }

    };


    /**
     * Requests data for the share popup; on success the url, title, describe and logo fields build
     * a PopTwoDimension anchored at mQibei, otherwise the server's msg is shown.
     */
    public void getTwo_Dimension() {
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3008/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(My_Integral_NewActivity.this, "app_id"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // Only an unresolved host shows a message; any other network error passes
                        // silently.
                        if (e instanceof UnknownHostException) { //无网络
                            ToastMessage.showCustomDialog(My_Integral_NewActivity.this, "网络异常");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            if (status.equals("100000")) {
                                Gson gson = new Gson();
                                Two_Dimension two_Dimension = gson.fromJson(response, Two_Dimension.class);
                                PopTwoDimension sharePop = new PopTwoDimension(My_Integral_NewActivity.this, two_Dimension.getData().getUrl(), two_Dimension.getData().getTitle(), two_Dimension.getData().getDescribe(), two_Dimension.getData().getLogo());
                                sharePop.show(mQibei);

                            } else {
                                ToastMessage.showCustomDialog(My_Integral_NewActivity.this, jsonObject.getString("msg"));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * 截取当前窗口（去掉状态栏）作为弹窗背景
     */
    private Bitmap applyBlur() {
        View decorView = getWindow().getDecorView();
        // Clears any earlier cache first, so a second call captures the current screen instead of
        // an old frame.
        decorView.destroyDrawingCache();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap orign = decorView.getDrawingCache();
        int statusBarHeight = StatusBarUtils.getHeight(this);

        // Crops the status bar off the top: on a 1080x1920 window with a 72-pixel status bar, it
        // copies rows 72 to 1919, giving a 1080x1848 bitmap.
        return Bitmap.createBitmap(orign, 0, statusBarHeight, orign.getWidth(), orign.getHeight() - statusBarHeight);

    }


}
