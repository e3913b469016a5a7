package com.dorsarex.sevendoor.utilpakage.base;

import butterknife.ButterKnife;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Template for screens. onCreate sets the layout named by bindLayout() and binds its views; once the subclass's onCreate has finished, initView(),
 * setListener() and doBusiness() run in that order. Clicks on views that use this activity as
 * their listener go to widgetClick(). Subscriptions added to mSubscriptions end in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected RxPermissions rxPermissions;
    protected Map<String, Object> mParams = new HashMap<>();
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    /** The layout resource of this screen. */
    public abstract int bindLayout();

    /** Fills the views; the views are bound by now. */
    public abstract void initView();

    /** Attaches the listeners. */
    public abstract void setListener();

    /** Loads what the screen shows. */
    public abstract void doBusiness();

    /** Handles a click on a view whose listener is this activity. */
    public abstract void widgetClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxPermissions = new RxPermissions(this);
        MyApplication.addActivity(this);
        setContentView(bindLayout());
        ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView();
        setListener();
        doBusiness();
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    /**
     * Posts one form field "data" to Urls.WEB_SERVER_PATH + jsonInter with the stored "app_id" as
     * bearer token.
     */
    protected void getData(String jsonInter, String datas, StringCallback stringCallback) {
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id", ""))
                .url(Urls.WEB_SERVER_PATH + jsonInter)
                .addParams("data", datas)
                .build()
                .execute(stringCallback);
    }

    public void addTomSubscriptions(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    public void startActivity(Class<?> targetActivityClass, Bundle bundle) {
        Intent intent = new Intent(this, targetActivityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Closes the soft keyboard. */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public boolean checkPermission(String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSubscriptions.unsubscribe();
        MyApplication.removeActivity(this);
    }
}
