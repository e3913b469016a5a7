/*
 * Hosts the app's web page in a fragment and keeps that page on the house chosen elsewhere in the
 * app. Sticky HouseBean events drive it. The first one after the view is created loads the page
 * for that house. Later HouseBean events, and counselor add or delete events, call the page's
 * toggleHouse script instead of reloading. The page calls back through a JavaScript bridge named
 * "android" to dial a number, open a chat or open a greeting screen. Each of those actions runs on
 * the web view's thread, and only while the loaded page shares scheme, host and port with
 * AppConstant.WEBVIEW.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.houses.bean.IntentionBrokerInfoEntity;
import com.dorsarex.sevendoor.messagefriend.AddCouseBean;
import com.dorsarex.sevendoor.messagefriend.NearbyAddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.PopPhone;
import com.dorsarex.sevendoor.myself.workteam.BuyerBean;
import com.dorsarex.sevendoor.myself.workteam.CounselorsBean;
import com.dorsarex.sevendoor.myself.workteam.DeleteCouselorBean;
import com.dorsarex.sevendoor.myself.workteam.HouseBean;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.base.BaseFragment;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StepFragment extends BaseFragment {

    @BindView(R.id.mWebview)
    WebView mWebView;

    Unbinder unbinder;
    /**
     * Only the first HouseBean after the view is created loads the page; later ones switch the
     * house inside the already-loaded page.
     */
    private boolean is_oneLoad = true;
    /**
     * House id last sent to the page. It is -1 until a house is recorded, and onAddCouslerResult
     * re-sends whatever it holds.
     */
    private int checkedID = -1;
    /**
     * Created lazily by getDbUtils, which initView calls. After that, openChat uses the field
     * directly.
     */
    DbUtils dbUtils;

    private DbUtils getDbUtils() {
        if (dbUtils == null) {
            dbUtils = DbUtils.create(getContext());
        }
        return dbUtils;
    }

    @Override
    public void initView() {
        // Registration also delivers any sticky HouseBean already posted. onDestroyView
        // unregisters, so each view lifetime gets its own subscription.
        EventBus.getDefault().register(this);
        initViews();
        getDbUtils();
    }

    /**
     * Sets the web view up for the app page. JavaScript, DOM storage and window.open are on, and
     * the cache is not used, so each load goes to the network. Zoom is off and the "android"
     * bridge is attached.
     */
    private void initViews() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        // 允许使用js调用地理位置api
        webSettings.setGeolocationEnabled(true);
        webSettings.setSupportZoom(false);//禁止缩放
        webSettings.setDisplayZoomControls(false);//缩放控制条
        webSettings.setBuiltInZoomControls(true);// 启用内置缩放

        webSettings.setJavaScriptEnabled(true);// 支持js
        // The token cookie is written here, before any page is loaded, so the first request can
        // carry it.
        setCookie();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 开启js window.open()
        webSettings.setPluginState(WebSettings.PluginState.ON); // 打开插件支持

        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);

        // Remote debugging of page content is only switched on when the installed app is flagged
        // debuggable.
        WebView.setWebContentsDebuggingEnabled(
                (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mWebView.addJavascriptInterface(new WebAppInterfaces(), "android");
        mWebView.requestFocus();
    }

    /**
     * Clears all session cookies, then stores "token=" followed by the app_id saved in
     * preferences, scoped to the AppConstant.WEBVIEW URL.
     */
    void setCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Lollipop and later use removeSessionCookies with flush. Earlier versions need
        // removeSessionCookie plus a CookieSyncManager sync.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        String string = PreferencesUtils.getString(getContext(), "app_id", "");
        String cookie = "token=" + string;
        cookieManager.setCookie(AppConstant.WEBVIEW, cookie);
    }


    /**
     * True only when the current URL has the same scheme, host and port as AppConstant.WEBVIEW;
     * path, fragment and query are ignored. A view with no URL yet counts as not the app page, and
     * so does a page reached on another host.
     */
    private static boolean isAppPage(WebView webView) {
        String url = webView.getUrl();
        if (url == null) return false;
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(AppConstant.WEBVIEW);
        return TextUtils.equals(page.getScheme(), base.getScheme())
                && TextUtils.equals(page.getHost(), base.getHost())
                && page.getPort() == base.getPort();
    }

    /**
     * Bridge calls arrive off the UI thread, so the action is posted to the web view. The origin
     * check runs at that later moment, which covers a navigation that happens in between. Nothing
     * happens once mWebView has been cleared by unbinding.
     */
    private void runForAppPage(final Runnable action) {
        final WebView webView = mWebView;
        if (webView == null) return;
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (isAppPage(webView)) {
                    action.run();
                }
            }
        });
    }

    private class WebAppInterfaces {

        @JavascriptInterface
        public void greetCallSub(final String phone) {
            runForAppPage(new Runnable() {
                @Override
                public void run() {
                    showCallPop(phone);
                }
            });
        }

        /**
         * The give_up_tv button closes the dialog and dials through RingUp with a "tel:" URI built
         * from the page's number. The give_up_no button only closes the dialog.
         */
        private void showCallPop(final String phone) {
            final PopPhone popPhone = new PopPhone(mContext, phone);
            popPhone.show();
            popPhone.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.give_up_tv) {
                        popPhone.dismiss();
                        RingUp.getInstance().call(getContext(), "tel:" + phone, phone, "");
                    } else if (view.getId() == R.id.give_up_no) {
                        popPhone.dismiss();
                    }
                }
            });
        }

        @JavascriptInterface
        public void greetMsg(final String string) {
            runForAppPage(new Runnable() {
                @Override
                public void run() {
                    openChat(string);
                }
            });
        }

        /**
         * Parses the page's JSON into a broker entity and saves it as a UserInfo2 chat contact
         * with flag "1"; level and detail flag are turned into strings. It then opens ChatActivity
         * with the phone number as "userid". A failed save is only logged, and no chat opens when
         * the phone is empty.
         */
        private void openChat(String string) {
            //处理聊天
            IntentionBrokerInfoEntity fromJson = new Gson().fromJson(string, IntentionBrokerInfoEntity.class);
            try {
                UserInfo2 mUserInfo = new UserInfo2();
                mUserInfo.setPortrait(fromJson.getFavicon());
                mUserInfo.setNick(fromJson.getNickName());
                mUserInfo.setPhone(fromJson.getPhone());
                mUserInfo.setLevel(""+fromJson.getLevel());
                mUserInfo.setFlag("1");
                mUserInfo.setIs_broker_detail(""+fromJson.getIs_broker_detail());
                mUserInfo.setIs_broker_v(fromJson.isIs_broker_v());
                dbUtils.saveOrUpdate(mUserInfo);//将聊天对象保存到数据库
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(fromJson.getPhone())) {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("userid", fromJson.getPhone());
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void sayHello(final String string) {
            runForAppPage(new Runnable() {
                @Override
                public void run() {
                    openGreet(string);
                }
            });
        }

        /**
         * Starts NearbyAddVerifyActivity with broker_uid under the key "phone", the entity id
         * under "id" and the type "visit_house_greet".
         */
        private void openGreet(String string) {
            IntentionBrokerInfoEntity mModel = new Gson().fromJson(string, IntentionBrokerInfoEntity.class);
            Bundle params = new Bundle();
            params.putString("phone", mModel.getBroker_uid());
            params.putString("id", mModel.getId());
            params.putString("type", "visit_house_greet");
            ReadyGo.readyGo(getContext(), NearbyAddVerifyActivity.class, params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView( inflater, container, savedInstanceState);
        // Binds mWebView from the inflated layout; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public int bindLayout() {
        return R.layout.step_fragment;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Resetting means the next view creation loads the page again instead of calling
        // toggleHouse on a page that no longer exists.
        is_oneLoad = true;
    }

    /**
     * Sticky, so a house chosen before this fragment registered still arrives. Example: a first
     * event for house 42 loads AppConstant.WEBVIEW + "/#/treadManage/42". A later event for house
     * 57 runs toggleHouse('57') in the page already loaded.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHouseSelected(HouseBean categoryBean) {
        //房源选择器
        if (categoryBean == null) return;
        int checkedHouseID = categoryBean.getHouses_id();

        if (is_oneLoad) {
            checkedID = checkedHouseID;
            mWebView.loadUrl(AppConstant.WEBVIEW + "/#/treadManage" + "/" + checkedHouseID);
            is_oneLoad = false;
        } else {
            reqeustConsultant(checkedHouseID);
        }
    }

    private void reqeustConsultant(int checkedHouseID) {
        // The id is recorded before the script call so that an add-counselor result later re-sends
        // the same house.
        checkedID = checkedHouseID;
        reqeustConsultants(checkedID);
    }

    /**
     * 切换房源
     *
     * @param checkedHouseID 被切换到的房源ID
     */
    private void reqeustConsultants(int checkedHouseID) {
        final WebView webView = mWebView;
        // Posted to the view's message queue. The script receives the id as a quoted string, and
        // the value it returns is ignored.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:toggleHouse('" + checkedHouseID + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        });

    }

    /**
     * A counselor deletion carries its own house id, which becomes the current house before the
     * page is told to switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCouselor(DeleteCouselorBean bean) {
        if (bean == null) return;
        reqeustConsultant(bean.getCheckedHouseID());
    }

    /**
     * Re-sends the current house so the page refreshes after a counselor is added. If no house has
     * been recorded yet, this sends -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCouslerResult(AddCouseBean bean) {
        reqeustConsultant(checkedID);
    }

    //网页可回退时回退，否则发出CounselorsBean事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(BuyerBean bean) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // Posted sticky, so a subscriber that registers later still receives it.
            EventBus.getDefault().postSticky(new CounselorsBean());
        }
    }
}
