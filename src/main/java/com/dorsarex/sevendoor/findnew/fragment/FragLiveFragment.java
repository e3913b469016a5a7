/*
 * Hosts a Tencent X5 WebView that shows the web app's live-listing page, seeds it with token and
 * city cookies, and lets page scripts call back into the app. onCreateView inflates and binds the
 * layout, then initView sets up the WebView, registers the "android" bridge and writes cookies
 * before loading the page. Bridge calls (share, play video, play live) move onto the UI thread,
 * pass the getStatus gate, and then show a share popup or start FloorLiveActivity. search() sends
 * a typed keyword into the already loaded page by running its fuzzySearch function.
 */
package com.dorsarex.sevendoor.findnew.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.FindnewSearchActivity;
import com.dorsarex.sevendoor.findnew.entity.LiveShareEntity;
import com.dorsarex.sevendoor.houses.activity.FloorLiveActivity;
import com.dorsarex.sevendoor.myself.pop.ShareErweimaPop;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class FragLiveFragment extends BaseFragment {
    Unbinder unbinder;
    private View view;
    @BindView(R.id.id_webview)
    WebView mWebView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    /**
     * Last keyword given to search(); the posted runnable reads it later on the UI thread, so the
     * field, not a local, carries the value across.
     */
    String ediTextString = "";

    /**
     * Left empty; all setup runs from onCreateView through initView instead.
     */
    @Override
    protected void initViewsAndEvents() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.findnew_live, null, false);
        // Binding must come before initView, which dereferences mWebView and progressBar1; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);// 开启DOM storage API 功能
        webSettings.setDatabaseEnabled(true);//开启database storage API功能
        webSettings.setJavaScriptEnabled(true);//开启 JavaScript

        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小


        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JavaScript自动打开窗口
        webSettings.setSaveFormData(true);//设置webview保存表单数据

        // Registered before loadUrl so scripts on the first page load can already reach
        // sharePlatform, playVideo and playLive through window.android.
        mWebView.addJavascriptInterface(new WebAppInterface(), "android");

        // Cookies are written before loadUrl so the very first request for the page already
        // carries token and city_id.
        setCookie();
        mWebView.loadUrl(AppConstant.WEBVIEW + "/#/findLive");


        mWebView.setWebChromeClient(new WebChromeClient() {

            //进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Only 100 hides the bar; any other value, e.g. 40, shows it and sets it to 40.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar1.setProgress(newProgress);//设置进度值
                }

            }

        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every URL returns true, so the WebView itself never navigates after the first
                // load: mailto:, geo: and tel: links go to an outside app through ACTION_VIEW, and
                // all other links are dropped.
                if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // No app on the device handles this link.
                    }
                } else {
                    return true;
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel();//证书校验失败时拒绝加载
            }
        });
    }


    /**
     * Builds two "name=value" strings from preferences, with city_id falling back to "1" when
     * unset. Session cookies are cleared first (removeSessionCookies plus flush on Lollipop and
     * later, removeSessionCookie plus a CookieSyncManager sync before that), then each cookie is
     * set separately for the base URL, since one setCookie call stores one cookie.
     */
    void setCookie() {


        String token = "token=" + PreferencesUtils.getString(getContext(), "app_id");
        String CITY_ID = "city_id=" + PreferencesUtils.getString(getContext(), "city_id","1");

        CookieManager cookieManager = CookieManager.getInstance();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }

        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(AppConstant.WEBVIEW, token);//写入cookies
        cookieManager.setCookie(AppConstant.WEBVIEW, CITY_ID);//写入cookies

    }

    /**
     * Inner, not static, so its methods can reach getActivity(), mWebView and getStatus(). Bridge
     * methods are called off the UI thread, which is why each one posts its work through
     * runOnUiThread.
     */
    public class WebAppInterface {

        @JavascriptInterface
        public void sharePlatform(final String response) {
            // The check runs on the UI thread because state can change between the bridge
            // call and this run.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean status = getStatus();
                    if (!status) {
                        return;
                    }
                    // The page's string must be JSON that maps onto LiveShareEntity; its url,
                    // title, description and thump feed the popup, which is then anchored to
                    // mWebView.
                    LiveShareEntity entity = new Gson().fromJson(response, LiveShareEntity.class);
                    ShareErweimaPop mSharePop = new ShareErweimaPop(getActivity(),
                            entity.getUrl(),
                            entity.getTitle(),
                            entity.getDescription(),
                            entity.getThump(),
                            "erweima");
                    mSharePop.show(mWebView);
                }
            });

        }

        @JavascriptInterface
        public void playVideo(final String response) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same gate as sharePlatform: when getStatus() is false, no activity is
                    // started.
                    boolean status = getStatus();
                    if (!status) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), FloorLiveActivity.class);
                    // The page's string is passed on unchanged as the info_url extra. playLive comes
                    // here too.
                    intent.putExtra("info_url", response);
                    getContext().startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void playLive(String response) {
            // Delegates, so live and video requests open the same activity with the same extra.
            playVideo(response);
        }
    }

    /**
     * Returns the UserUtils result for this activity, with mWebView passed along; a false result
     * makes each bridge method return without acting.
     */
    public boolean getStatus() {
        return UserUtils.checkAndShowDialog(getActivity(), mWebView);
    }


    @Override
    public void onDestroyView() {
        // Destroyed before unbind, because unbind sets mWebView to null.
        mWebView.destroy();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Stores the keyword and posts the JavaScript call to the WebView's queue, so loadUrl runs on
     * the UI thread even if search() is called from elsewhere.
     */
    public void search(FindnewSearchActivity.SearchEntity entity) {
        ediTextString = entity.searchStr;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                //强制ui主线程去更新语句
                // 转义搜索词，避免破坏JavaScript字符串
                String keyword = ediTextString == null ? "null" : ediTextString.replace("\\", "\\\\")
                        .replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
                mWebView.loadUrl("javascript:fuzzySearch('"+keyword+"')");
            }
        });

    }


}
