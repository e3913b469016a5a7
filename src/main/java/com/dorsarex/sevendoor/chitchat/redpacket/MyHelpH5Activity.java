/*
 * Shows one of two help pages in a WebView loaded from the server, chosen by the "type" intent
 * extra. A value of "1" gives the title 常见问题, any other value gives 玩法介绍, and the value is
 * appended to the page path. Links open inside the same WebView. Both the title-bar back icon and
 * the back key step back through the page history before closing the activity.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.jaeger.library.StatusBarUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 我的红包帮助h5
 */
public class MyHelpH5Activity extends AppCompatActivity {

    @BindView(R.id.id_webview)
    WebView mIdWebview;
    @BindView(R.id.message_list_goBack)
    ImageView mMessageListGoBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.red_title)
    LinearLayout mRedTitle;
    @BindView(R.id.anniu)
    TextView mAnniu;
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_help_h5);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this,null);
        type=getIntent().getStringExtra("type");
        if (type.equals("1")){
        mTitle.setText("常见问题");
        } else{
            mTitle.setText("玩法介绍");
        }
        // The LOAD_NO_CACHE call further down overrides this, and that is the mode in effect when
        // the page loads.
        mIdWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        WebSettings webSettings = mIdWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //是否在webview加载时显示缩放控件
        webSettings.setBuiltInZoomControls(false);
        //适应显示屏大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        //开启DOM缓存
        webSettings.setDomStorageEnabled(true);
        mIdWebview.requestFocus();
        mIdWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mIdWebview.loadUrl(Urls.WEB_SERVER_PATH + "v3/3353/android/" + type);
        //重写点击事件
        mIdWebview.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps every link inside this WebView rather
            // than handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // handler.cancel() stops loading a page whose certificate check failed, so such
                // pages are not shown.
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
            }
        });
            mMessageListGoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
     //判断webview是否能够返回
                    if (mIdWebview.canGoBack()){
                        mIdWebview.goBack();
                    }else {
                        finish();
                    }
                }
            });
    }

   //重写webview 返回键的拦截
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // With no history, finish() is called and the event still goes on to super, so the
            // default back handling runs as well.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mIdWebview.canGoBack()) { // 表示按返回键时的操作
                    mIdWebview.goBack(); // 后退
                    return true; // 已处理
                } else {
                    finish();
                }
            }
            return super.onKeyDown(keyCode, event);
        }
}
