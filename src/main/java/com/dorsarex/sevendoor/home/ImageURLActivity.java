/*
 * Shows one web page in a Tencent X5 WebView, with the address taken from the "h5url" extra of the
 * launching intent. Links followed from the page load in the same view. A page with a certificate
 * error is cancelled. A download is handed to whatever app takes an ACTION_VIEW intent for its
 * URL. The activity forwards pause and resume to the WebView, and tears it down in onDestroy. The
 * back view closes the activity.
 */
package com.dorsarex.sevendoor.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * h5网页
 */

public class ImageURLActivity extends BaseActivity {
    @BindView(R.id.goback)
    ImageView mGoback;

    /**
     * Found by id in onCreate instead of through ButterKnife, and set to null at the end of
     * onDestroy.
     */
    private WebView mWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_app);
        // Must run after setContentView, because the goback view it binds lives in the layout set
        // on the line above.
        ButterKnife.bind(this);
        mWv = (WebView) findViewById(R.id.wv);
        WebSettings settings = mWv.getSettings();
        // A cached copy of a resource is used even when expired, and the network is used only when
        // no cached copy exists.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        Intent intent = getIntent();
        String h5url = intent.getStringExtra("h5url");
        mWv.loadUrl(h5url);
        mWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//网页跳转  表示按钮所跳转的页面
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器打开
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Cancels the request, so a page whose certificate fails is not shown.
                handler.cancel();
            }
        });
        mWv.setWebChromeClient(new WebChromeClient() {
            // Only calls the default handler; the page title is not used anywhere.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mWv.setDownloadListener(new MyWebViewDownLoadListener());
    }

    @OnClick(R.id.goback)
    void goback() {
        finish();
        mWv.reload();
        mWv.goBack();
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // The download URL becomes the data of an ACTION_VIEW intent, and the system picks the
            // app that opens it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);//直接打开系统浏览器
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the activity's pause through to the WebView.
        mWv.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the activity's resume through to the WebView.
        mWv.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears listeners, then destroys the view and drops the field, so nothing may use mWv
        // after this method.
        mWv.loadUrl("about:blank");//告诉webview 不要加载
        mWv.reload();   //刷新webview
        mWv.goBack();   //返回
        mWv.stopLoading();  //停止加载
        mWv.setWebChromeClient(null);   //置空监听事件
        mWv.setWebViewClient(null);
        mWv.destroy();  //回收
        mWv=null;
    }
}
