/*
 * Shows the withdrawal agreement page for the user's city in a Tencent X5 WebView, with a back
 * button that closes the screen. onCreate sets the layout, binds the views and then calls
 * initView. initView configures the WebView, loads the page and installs a client that stops every
 * link from navigating inside the view.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MyWalletAgreentActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.login_title)
    RelativeLayout mLoginTitle;
    @BindView(R.id.id_webview)
    WebView mIdWebview;

    public void initView() {
        // Cached content is served whenever present, even if stale, and the network is used only
        // when nothing is cached.
        mIdWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        WebSettings settings = mIdWebview.getSettings();

        settings.setBlockNetworkImage(false);
        //设置适应Html5 重点是这个设置
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(true);

        settings.setAppCacheEnabled(true);

        settings.setBuiltInZoomControls(true);

        settings.setAppCachePath(getCacheDir().getAbsolutePath());

        String cityId = PreferencesUtils.getString(this, "city_id");
        // The URL ends with the city id from preferences, so each city is served its own agreement
        // page.
        mIdWebview.loadUrl(AppConstant.DECORATEHTML + "wap/dec/with_agreement/" + cityId);


        mIdWebview.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // mailto, geo and tel links go to whichever system app handles a VIEW intent; all
                // other links are dropped, because the method returns true either way.
                if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {

                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // No app on the device handles this link.
                    }

                }


                return true;//返回true，链接不会在当前WebView中加载
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
                super.onReceivedSslError(view, handler, e);
                //证书错误时取消加载
                handler.cancel();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_agreent);
        ButterKnife.bind(this);
        // initView has to follow bind because it reads mIdWebview straight away.
        initView();

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
