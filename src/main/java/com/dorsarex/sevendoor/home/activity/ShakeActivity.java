/*
 * Shows a shake campaign page in an in-app WebView and builds its address from Intent extras plus
 * a stored app_id. onCreate binds the views, sets the title, enables JavaScript and then loads the
 * built URL. Back presses step through the page's own history before leaving the activity.
 */
package com.dorsarex.sevendoor.home.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.jaeger.library.StatusBarUtil;

/**
 * 楼盘摇一摇活动页: 活动的网页, 带上 campaign_id, house_id, detail_id 和登录的 app_id;
 * "shake_shake" 为 "yes" 表示是摇手机进来的. 标题是楼盘名 house_name.
 */
public class ShakeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.shake_webview)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String houseName = getIntent().getStringExtra("house_name");
        // The title falls back to a fixed text when house_name is null or empty.
        tvTitle.setText(TextUtils.isEmpty(houseName) ? "摇一摇" : houseName);

        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        // appendQueryParameter encodes each value. shake_shake equal to "yes" sends shake=1, and
        // any other value, or none, sends shake=0.
        String url = Uri.parse(AppConstant.WEBVIEW + "/#/shake").buildUpon()
                .appendQueryParameter("campaign_id", getIntent().getStringExtra("campaign_id"))
                .appendQueryParameter("house_id", getIntent().getStringExtra("house_id"))
                .appendQueryParameter("detail_id", getIntent().getStringExtra("detail_id"))
                .appendQueryParameter("shake", "yes".equals(getIntent().getStringExtra("shake_shake")) ? "1" : "0")
                .appendQueryParameter("app_id", PreferencesUtils.getString(this, "app_id"))
                .build().toString();
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous page while history exists. Only from the first page does it
        // close the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
