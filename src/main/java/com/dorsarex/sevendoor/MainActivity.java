package com.dorsarex.sevendoor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.dorsarex.MainActivityBroker;
import com.dorsarex.MainActivityControl;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.loction.HomeCity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.activity.MainActivityDecorate;
import com.dorsarex.sevendoor.decorate.activity.MainActivityFinance;
import com.dorsarex.sevendoor.decorate.util.DecorateReqManager;
import com.dorsarex.sevendoor.messagefriend.BrokerMessageFragment;
import com.dorsarex.sevendoor.popupwindow.PopWindowBBGX;
import com.dorsarex.sevendoor.publish.popupwindow.PublishShow;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.utilpakage.utils.VersionUtils;
import com.dorsarex.sevendoor.view.MyTabWidget;
import com.flyco.dialog.widget.base.BaseDialog;
import com.hyphenate.chat.EMClient;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * The main screen: hosts the edition's four tab fragments and its publish dialog in the five
 * bottom slots of a MyTabWidget (home, second, publish, messages, me). The edition's
 * MainActivityControl supplies every piece.
 * Extras: "operaing" 1 = logged out in the settings (the login screen opens on top), 3 = coming
 * from the splash or its ad; "start_come" = coming from the splash or the login; "after_identity"
 * = the edition before a switch of identity (the former edition's screens close). Every start
 * shows the home tab, loads the signed-in user, logs in to the IM service and sets up the home
 * city (HomeCity); a start from the splash or the login also asks for a newer version.
 */
public class MainActivity extends AppCompatActivity implements MyTabWidget.OnTabSelectedListener {

    /** Whether the broadcast player is stopped; the broadcast page reads and flips it. */
    public static boolean isStop = true;

    private static final int HOME_INDEX = 0;
    private static final int PUBLISH_INDEX = 2;
    private static final int MESSAGE_INDEX = 3;
    private static final String TAB_TAG = "main_tab_";

    private MainActivityControl mControl;
    private MyTabWidget mTabWidget;
    private final Fragment[] mFragments = new Fragment[5];
    private int mCurrentIndex = HOME_INDEX;
    /** The messages tab shows its broadcast page: the publish slot reads "hold to talk". */
    private boolean mBroadcast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a switch of identity the screens of the former edition close.
        if (getIntent().hasExtra("after_identity")) {
            MyApplication.removeAll();
        }
        MyApplication.addActivity(this);
        int identity = MyApplication.getInstance().CURRENT_IDENTITY;
        if (identity == AppConstant.APP_DECORATE) {
            mControl = new MainActivityDecorate();
        } else if (identity == AppConstant.APP_FINANCE) {
            mControl = new MainActivityFinance();
        } else {
            mControl = new MainActivityBroker();
        }
        // Fragments kept by the system over a re-creation are used again.
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_TAG + i);
        }
        mTabWidget = (MyTabWidget) findViewById(R.id.main_tab);
        mTabWidget.setIconAndLabel(mControl.getIcons(), getResources().getStringArray(mControl.getLabels()));
        mTabWidget.setOnTabSelectedListener(this);
        mTabWidget.getChildAt(PUBLISH_INDEX).setOnTouchListener(mTalkListener);
        showTab(HOME_INDEX);
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "app_id"))) {
            loadUser();
            loginChat();
        } else {
            // No one is signed in: the statuses of no user, as logging out stores them.
            PreferencesUtils.putString(this, "decorator_status", "");
            PreferencesUtils.putString(this, "finance_status", "");
        }
        HomeCity.setUp(this);
        if (getIntent().getBooleanExtra("start_come", false)) {
            checkVersion();
        }
        if (getIntent().getIntExtra("operaing", 0) == 1) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTabWidget.setPoint(EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    @Override
    public void onTabSelected(int index) {
        if (index == PUBLISH_INDEX) {
            BaseDialog dialog = mControl.createPublishDialog(this);
            if (dialog instanceof PublishShow) {
                ((PublishShow) dialog).show(screenshot());
            } else {
                dialog.show();
            }
            mTabWidget.setTabsDisplay(this, mCurrentIndex);
            return;
        }
        showTab(index);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] != null && i != index) {
                transaction.hide(mFragments[i]);
            }
        }
        if (mFragments[index] == null) {
            mFragments[index] = createFragment(index);
            transaction.add(R.id.main_content, mFragments[index], TAB_TAG + index);
        }
        transaction.show(mFragments[index]);
        transaction.commitAllowingStateLoss();
        mCurrentIndex = index;
        mTabWidget.setTabsDisplay(this, index);
        if (index != MESSAGE_INDEX) {
            currentNotBroadcast();
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case HOME_INDEX:
                return mControl.createHomeFragment();
            case 1:
                return mControl.createSecondFragment();
            case MESSAGE_INDEX:
                return mControl.createMessageFragment();
            default:
                return mControl.createMySelf();
        }
    }

    /** The window as it is now: the publish dialog blurs it as its background. */
    private Bitmap screenshot() {
        View decor = getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The broadcast page is showing: the publish slot becomes its hold-to-talk button. */
    public void currentBroadcast() {
        mBroadcast = true;
        mTabWidget.setTagText(true);
    }

    public void currentNotBroadcast() {
        mBroadcast = false;
        mTabWidget.setTagText(false);
    }

    private final View.OnTouchListener mTalkListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!mBroadcast || !(mFragments[MESSAGE_INDEX] instanceof BrokerMessageFragment)) {
                return false;
            }
            ((BrokerMessageFragment) mFragments[MESSAGE_INDEX]).setOnTouchs(v, event);
            return true;
        }
    };

    /**
     * The signed-in user, as every tab expects it (the me tabs load it again when shown): kept in
     * MyApplication and saved (UserUtils.saveUser: statuses, stage name…).
     */
    private void loadUser() {
        new DecorateReqManager().loadUserInfo(new Observer<BrokerEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BrokerEntity user) {
                if (user == null || user.getData() == null) {
                    return;
                }
                MyApplication.getInstance().setCurrentUser(user);
                UserUtils.saveUser(MainActivity.this, user);
            }
        });
    }

    /**
     * At the app's start (from the splash or the login): asks the server for the newest version
     * and, when it is newer than this app and the prompt was not declined in this run, shows the
     * update prompt (its "是" opens DownAppActivity).
     */
    private void checkVersion() {
        if (!AppConstant.update) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("version", VersionUtils.getVersionCode());
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + Urls.newEdition)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", new JSONObject(params).toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject answer = new JSONObject(response);
                    if (!"100000".equals(answer.getString("status")) || isFinishing()) {
                        return;
                    }
                    JSONObject data = answer.getJSONObject("data");
                    if (data.getInt("version_code") <= VersionUtils.getVersionCode()) {
                        return;
                    }
                    AppConstant.version = data.getString("version");
                    AppConstant.newEditionUrl = data.getString("url");
                    AppConstant.newEdition = data.getInt("version_code");
                    PopWindowBBGX prompt = new PopWindowBBGX(MainActivity.this, getWindow(), mTabWidget);
                    prompt.showPopupWindow();
                    prompt.setContent(true);
                } catch (JSONException e) {
                }
            }
        });
    }

    /** Logs in to the IM service as the user: the phone is the chat code's user id. */
    private void loginChat() {
        String phone = PreferencesUtils.getString(this, "phone");
        if (TextUtils.isEmpty(phone) || phone.equals(EMClient.getInstance().getCurrentUser())) {
            return;
        }
        if (EMClient.getInstance().isConnected()) {
            EMClient.getInstance().logout(false);
        }
        EMClient.getInstance().login(phone, PreferencesUtils.getString(this, "app_id"), null);
    }

    /** The server refused the session (status 600001, CusTransformer): log in again. */
    @Subscriber(tag = "mainActivity")
    private void forcedLogout(String msg) {
        MyApplication.loginOut();
    }

    /** "Add nearby brokers" (TakeMoneyActivity): the messages tab opens on its nearby page. */
    @Subscriber(tag = "nearMore")
    private void showNearby(String msg) {
        mTabWidget.getChildAt(MESSAGE_INDEX).performClick();
        if (mCurrentIndex == MESSAGE_INDEX && mFragments[MESSAGE_INDEX] instanceof BrokerMessageFragment) {
            ((BrokerMessageFragment) mFragments[MESSAGE_INDEX]).setMoreNear();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        MyApplication.removeActivity(this);
        super.onDestroy();
    }
}
