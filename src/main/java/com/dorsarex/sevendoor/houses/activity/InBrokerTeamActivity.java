/*
 * Opens the team-management web page for a building's interested brokers in a WebView. Before
 * loading the url it stores three cookies on the WebView host: the saved token and the "house_id"
 * and "type" extras. The page can then read them on its first request. The back button only
 * finishes the activity.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;

/**
 * Team management of a building's interested brokers (the super admin's page): the web page gets
 * the token, extra "house_id" and extra "type" as cookies, as the interested-brokers page does.
 */
public class InBrokerTeamActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        ((TextView) findViewById(R.id.main_title)).setText("团队管理");
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.id_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Cookies are set before loadUrl so the first page request already carries them. A missing
        // extra is concatenated as the text "null", e.g. "type=null".
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(AppConstant.WEBVIEW, "token=" + PreferencesUtils.getString(this, "app_id", ""));
        cookieManager.setCookie(AppConstant.WEBVIEW, "house_id=" + getIntent().getStringExtra("house_id"));
        cookieManager.setCookie(AppConstant.WEBVIEW, "type=" + getIntent().getStringExtra("type"));
        // CookieManager.flush exists from API 21 (Lollipop) on; it writes the cookies to storage
        // before the page loads. Older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        }
        webView.loadUrl(AppConstant.WEBVIEW + "/#/intentionBroker/team");
    }
}
