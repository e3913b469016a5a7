/*
 * Loads a url from the intent into a WebView set up for media, with a fixed title and a back
 * button that finishes, and passes the activity's pause and resume on to the WebView.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

/**
 * A building's live broadcast or video: the page at the url of extra "info_url", played in place.
 */
public class FloorLiveActivity extends AppCompatActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        ((TextView) findViewById(R.id.main_title)).setText("楼盘直播");
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = (WebView) findViewById(R.id.id_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // DOM storage is off by default; pages that use localStorage or sessionStorage need it on.
        mWebView.getSettings().setDomStorageEnabled(true);
        // Without this, WebView holds back media playback until the user touches the page.
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        String url = getIntent().getStringExtra("info_url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Asks the WebView to pause what it can, such as animations, while the activity is not in
        // front; onResume reverses it.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }
}
