/*
 * Shows one broker's profile. initView reads the broker id from the launching intent and sends it
 * to the server through NetWork.json. When the JSON reply arrives, onNext parses it into a
 * BrokerDetial, caches the broker's name, phone, avatar and level as a UserInfo2 row through
 * DbUtils, and puts a BrokerOtherFragment carrying those details into the fl_lyaout container. The
 * activity is registered with the simple EventBus from onCreate until onDestroy, so a
 * "finishSingleChat" event closes it while it is alive. Activity results are handed down to the
 * attached fragments so the hosted fragment sees results of screens it started.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.List;

import rx.Subscription;

public class BrokerDetialActivity extends BaseActivity {
    /**
     * Broker id taken from the "broker_uid" intent extra; it is sent as the request's "id"
     * parameter and passed on to the fragment.
     */
    String brokerUid;
    @BindView(R.id.fl_lyaout)
    FrameLayout flLyaout;
    private FragmentManager mManager;
    /**
     * Opened in initView before the request but committed only inside onNext, so the fragment
     * appears only after the server reply arrives.
     */
    FragmentTransaction transaction;

    //得到经济人数据库操作对象
    private DbUtils mDbUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without this registration the finishSingleChat
        // subscriber below would never be called.
        EventBus.getDefault().register(this);
        //设置状态栏透明
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void setListener() {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_boker_info;

    }
    /**
     * Runs the whole load: the request is asynchronous, so everything after parsing happens in the
     * subscriber callback, not in this method.
     */
    @Override
    public void initView() {
        mManager=getSupportFragmentManager();
        transaction = mManager.beginTransaction();
        brokerUid = getIntent().getStringExtra("broker_uid");
        PreferencesUtils.getString(getApplicationContext(), "broker_uid");
        // mParams is the request map inherited from BaseActivity; clearing it first means only the
        // "id" entry is sent.
        mParams.clear();
        mParams.put("id", brokerUid);
        Subscription subscribe = NetWork.json("v3/3393/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String t) {
                final BrokerDetial brokerDetial = FastJsonUtils.json2Bean(t, BrokerDetial.class);
                BrokerOtherFragment brokerOtherFragment = new BrokerOtherFragment();
                // Starts from the launching intent's extras, so the fragment receives whatever the
                // caller passed plus the broker fields added below.
                Bundle extras = getIntent().getExtras();
                extras.putString("broker_uid", brokerUid);
                // "customer_count" is filled from getStatus() and "index" from isIs_decorator().
                // Concatenating with "" turns each value into text, so an object field that is
                // null arrives as the string "null".
                extras.putString("customer_count", brokerDetial.getStatus() + "");
                extras.putBoolean("index", brokerDetial.isIs_decorator());
                extras.putBoolean("is_friend", brokerDetial.isIs_friend());
                extras.putBoolean("allow_call",brokerDetial.isAllow_call());
                extras.putString("im",brokerDetial.getIm()+"");
                extras.putString("show_call_expired",brokerDetial.getShow_call_expired()+"");
                extras.putString("call_fee",brokerDetial.getCall_fee()+"");
                extras.putString("stage_name",brokerDetial.getStage_name()+"");
                UserInfo2 userInfo=new UserInfo2();
                // Uses this activity as the context for the local database that holds the cached
                // broker row.
                mDbUtils =DbUtils.create(BrokerDetialActivity.this);
                try {
                    userInfo.setNick(brokerDetial.getRelator_name());
                    userInfo.setPhone(brokerDetial.getPhone());userInfo.setPortrait(brokerDetial.getFavicon());
                    userInfo.setLevel(brokerDetial.getLevel()+"");userInfo.setIs_broker_v(brokerDetial.isIs_broker_v());
                    userInfo.setIs_broker_detail(brokerDetial.getIs_broker_detail()+"");
                    userInfo.setFlag("1");
                    // A DbException is only printed, so the fragment is still shown when the cache
                    // write fails.
                    mDbUtils.saveOrUpdate(userInfo);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                brokerOtherFragment.setArguments(extras);
                transaction.replace(R.id.fl_lyaout, brokerOtherFragment);
                // commitAllowingStateLoss lets the commit go through even if the reply lands after
                // the activity saved its state, at the cost of that change possibly being lost on
                // restore.
                transaction.commitAllowingStateLoss();
            }
        });
        mSubscriptions.add(subscribe);
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void widgetClick(View v) {
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every fragment in the support manager, so BrokerOtherFragment
        // receives results of activities it launched.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = supportFragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Triggered by EventBus events tagged "finishSingleChat"; the message text is ignored and the
     * activity simply closes.
     */
    @Subscriber(tag = "finishSingleChat")
    private void finish(String msg) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer delivers events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
