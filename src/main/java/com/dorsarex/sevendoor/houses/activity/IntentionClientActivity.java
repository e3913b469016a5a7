/*
 * Opens the interested-clients web page of a building in a WebView and lets that page start phone
 * calls. onCreate sets the title from the "is_master" extra, hides the publish text and enables
 * script and DOM storage. It then stores the token, "house_id" and "tabIdx" as cookies on the
 * WebView host before loading the url. It registers WebAppInterface under the name "android" so
 * page script can reach callMobile.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;

/**
 * 名称：意向客户. The web page of a building's interested clients; it reads the token, extra
 * "house_id" and extra "tabIdx" from cookies. Extra "is_master" "1" (super admin) titles it so.
 */
public class IntentionClientActivity extends AppCompatActivity {
    WebView mWebView;
    ImageView mIvBack;
    TextView mTvTitle;
    TextView mTvPublish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intention_client);
        ButterKnife.bind(this);
        // The extra is read as a raw object so both the String "1" and the Integer 1 match,
        // because String.valueOf turns either into "1". A missing value becomes "null" and gets
        // the plain title.
        Object isMaster = getIntent().getExtras() == null ? null : getIntent().getExtras().get("is_master");
        mTvTitle.setText("1".equals(String.valueOf(isMaster)) ? "意向客户（超管）" : "意向客户");
        mTvPublish.setVisibility(View.GONE);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // Registered before loadUrl so the object is in place when the page's scripts run.
        mWebView.addJavascriptInterface(new WebAppInterface(), "android");
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(AppConstant.WEBVIEW, "token=" + PreferencesUtils.getString(this, "app_id", ""));
        cookieManager.setCookie(AppConstant.WEBVIEW, "house_id=" + getIntent().getStringExtra("house_id"));
        cookieManager.setCookie(AppConstant.WEBVIEW, "tabIdx=" + getIntent().getStringExtra("tabIdx"));
        // flush is available from API 21 on and persists the cookies before the page requests
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        }
        mWebView.loadUrl(AppConstant.WEBVIEW + "/#/intentionClient");
    }

    /** Called by page script under the name "android". */
    public class WebAppInterface {
        @JavascriptInterface
        public void callMobile(String phone) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }
}
