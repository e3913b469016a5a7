/*
 * Shows the page from the "info_url" extra in a WebView, with the share button hidden and a title
 * chosen by the "where" extra. Every link followed on the page loads inside the same view, and the
 * back button just finishes the activity.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class FloorParameterActivity extends BaseActivity {


    @BindView(R.id.id_webview)
    WebView idWebview;
    @BindView(R.id.goback)
    ImageView goback;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.share)
    ImageView mShare;
    String info_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webwiew_parameters);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        info_url = getIntent().getStringExtra("info_url");
        // Only "lookred" gets the detail title; any other or missing value gets the default title.
        if ("lookred".equals(getIntent().getStringExtra("where"))){
            mainTitle.setText("详情");
        }else {
            mainTitle.setText("楼盘参数");
        }

        mShare.setVisibility(View.INVISIBLE);
        // 支持缓存
        idWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Scripts are enabled. The cache mode set just above serves any cached copy, even an
        // expired one, before going to the network.
        idWebview.getSettings().setJavaScriptEnabled(true);
        idWebview.loadUrl(info_url);// 加载网址
        idWebview.setWebViewClient(new WebViewClient() {
            // Loading the url here and returning true keeps every navigation inside this WebView,
            // including tel: or mailto: links, instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        idWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @OnClick(R.id.goback)
    void goback() {
        finish();
    }

}
