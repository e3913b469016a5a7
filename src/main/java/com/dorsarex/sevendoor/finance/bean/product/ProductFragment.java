/*
 * Shows a product list web page inside a WebView and links it to native screens. After the view is
 * bound, initViewsAndEvents registers for EventBus and sets up the WebView in order: settings,
 * cleared session cookies plus a token cookie, a JavaScript bridge named android, then the page
 * load. A later FCompanyEntity event only asks the loaded page to refresh, and the bridge methods
 * open FinanceActivity with a page route. onDestroyView undoes the registration, the WebView and
 * the binding.
 */
package com.dorsarex.sevendoor.finance.bean.product;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;
import com.dorsarex.sevendoor.home.activity.FinanceActivity;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductFragment extends BaseFragment {

    @BindView(R.id.id_webview)
    WebView mWebView;

    String url;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_layout, null, false);

        // mWebView stays null until this bind, and initView dereferences it; the Unbinder is kept
        // so onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so this must run once per view.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * setCookie runs before loadUrl so the first request carries the token. Example: stored
     * company id 12 and is_master true load WEBVIEW +
     * /#/finEdition/myProd?company_id=12&is_master=true&from=finance; a missing id leaves
     * company_id empty.
     */
    public void initView() {
        WebSettings webSettings = mWebView.getSettings();
        // 设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置不能缩放
        webSettings.setSupportZoom(false);
        // 隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 打开js支持
        webSettings.setJavaScriptEnabled(true);
        //设置cookie
        setCookie();
        // 设置渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);//使能DOM存储API
        webSettings.setLoadWithOverviewMode(true);
        // Remote debugging of the page is turned on only when the app's debuggable flag is set.
        WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // 交互
        mWebView.addJavascriptInterface(new WebAppInterface(), "android");
        // 加载url
        mWebView.loadUrl(AppConstant.WEBVIEW + "/#/finEdition/myProd?company_id=" + PreferencesUtils.getString(getContext(), "ComPany_id", "") + "&is_master=" + PreferencesUtils.getBoolean(getContext(), "is_master") + "&from=finance");
    }

    /**
     * Clears session cookies, then sets token=<saved app_id, or empty> for the WEBVIEW base URL.
     * Lollipop and newer call removeSessionCookies with no callback and flush to storage; older
     * versions use removeSessionCookie and a CookieSyncManager sync.
     */
    void setCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(AppConstant.WEBVIEW, "token="+PreferencesUtils.getString(getContext(),"app_id", ""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mWebView.destroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted FCompanyEntity; the entity's contents are ignored
     * and the page's own refreshPage() function does the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(FCompanyEntity companyEntity) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:refreshPage()");
            }
        });
    }

    /**
     * 交互类
     */
    public class WebAppInterface {

        /**
         * 去批量操作页
         */
        @JavascriptInterface
        public void toNextManage() {
            Bundle bundle = new Bundle();
            bundle.putString("url", "finEdition/prodManage");
            ReadyGo.readyGo(getContext(), FinanceActivity.class, bundle);
        }

        /**
         * 去详情页
         */
        @JavascriptInterface
        public void toNextDetail(String id) {
            Bundle bundle = new Bundle();
            // Example: id 42 gives the route finEdition/prodDetails/42?from=finance; the id is
            // inserted as given, without URL encoding.
            bundle.putString("url", "finEdition/prodDetails/" + id + "?from=finance");
            ReadyGo.readyGo(getContext(), FinanceActivity.class, bundle);
        }

    }
}
