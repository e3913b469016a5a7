/*
 * Shows a web page of intention brokers for one house in the Tencent SDK WebView and lets that
 * page call back into the app. onCreate binds the views and then runs initView. initView reads the
 * "tabIdx", "is_master" and "house_id" extras, sets the title and the team button, and configures
 * the WebView. It then writes cookies through setCookie before loading the "/#/intentionBroker"
 * route. The page calls WebAppInterface to open a chat, a friend-request screen or a dialing
 * dialog, and every onResume asks the page to run refreshData().
 */
package com.dorsarex.sevendoor.houses.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.houses.bean.IntentionBrokerInfoEntity;
import com.dorsarex.sevendoor.messagefriend.NearbyAddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.PopPhone;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.DbUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 名称：意向经纪人
 */
public class IntentionBrokerActivity extends BaseActivity {

    /**
     * Views are filled by ButterKnife.bind in onCreate, and IntentionBrokerActivity_ViewBinding
     * assigns them directly, so they can't be private.
     */
    @BindView(R.id.id_webview)
    WebView mWebView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;

    /**
     * Tab index from the "tabIdx" extra; it only reaches the page as a cookie, and if the extra is
     * missing the cookie is "tabIdx=null".
     */
    String mtabIdx;
    /**
     * Lazily created local database handle, written by sendNews.
     */
    DbUtils dbUtils;

    /**
     * Selects the header: "1" shows the title with a team-management button, "2" hides the button,
     * and any other value leaves the header as the layout has it.
     */
    String is_master;//1 超管 2 普通

    private DbUtils getDbUtils() {
        if (dbUtils == null) {
            dbUtils = DbUtils.create(this);
        }
        return dbUtils;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intention);
        // Binding has to come before initView, which uses every bound view.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        initView();
    }

    public void initView() {

        // Called for its side effect, so that dbUtils exists before the page can call sendNews.
        getDbUtils();

        mtabIdx = getIntent().getStringExtra("tabIdx");
        is_master = getIntent().getStringExtra("is_master");

        if (is_master.equals("1")) {
            mTvTitle.setText("意向经纪人（超管）");
            mTvPublish.setVisibility(View.VISIBLE);
            mTvPublish.setText("团队管理");
        } else if (is_master.equals("2")) {
            mTvTitle.setText("意向经纪人");
            mTvPublish.setVisibility(View.GONE);
        }


        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);    //支持内容重新布局
        mWebSettings.setUseWideViewPort(true);    //将图片调整到适合webview的大小
        mWebSettings.setGeolocationEnabled(true);    // 启用地理定位
        mWebSettings.setSupportZoom(false);     // 不支持缩放
        mWebSettings.setDisplayZoomControls(false);     // 隐藏原生的缩放控件
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setJavaScriptEnabled(true);

        // Cookies are written before loadUrl below, so the first request to the page already
        // carries them.
        setCookie();

        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染的优先级
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);         // 缩放至屏幕的大小

        // Remote web debugging is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // The page reaches sendNews, greetSub and callMobile under the JavaScript name "android".
        mWebView.addJavascriptInterface(new WebAppInterface(), "android");

        mWebView.loadUrl(AppConstant.WEBVIEW + "/#/intentionBroker");
        mWebView.requestFocus();

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goTeamIntent = new Intent(IntentionBrokerActivity.this, InBrokerTeamActivity.class);
                // The team screen gets type "5" and the same house_id this activity received.
                goTeamIntent.putExtra("type", "5");
                goTeamIntent.putExtra("house_id", getIntent().getStringExtra("house_id"));
                startActivity(goTeamIntent);
            }
        });

    }

    /**
     * Clears session cookies so values from an earlier visit don't carry over, then sets three
     * separate cookies on AppConstant.WEBVIEW. These are the token from the "app_id" preference
     * (an empty string if unset), house_id and tabIdx. For example, a house_id extra of "42" gives
     * the cookie "house_id=42".
     */
    void setCookie() {
        String houseIdCookie = "house_id=" + getIntent().getStringExtra("house_id");
        String tabIdxCookie = "tabIdx=" + mtabIdx;

        CookieManager cookieManager = CookieManager.getInstance();
        // API 21 and above use removeSessionCookies and flush; older versions use
        // removeSessionCookie and sync through CookieSyncManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);

            cookieManager.flush();//强制写入cookie
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(AppConstant.WEBVIEW, "token=" + PreferencesUtils.getString(this, "app_id", ""));
        cookieManager.setCookie(AppConstant.WEBVIEW, houseIdCookie);
        cookieManager.setCookie(AppConstant.WEBVIEW, tabIdxCookie);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView together with the activity stops its page work while the activity is
        // in the background.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        // Posted to the WebView's queue, and run on each resume, so returning from chat or the
        // team screen makes the page reload its data through its refreshData function.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:refreshData()");// 调用js中的refreshData方法

            }
        });
    }

    /**
     * Bridge object handed to the page; each method takes a string passed from JavaScript.
     */
    public class WebAppInterface {
        @JavascriptInterface
        public void sendNews(String params) {
            // params is JSON describing one broker; its fields are copied into a UserInfo2 row.
            IntentionBrokerInfoEntity newsInfoEntity = new Gson().fromJson(params, IntentionBrokerInfoEntity.class);
            try {
                UserInfo2 users = new UserInfo2();
                users.setPortrait(newsInfoEntity.getFavicon());
                users.setNick(newsInfoEntity.getNickName());
                users.setPhone(newsInfoEntity.getPhone());
                // Appending "" turns the level value into its string form.
                users.setLevel(newsInfoEntity.getLevel() + "");
                users.setFlag("1");
                users.setIs_broker_detail(newsInfoEntity.getIs_broker_detail() + "");
                users.setIs_broker_v(newsInfoEntity.isIs_broker_v());
                // Saves or updates the broker's profile in the local database; any exception is
                // printed and the chat is still opened.
                dbUtils.saveOrUpdate(users);
            } catch (Exception e) {
                e.printStackTrace();
            }
            /**
             * 跳转聊天界面
             */
            if (!TextUtils.isEmpty(newsInfoEntity.getPhone())) {
                // Chat opens only for a non-empty phone, which serves as the chat user id.
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("userid", newsInfoEntity.getPhone());
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void greetSub(String params) {
            IntentionBrokerInfoEntity newsInfoEntity = new Gson().fromJson(params, IntentionBrokerInfoEntity.class);

            Bundle bundle = new Bundle();
            // The broker_uid is sent under the key "phone", alongside the record id and the type
            // "share_greet".
            bundle.putString("phone", newsInfoEntity.getBroker_uid());//申请加好友的用户
            bundle.putString("id", newsInfoEntity.getId());
            bundle.putString("type", "share_greet");
            ReadyGo.readyGo(getContext(), NearbyAddVerifyActivity.class, bundle);
        }

        @JavascriptInterface
        public void callMobile(String phone) {
            //发起拨打电话的请求
            PopPhone popPhone = new PopPhone(mContext, phone);
            // The listener is attached after show. The give_up_tv button dials through a "tel:"
            // URI, and give_up_no only closes the dialog.
            popPhone.show();
            popPhone.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.give_up_tv) {
                        popPhone.dismiss();
                        RingUp.getInstance().call(IntentionBrokerActivity.this, "tel:" + phone, phone, "");
                    } else if (view.getId() == R.id.give_up_no) {
                        popPhone.dismiss();
                    }
                }
            });
        }


    }
}
