/*
 * Base activity that the app's screens extend. During onCreate it restarts the app when the
 * activity is restored from saved state, sets up permission handling, registers itself with
 * MyApplication and adjusts the status bar for some identities. It also provides shared helpers
 * for authorized POST requests, toasts and launching activities. RxJava subscriptions added during
 * the activity's life are cancelled in onDestroy. Analytics sessions are paired in onResume and
 * onPause.
 */
package com.dorsarex.sevendoor.commonality.loction;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.StartActivity;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends AppCompatActivity implements ActivityAssistMethods {

    protected RxPermissions rxPermissions;
    protected Map<String, Object> mParams = new HashMap<>();
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Returns null until onCreate has run.
     */
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // A non-null saved state means the system is rebuilding this activity. The app then
        // restarts at StartActivity in a new task that replaces the old stack. This activity still
        // goes on through the rest of onCreate.
        if (savedInstanceState != null) {
            Toast.makeText(getContext(), "权限手动变更,APP需要重新启动", Toast.LENGTH_LONG).show();

            //加载根目录的Activity
            Intent intent = new Intent(this, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        super.onCreate(savedInstanceState);
        // RxPermissions is built from this activity, so it exists only after onCreate.
        rxPermissions=new RxPermissions(this);
        MyApplication.addActivity(this);
        // Only the decorate and finance identities change the status bar text color here. The
        // broker identity keeps the default.
        if (MyApplication.getInstance().CURRENT_IDENTITY==AppConstant.APP_DECORATE || MyApplication.getInstance().CURRENT_IDENTITY== AppConstant.APP_FINANCE) {
            Utils.setStatusTextColor(true, this);
        }

        // Runtime permission requests apply only from API 23. The answer comes back to
        // onRequestPermissionsResult with request code 100.
        if(Build.VERSION.SDK_INT>=23){
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE},100);
            }
        }
    }

    /**
     * Drawing the whole window through a hardware layer whose paint has zero color saturation
     * renders every view in grayscale.
     */
    private void initGrayScreen() {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0f);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * Posts datas as the single "data" form field to Urls.WEB_SERVER_PATH plus jsonInter. The
     * request carries a bearer token read from the "app_id" preference. The outcome is delivered
     * to stringCallback by OkHttpUtils.
     */
    protected void getData(String jsonInter, final String datas,StringCallback stringCallback) {
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id", ""))
                .url(Urls.WEB_SERVER_PATH + jsonInter)
                .addParams("data", datas)
                .build()
                .execute(stringCallback);
    }

    //显示短Toast
    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Subscriptions added here are cancelled together in onDestroy. After that, RxJava's
     * CompositeSubscription cancels any newly added subscription at once.
     */
    public void addTomSubscriptions(Subscription subscription) {
        this.mSubscriptions.add(subscription);
    }

    public void startActivity(Class<?> targetActivityClass) {
        Intent intent = new Intent(this, targetActivityClass);
        startActivity(intent);
    }

    /**
     * A null bundle starts the target with no extras instead of failing.
     */
    public void startActivity(Class<?> targetActivityClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivityClass);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The result comes back to onActivityResult with the same requestCode.
     */
    public void startActivityForResult(Class<?> targetActivityClass, Bundle bundle,int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivityClass);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops pending RxJava work from calling back into a destroyed activity.
        mSubscriptions.unsubscribe();
    }
    @Override
    protected void onPause() {
        // MobclickAgent session tracking needs onPause and onResume called as a pair on every
        // screen, which every subclass inherits from here.
        MobclickAgent.onPause(this);
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration,res.getDisplayMetrics());
        return res;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The ActivityAssistMethods display callbacks from here down do nothing in this class. A
     * subclass must override any of them it relies on.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showLoading(final String tip) {

    }


    @Override
    public void showError() {

    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {

    }

    @Override
    public void showError(View.OnClickListener onClickListener) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showEmptyImg(int imgResId, String text, View.OnClickListener onClickListener) {

    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener) {

    }

    @Override
    public void showEmpty(int imgResId, String text, View.OnClickListener onClickListener) {

    }

    @Override
    public void showEmpty(View.OnClickListener onClickListener) {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showNetworkError(View.OnClickListener onClickListener) {

    }

    @Override
    public void showCustomView(View customView) {

    }

    @Override
    public void restore() {

    }

    /**
     * Returns true only when the permission is currently granted. It never prompts the user.
     */
    public boolean checkPermission(String permission){
        if(ActivityCompat.checkSelfPermission(this,permission)==PackageManager.PERMISSION_GRANTED){
            return true;
        }
        return false;
    }
}
