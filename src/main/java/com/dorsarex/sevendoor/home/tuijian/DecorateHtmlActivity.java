/*
 * Shows one web page for a company inside a WebView, chosen by the "type" and "companyId" extras,
 * with a title matching the type. onCreate binds the views, sets the title, configures the WebView
 * and loads AppConstant.DECORATEHTML + "wap/dec/" + type + "/" + companyId. Both the goback view
 * and the back key step back through web history before closing the activity.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.jaeger.library.StatusBarUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Describe: 装修公司详情
 */
public class DecorateHtmlActivity extends AppCompatActivity {


    @BindView(R.id.main_title)
    TextView mMainTitle;
    @BindView(R.id.goback)
    TextView mGoback;
    @BindView(R.id.id_webview)
    WebView mIdWebview;

    String companyId, type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decorate_h5);
        StatusBarUtil.setTransparentForImageView(DecorateHtmlActivity.this, null);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        companyId = getIntent().getStringExtra("companyId");
        // type must be non-null; a type other than these three leaves the layout's own title text.
        if (type.equals("certificate")) {   //企业证书
            mMainTitle.setText("企业证书");
        } else if (type.equals("decoration")) {  //公司简介
            mMainTitle.setText("公司简介");
        } else if (type.equals("commission-rules")) {    //佣金规则
            mMainTitle.setText("佣金规则");
        }
        // This mode is overwritten by LOAD_NO_CACHE further down, before loadUrl, so pages load
        // without the cache.
        mIdWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 设置 缓存模式
        WebSettings settings = mIdWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        // 启用javascript
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // 启用本地存储
        settings.setDomStorageEnabled(true);
        mIdWebview.requestFocus();
        mIdWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mIdWebview.loadUrl(AppConstant.DECORATEHTML+"wap/dec/" + type + "/" + companyId);
        /*WebViewClient设置*/
        mIdWebview.setWebViewClient(new WebViewClient() {
            // Loading the URL and returning true keeps link navigation inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // Cancelling the handler stops loading any page whose certificate check fails.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel(); // 证书无效时不加载
            }
        });
        mGoback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mIdWebview.canGoBack()) {
                    mIdWebview.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With web history the key is consumed; otherwise finish runs and the event still
            // passes to the superclass.
            if (mIdWebview.canGoBack()) {
                mIdWebview.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
