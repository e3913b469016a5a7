/*
 * Shows an advertisement link full-screen in a Tencent X5 WebView, taking the link from a
 * parcelable AdBean passed in the intent under "ad_bean". Every link tapped inside the page opens
 * in the same view, and a page with an SSL error is cancelled. Back first walks the page history.
 * When there is no history left, or the return icon is tapped, timeOver picks the next screen:
 * MainActivity if a non-empty "app_id" preference exists, otherwise a chat-client logout and the
 * login screen. The WebView's pause, resume and destroy calls follow the activity's own lifecycle.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.LoginActivity;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.hyphenate.chat.EMClient;
import com.jaeger.library.StatusBarUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class AdActivity extends BaseActivity {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * This is the com.tencent.smtt WebView, not android.webkit, so its settings and client types
     * come from that SDK.
     */
    @BindView(R.id.wv_web)
    WebView wvWeb;

    @Override
    public void widgetClick(View v) {
        // Only the return icon is handled; it routes through timeOver so the next screen is chosen
        // before this one closes.
        switch (v.getId()){
            case R.id.news_info_return:
                timeOver();
                finish();
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ad;
    }


    @Override
    public void initView() {
        // The starting intent must carry an AdBean under "ad_bean", because getLink is called on
        // it below without a null check.
        AdBean bean= getIntent().getParcelableExtra("ad_bean");
        WebSettings webSettings = wvWeb.getSettings();
        // Wide viewport together with overview mode makes a desktop-width page scale to fit the
        // screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        //设置存储模式
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //设置支持javascript脚步
        webSettings.setJavaScriptEnabled(true);
        // 让JavaScript自动打开窗口，默认false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSaveFormData(true); // 保存表单数据
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getCacheDir().getAbsolutePath());
        // The client is attached before loadUrl so that the very first navigation and its
        // redirects already go through mClient.
        wvWeb.setWebViewClient(mClient);
        String url = bean.getLink();
        wvWeb.loadUrl(url);
        // The page's own title is ignored and a fixed heading is shown instead; the null check
        // covers a title callback that arrives after the views have been released.
        wvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mainTitle != null) {
                    mainTitle.setText("详情页");
                }
            }
        });
    }

    @Override
    public void doBusiness() {

    }
    @Override
    public void setListener() {
        newsInfoReturn.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(this, null);
    }
    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // activity is still valid.
        if (wvWeb != null)
            wvWeb.destroy();
        super.onDestroy();
    }
    private WebViewClient mClient = new WebViewClient() {
        // Returning true after loading the URL here keeps every followed link inside this WebView
        // instead of handing it to an external browser.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        // Calling cancel on the handler stops the load, so a page whose certificate fails never
        // displays.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            handler.cancel();
        }
    };
    /**
     * A non-null, non-empty "app_id" counts as logged in: the network layer is re-initialised and
     * MainActivity opens with "operaing" set to 3. Anything else, including an empty string, logs
     * out of the chat client, clears "phone" and opens LoginActivity.
     */
    private void timeOver(){
        if(PreferencesUtils.getString(AdActivity.this,"app_id") != null
                && !PreferencesUtils.getString(AdActivity.this,"app_id").equals("")){
            String account = PreferencesUtils.getString(AdActivity.this,"app_id");
            NetWork.init();
            finish();
            Intent intent = new Intent(AdActivity.this,MainActivity.class);
            intent.putExtra("operaing",3);
            startActivity(intent);
        }else {
            EMClient.getInstance().logout(true);
            PreferencesUtils.putString(AdActivity.this, "phone", "");
            Intent intent = new Intent(AdActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Pause and resume are forwarded to the WebView so that page timers and media follow the
        // activity state.
        wvWeb.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        wvWeb.onResume();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // With history (A then B, now showing B), back returns to A; only when canGoBack is false
        // does the activity leave through timeOver.
        if (wvWeb.canGoBack()) {
            wvWeb.goBack();
        } else {
            timeOver();
            finish();
        }
    }
}
