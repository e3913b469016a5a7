/*
 * Base activity for the chat screens that wires up shared lifecycle behaviour. It covers optional
 * enter and exit animations chosen by subclass hooks, one progress dialog per activity, a loading,
 * empty and error view switcher bound when setContentView runs, keyboard hiding on outside
 * touches, and an authorized POST helper. onCreate passes intent extras to the getBundleExtras
 * hook, records the activity with MyApplication, and builds a network observer that forwards to
 * onNetworkConnected and onNetworkDisConnected. Rx subscriptions added through addTomSubscriptions
 * are released together in onDestroy. Subclasses customize behaviour by overriding protected
 * hooks, most of which default to doing nothing or returning false or null.
 */
package com.dorsarex.sevendoor.chitchat;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.activity.base.NetChangeObserver;
import com.dorsarex.sevendoor.publish.activity.base.NetworkUtil;
import com.dorsarex.sevendoor.publish.popupwindow.ProgressDialog;
import com.dorsarex.sevendoor.publish.util.DelayHandle;
import com.dorsarex.sevendoor.publish.view.loading.VaryViewHelperController;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends EaseBaseActivity implements ActivityAssistMethods{
    /**
     * Static, so every instance shares it; each onCreate overwrites it with its own simple class
     * name, so it holds the name of the most recently created activity.
     */
    protected static String TAG_LOG ;
    protected Context mContext = null;
    protected Map<String , Object> mParams  = new HashMap<String, Object>() ;
    /**
     * Unsubscribed in onDestroy; after that a CompositeSubscription unsubscribes anything added to
     * it straight away, so work added after destruction does not keep running.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Created lazily by showProgressDialog and reused afterwards, so each activity has at most one
     * dialog.
     */
    private ProgressDialog mProgressDialog ;
    /**
     * Stays null unless getLoadingTargetView returns a view while setContentView(int) runs; every
     * show* method and restore throw while it is null.
     */
    private VaryViewHelperController mVaryViewHelperController =null;
    protected NetChangeObserver mNetChangeObserver = null ;
    protected InputMethodManager mInputManager;
    /**
     * Built near the end of onCreate with this activity, so it is null before then.
     */
    protected RxPermissions rxPermissions;
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the chosen enter animation applies to the transition into
        // this activity.
        transitionAnim();
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.getSerializable("user");
        }
        Bundle extras = getIntent().getExtras() ;
        if ( extras != null ) {
            // Called before mContext and TAG_LOG are set, so an override must not rely on either
            // of them.
            getBundleExtras(extras );
        }

        mContext = this;
        MyApplication.addActivity(this);
        TAG_LOG = getClass().getSimpleName();
        // Only forwards the connect and disconnect callbacks to the overridable hooks below; this
        // class never registers it anywhere.
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetworkUtil.NetType type) {
                super.onNetConnected(type);
                BaseActivity.this.onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                super.onNetDisConnect();
                BaseActivity.this.onNetworkDisConnected();
            }
        };

        // 权限
        rxPermissions = new RxPermissions(this);
    }

    /**
     * 判断权限是否授予
     *
     * @param permName 申请的权限名称
     * @return 已授予返回true
     */
    public boolean checkPermission(String permName) {
        return ActivityCompat.checkSelfPermission(this, permName) == PackageManager.PERMISSION_GRANTED;
    }

    protected void getBundleExtras(Bundle extras) {
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window is torn down, which avoids a leaked-window
        // error.
        dismissProgressDialog();
        super.onDestroy();
        mSubscriptions.unsubscribe();
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the closing window's keyboard, then applies the exit animation;
        // overridePendingTransition has to follow finish to affect this transition.
        hintKeyBroad();
        transitionAnim() ;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Only this overload binds the loading controller, so the target view must already exist
        // in the inflated layout, and layouts set through other setContentView overloads get no
        // loading states.
        initVaryViewHelperController() ;
    }

    /**
     * 关闭软键盘
     */
    protected void hintKeyBroad() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null) {
            //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化VaryViewHelperController
     */
    protected void initVaryViewHelperController() {
        // getLoadingTargetView is called twice here, so an override should return the same view on
        // both calls.
        if (getLoadingTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
    }

    /**
     * 与 {@link #toggleOverridePendingTransition()} 配合使用
     */
    private void transitionAnim() {
        // Both hooks are off by default; a subclass that returns true must also return a non-null
        // mode, because a switch on a null enum throws NullPointerException.
        if (toggleOverridePendingTransition()) {
            switch (getOverridePendingTransitionMode()) {
                case LEFT:
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    break;
                case RIGHT:
                    overridePendingTransition(R.anim.right_in, R.anim.right_out);
                    break;
                case TOP:
                    overridePendingTransition(R.anim.top_in, R.anim.top_out);
                    break;
                case BOTTOM:
                    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
                    break;
                case SCALE:
                    overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
                    break;
                case FADE:
                    overridePendingTransition(R.anim.app_fade_in, R.anim.image_fade_out);
                    break;
                case FADE_AND_SCALE:
                    overridePendingTransition(R.anim.fade_and_scale_in, R.anim.fade_and_scale_out);
                    break;
            }
        }
    }

    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }



    @Override
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        // Skips show when the dialog is already visible, so overlapping requests do not stack
        // calls.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    public void showLoading() {
        showLoading(null);
    }

    @Override
    public void showLoading(String msg) {
        // Null here means getLoadingTargetView returned null when setContentView(int) ran, so a
        // loading state is treated as a setup error rather than silently ignored.
        if(mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }else {
            mVaryViewHelperController.showLoading(getContext(),msg);
        }
    }

    @Override
    public void showEmpty() {
        // Passes an empty message, whereas showEmpty(listener) passes null; the controller decides
        // how each case is displayed.
        showEmpty("");
    }

    @Override
    public void showEmpty(String msg) {
        showEmpty(msg, null);
    }

    @Override
    public void showEmpty(View.OnClickListener onClickListener) {
        showEmpty(null, onClickListener);
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener) {
        if(mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }else {
            mVaryViewHelperController.showEmpty(msg,onClickListener);
        }
    }

    @Override
    public void showEmpty(int img, String msg, View.OnClickListener onClickListener) {
        if(mVaryViewHelperController == null)
            throw new IllegalArgumentException("You must return a right target view for loading");
        else
            mVaryViewHelperController.showEmpty(img,msg,onClickListener);
    }

    @Override
    public void showEmptyImg(int img, String msg, View.OnClickListener onClickListener) {
        if(mVaryViewHelperController == null)
            throw new IllegalArgumentException("You must return a right target view for loading");
        else
            mVaryViewHelperController.showEmptyImg(img,msg,onClickListener);
    }

    @Override
    public void showError() {
        showError("");
    }

    @Override
    public void showError(View.OnClickListener onClickListener) {
        showError("",onClickListener);
    }

    @Override
    public void showError(String msg) {
        showError(msg,null);
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
        if(mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }else {
            mVaryViewHelperController.showError(msg,onClickListener);
        }
    }

    @Override
    public void showCustomView(View view) {
        if(mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }else {
            mVaryViewHelperController.showCustomView(view);
        }
    }

    @Override
    public void showNetworkError() {
        showNetworkError(null);
    }

    @Override
    public void showNetworkError(View.OnClickListener onClickListener) {
        if(mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }else {
            mVaryViewHelperController.showNetworkError(onClickListener);
        }
    }

    @Override
    public void restore() {
        if(mVaryViewHelperController == null) {
            throw new IllegalArgumentException("未初始化mVaryViewHelperController");
        }else {
            mVaryViewHelperController.restore();
        }
    }

    /**
     * 获得需要进行可加载内容布局替换的视图，比如当界面需要在加载网络数据的时候显示一个加载的进度条，
     * 而当获取数据之后，重新显示内容的时候，而需要重写此方法，返回 一个View
     *
     * @return 目标视图，默认为null
     */
    protected View getLoadingTargetView() {
        // Must return a view that exists once the layout is inflated, because it is read inside
        // setContentView(int).
        return null;
    }


    @Override
    public Context getContext() {
        // Null until onCreate has run.
        return mContext;
    }

    /**
     * 设置状态栏背景状态
     *
     * @param on 是否开启透明状态栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setTranslucentStatus(boolean on) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                // Example: on true ORs the translucent-status bit into the existing flags; on
                // false masks out only that bit and leaves every other flag unchanged.
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            // The edited params take effect only once they are written back to the window.
            win.setAttributes(winParams);
        }
    }

    //弹出软键盘

    public void popupInputMethodWindow() {
        //延迟250毫秒后弹出
        DelayHandle.delay(250, new Runnable() {
            @Override
            public void run() {
                // toggleSoftInput flips the current state, so if the keyboard is already showing
                // this call hides it.
                mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //弹出软键盘的代码
               mInputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    //隐藏软键盘
    protected void dismissInputManager() {
        // Requires a focused view; getCurrentFocus returns null otherwise and the next line would
        // throw.
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        mInputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Empty hook; subclasses override it to react when the network observer reports a disconnect.
     */
    protected void onNetworkDisConnected() {

    }

    /**
     * Empty hook; subclasses override it to react to a connection and its network type.
     */
    protected void onNetworkConnected(NetworkUtil.NetType type) {

    }

    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE, FADE_AND_SCALE
    }

    /**
     * 重写，每次都将资源配置重置为默认值
     *
     * @return 使用默认配置的资源
     */
    @Override
    public Resources getResources() {
        // Runs on every resource lookup, applying a fresh default Configuration (font scale 1.0
        // among others) to the shared Resources, so system settings such as larger text do not
        // alter the app's layouts.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
    /**
     * 是否在dispatchTouchEvent中处理隐藏软键盘的功能
     *
     * @return 默认为true
     */
    protected boolean hasAddDispatchTouchEvent() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击输入框以外的区域时隐藏软键盘
        if (hasAddDispatchTouchEvent() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Acts only when an EditText holds focus and is attached to a window; other focused
            // views never trigger keyboard hiding here.
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null
                    && getCurrentFocus() instanceof EditText) {
                Rect rect = new Rect();

                // A touch inside any exempt view returns early, so tapping, for example, a button
                // beside the input keeps the keyboard open.
                if (mHideSoftInputExceViews != null) {
                    for (View view : mHideSoftInputExceViews) {
                        view.getGlobalVisibleRect(rect);
                        if (rect.contains((int) ev.getX(), (int) ev.getY())) {
                            return super.dispatchTouchEvent(ev);
                        }
                    }
                }

                // Compares the touch point with the focused field's visible rectangle; a tap
                // outside it hides the keyboard.
                getCurrentFocus().getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getX(), (int) ev.getY())) {
                    if (mInputManager == null) {
                        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    mInputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // The event is always dispatched normally, so hiding the keyboard never swallows the tap.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Views that subclasses add here are exempt from the outside-touch keyboard hiding; the list
     * starts empty.
     */
    List<View> mHideSoftInputExceViews = new ArrayList<View>();


    protected void getData(String flag, String data, final StringCallback callback) {
        // POSTs to the server path plus flag, with the body in a single "data" field and an
        // Authorization bearer header read from the "app_id" preference; the response goes
        // straight to callback.
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id", ""))
                .url(Urls.WEB_SERVER_PATH + flag)
                .addParams("data", data)
                .build()
                .execute(callback);
    }

    public void addTomSubscriptions(Subscription subscription) {
        // Everything added here is unsubscribed together in onDestroy.
        mSubscriptions.add(subscription);
    }
}
