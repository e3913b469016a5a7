/*
 * Base for the app's fragments. It runs setup hooks in a fixed order once the view exists, and
 * turns the ViewPager-style visibility hint into first-visible, visible and invisible callbacks.
 * Its loading, empty, error, network-error and custom pages are passed to a
 * VaryViewHelperController, which exists only when a subclass supplies a target view. It also owns
 * a progress dialog, an RxPermissions instance and a CompositeSubscription that are cleaned up in
 * onDestroy, plus a helper that posts to the web server.
 */
package com.dorsarex.sevendoor.publish.fragment.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.popupwindow.ProgressDialog;
import com.dorsarex.sevendoor.publish.view.loading.VaryViewHelperController;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Function: base fragment
 */
public abstract class BaseFragment extends Fragment implements ActivityAssistMethods {
    /**
     * This is static, so it holds the simple class name of the most recently created BaseFragment
     * subclass, shared by all instances.
     */
    protected static String TAG_LOG;
    /**
     * Assigned in onAttach and never cleared, so it is null before attach and kept after detach.
     */
    protected Context mContext = null;
    private VaryViewHelperController mVaryViewHelperController = null;
    /**
     * isPrepared records the first of the two initPrepare calls. The isFirst flags make each
     * first-time event take its own path only once.
     */
    private boolean isPrepared, isFirstResume = true, isFirstVisible = true, isFirstInvisible = true;
    protected Map<String, Object> mParams = new HashMap<>();
    /**
     * Everything added through addTomSubscriptions is unsubscribed together in onDestroy.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Created on the first showProgressDialog call and reused after that.
     */
    private ProgressDialog mProgressDialog;
    private FragmentCallback mCallback;

    /**
     * Null until onCreate runs.
     */
    protected RxPermissions rxPermissions;

    /**
     * 初始化
     */
    protected abstract void initViewsAndEvents();

    /**
     * 第一次不在前台
     */
    protected void onFirstUserInvisible() {
    }

    /**
     * 不在前台
     */
    protected void onUserInvisible() {
    }

    /**
     * 第一次在前台
     */
    protected void onFirstUserVisible() {
    }

    /**
     * 前台
     */
    protected void onUserVisible() {
    }

    /**
     * Hook that runs after views and the loading controller are set up, so an override can already
     * call showLoading; the default does nothing.
     */
    protected void initRequset(){
        return;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 恢复保存的状态
        if (savedInstanceState != null) {
            savedInstanceState.getSerializable("user");
        }
        // getActivity() is available here because onCreate follows onAttach.
        rxPermissions = new RxPermissions(getActivity());
        TAG_LOG = getClass().getSimpleName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes everything at once, which ends pending Rx work tied to this fragment.
        mSubscriptions.unsubscribe();
        dismissProgressDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. Subclass views come first, so getLoadingTargetView can find them. The
        // controller comes next, so that initRequset can show pages. initOk runs last.
        initViewsAndEvents();
        initVaryViewHelperController();
        initRequset();
        // initOk fires only if setCallback was called before this point; a callback set later is
        // never notified.
        if(mCallback != null){
            mCallback.initOk();
        }
    }

    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /**
         * 初始化的时候去加载数据
         */
        initPrepare();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    /**
     * Works as a two-call latch between onActivityCreated and the first visible hint, in either
     * order. With the hint first, it sets isPrepared; onActivityCreated then fires
     * onFirstUserVisible. Reversed, the same happens.
     */
    private synchronized void initPrepare() {
        if (isPrepared) {
            onFirstUserVisible();
        } else {
            isPrepared = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because first visibility is handled by initPrepare. Later
        // resumes report visible only while the hint says visible.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike onResume, this runs on the first pause too, whenever the hint says visible.
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    /**
     * The default of null leaves no controller, so every show* page method throws unless a
     * subclass returns a view.
     */
    protected View getLoadingTargetView() {
        return null;
    }

    public void setCallback(FragmentCallback callback){
        mCallback = callback;
    }

    public interface FragmentCallback{
        void initOk();
    }

    /**
     * Runs from onViewCreated and again from BaseTitleFragment.addView. Each call with a non-null
     * target replaces the earlier controller.
     */
    protected void initVaryViewHelperController() {
        if (getLoadingTargetView() != null)
            mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
    }

    /**
     * Works only while a view exists, since getView() is null before onCreateView returns and
     * after the view is destroyed. The unchecked cast fails with ClassCastException at the
     * caller's assignment if T is wrong.
     */
    protected <T extends View> T findViewById(int rid) {
        return (T) getView().findViewById(rid);
    }

    @Override
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
        }
        // Repeated calls show the single dialog at most once.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 加载页面
     */
    @Override
    public void showLoading() {
        showLoading(null);
    }

    /**
     * 加载页面
     */
    @Override
    public void showLoading(String msg) {
        // Throws IllegalArgumentException when getLoadingTargetView returned null at setup.
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showLoading(getContext(), msg);
        else
            throw new IllegalArgumentException("You must return a right target view for loading");
    }

    /**
     * 空页面
     */
    @Override
    public void showEmpty() {
        // Passes "" as the message, while showEmpty(listener) passes null.
        showEmpty("");
    }

    /**
     * 空页面
     */
    @Override
    public void showEmpty(String msg) {
        showEmpty(msg, null);
    }

    /**
     * 空页面
     */
    @Override
    public void showEmpty(String msg, View.OnClickListener listener) {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showEmpty(msg, listener);
        else
            throw new IllegalArgumentException("You must return a right target view for loading");
    }

    /**
     * 空页面
     */
    @Override
    public void showEmpty(View.OnClickListener listener) {
        // A subclass override of showEmpty(String, listener) also applies to this call, because it
        // delegates virtually.
        showEmpty(null, listener);
    }

    /**
     * 空页面
     */
    @Override
    public void showEmpty(int resId, String msg, View.OnClickListener listener) {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showEmpty(resId, msg, listener);
        else
            throw new IllegalArgumentException("You must return a right target view for loading");
    }

    /**
     * 展示图片空页面
     */
    @Override
    public void showEmptyImg(int imgId, String text, View.OnClickListener listener) {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showEmptyImg(imgId, text, listener);
        else
            throw new IllegalArgumentException("You must return a right target view for loading");
    }

    /**
     * 错误页面
     */
    @Override
    public void showError() {
        // All no-message error variants pass "" except showError(String), which keeps whatever the
        // caller gave.
        showError("");
    }

    /**
     * 错误页面
     */
    @Override
    public void showError(String msg) {
        showError(msg, null);
    }

    /**
     * 错误页面
     */
    @Override
    public void showError(View.OnClickListener listener) {
        showError("", listener);
    }

    /**
     * 错误页面
     */
    @Override
    public void showError(String msg, View.OnClickListener listener) {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showError(msg, listener);
        else
            throw new IllegalArgumentException("You must return a right target view for loading");
    }

    /**
     * 展示自定义view
     *
     * @param view 需要展示的view
     */
    @Override
    public void showCustomView(View view) {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showCustomView(view);
        else
            throw new IllegalArgumentException("You must return a right target view for loading");
    }

    /**
     * 网络错误页面
     */
    @Override
    public void showNetworkError() {
        showNetworkError(null);
    }

    /**
     * 网络错误页面
     */
    @Override
    public void showNetworkError(View.OnClickListener listener) {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showNetworkError(listener);
        else
            throw new IllegalArgumentException("You must return a right target view for loading");
    }

    /**
     * 恢复页面布局
     */
    @Override
    public void restore() {
        // Throws IllegalArgumentException when no controller exists.
        if (mVaryViewHelperController != null) {
            mVaryViewHelperController.restore();
        } else {
            throw new IllegalArgumentException("未初始化mVaryViewHelperController");
        }
    }

    /**
     * 设置透明状态栏
     */
    protected void setTranslucentStatus(boolean on) {
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat (API 19), so older devices are left
        // unchanged. With on=true the bit is ORed into the flags; with false it is masked out, and
        // the other flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getActivity().getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

    /**
     * Stays true until the first setUserVisibleHint(true).
     */
    public boolean getIsFirstVisible() {
        return isFirstVisible;
    }

    /**
     * 获取上下文
     */
    @Override
    public Context getContext() {
        // Returns the context stored in onAttach rather than the framework's own lookup.
        return mContext;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes results to PermissionGen with this fragment as the target.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Posts asynchronously to Urls.WEB_SERVER_PATH + urls with one form field, "data". The
     * Authorization header is "Bearer " followed by the stored app_id preference, and the response
     * goes to callback.
     */
    protected void getData(String urls,String data,StringCallback callback){
        OkHttpUtils.post()
                .addHeader("Authorization","Bearer " + PreferencesUtils.getString(getContext(), "app_id",""))
                .url(Urls.WEB_SERVER_PATH+urls)
                .addParams("data", data)
                .build()
                .execute(callback);
    }

    /**
     * Adds the subscription to mSubscriptions, which onDestroy unsubscribes as a whole.
     */
    public void addTomSubscriptions(Subscription subscription){
        mSubscriptions.add(subscription);
    }

}
