/*
 * Sets a fixed title, wires the back button to finish, and loads one url from the intent into a
 * JavaScript-enabled WebView.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

/**
 * A building's brokerage rule: the page at the url of extra "return_rule".
 */
public class BrokerageRuleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        ((TextView) findViewById(R.id.main_title)).setText("佣金规则");
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.id_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links the page opens inside this WebView instead of passing
        // them to an outside browser app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("return_rule");
        // With no extra the WebView is left blank rather than given a null url.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
