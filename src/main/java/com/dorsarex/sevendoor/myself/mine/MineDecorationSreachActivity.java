/*
 * Search screen for decoration recommendations. The user types a name or phone in the box and
 * presses the keyboard's search action; the activity posts the key to a JSON endpoint, parses the
 * reply, and fills the list. mDatas is the one list the adapter shows, so each result clears it,
 * refills it, and then notifies the adapter. Tapping a row opens its details and remembers that
 * row in mSeeBean. A later ShowPhoneNum.ZHUANGXIU event marks that row as showing its phone.
 * Adapter callbacks open chat, dial the decorator after the call permission is granted, or open
 * broker details. The EventBus registration and the pending request both end in onDestroy.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.decorate.activity.HomeDetailsActivity;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.activity.TuijianzxListRes;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.tbruyelle.rxpermissions.Permission;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class MineDecorationSreachActivity extends BaseActivity {

    @BindView(R.id.search_et_input)
    EditText etKey;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.all_empty)
    AutoLinearLayout allEmpty;


    /**
     * Only the back button is handled here; setListener sets this activity as its click listener.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;

        }
    }

    /**
     * Dials mBean, the row chosen in onPhone. ACTION_DIAL opens the dialer with the number filled
     * in but does not place the call. If mBean is null when permission arrives, nothing happens.
     */
    private void checkPhonePermission() {
        PermissionUtils.newInstance().requestCallPermission(getRxPermissions(), new PermissionListener() {
            @Override
            public void onGranted() {
                if (mBean != null) {
                    String decorator_phone = mBean.getDecorator_phone();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + decorator_phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onDined(boolean pass, Permission p) {
                ToastUtils.show("请开启电话权限后使用");
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_sreach;
    }

    @Override
    public void initView() {
        etKey.setHint("请输入客户姓名和电话");
        // Registering here matches the unregister in onDestroy; without it, showPhoneNum is never
        // called.
        EventBus.getDefault().register(this);
        // The adapter is given the mDatas instance itself, so later clear/addAll calls on mDatas
        // are what refresh the list.
        mAdapter = new DecorationRecommandAdapter(this, mDatas, R.layout.item_mine_recommand_build);
        lvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(listener);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mDatas directly; this holds because no header views are added
                // to lvList.
                TuijianzxListRes.DataEntity.ListEntity bean = mDatas.get(i);

                // The tapped row is kept so that a ShowPhoneNum event sent back from the details
                // screen can update this same object.
                mSeeBean = bean;
                String uid = String.valueOf(bean.getId());

                Intent intent = new Intent(getApplicationContext(), HomeDetailsActivity.class);
                intent.putExtra("broker_uid", bean.getBroker_uid());
                intent.putExtra("uid", uid);
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPhoneNum(ShowPhoneNum showPhoneNum) {
        // Other ShowPhoneNum values are ignored; setting "1" on the remembered row and notifying
        // the adapter redraws that row with its phone shown.
        if (showPhoneNum == ShowPhoneNum.ZHUANGXIU) {
            if (mSeeBean != null) {
                mSeeBean.setIs_show_phone("1");
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.search_back).setOnClickListener(this);
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query; returning false leaves the event
                // unconsumed, so default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etKey.getText().toString().trim();
                    sreachKey(key);

                }
                return false;
            }
        });
    }

    /**
     * A blank key, for example "   " which trims to "", sends nothing and leaves the current
     * results on screen. The shared mParams map is cleared first, so only order, customer_status
     * and search go out.
     */
    private void sreachKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            mParams.clear();
            mParams.put("order", 1);
            mParams.put("customer_status", -1);
            mParams.put("search", key);
            // Any request still in flight is cancelled, so a slow reply for an older key cannot
            // overwrite results for a newer one.
            if (subscribe != null) {
                subscribe.unsubscribe();
            }
            subscribe = NetWork.json("v3/3015/android", mParams).subscribe(new CusSubsciber<String>() {
                @Override
                public void onError(Throwable e) {
                    // On failure the list is emptied, not left holding results for an older key.
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    ToastUtils.show("搜索失败，请稍后重试");
                }

                @Override
                public void onNext(String s) {
                    TuijianzxListRes.DataEntity dataEntity = FastJsonUtils.json2Bean(s, TuijianzxListRes.DataEntity.class);
                    // A reply that cannot be parsed leaves the previous results in place; a parsed
                    // reply with no list clears them.
                    if (dataEntity != null) {
                        List<TuijianzxListRes.DataEntity.ListEntity> list = dataEntity.getList();
                        mDatas.clear();
                        if (list != null) mDatas.addAll(list);
                        mAdapter.notifyDataSetChanged();

                    }
                }
            });
        }
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Holds the pending search request, cancelled on each new search and in onDestroy.
     */
    private Subscription subscribe;
    private List<TuijianzxListRes.DataEntity.ListEntity> mDatas = new ArrayList<>();
    private DecorationRecommandAdapter mAdapter;
    /**
     * Each position the adapter passes to these callbacks indexes mDatas.
     */
    DecorationRecommandAdapter.OnItemClickListener listener = new DecorationRecommandAdapter.OnItemClickListener() {
        @Override
        public void onMessageClick(int position) {
            String mobile = mDatas.get(position).getDecorator_phone();
            Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
            intent.putExtra("userid", mobile);
            startActivity(intent);
        }

        @Override
        public void onPhone(int position) {
            mBean = mDatas.get(position);
            checkPhonePermission();
        }

        @Override
        public void onNotifyDataChanged() {
            // A count of 0 hides the list and shows the empty view. INVISIBLE keeps each view's
            // layout space, so the screen does not reflow.
            if (mAdapter.getCount() < 1) {
                lvList.setVisibility(View.INVISIBLE);
                allEmpty.setVisibility(View.VISIBLE);
            } else {
                lvList.setVisibility(View.VISIBLE);
                allEmpty.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onHeaderClick(int position) {
            TuijianzxListRes.DataEntity.ListEntity message = mDatas.get(position);
            String broker_uid = message.getBroker_uid();
            Intent intent = new Intent(getApplicationContext(), BrokerDetialActivity.class);
            intent.putExtra("broker_uid", String.valueOf(broker_uid));
            startActivity(intent);
        }
    };
    /**
     * Set in onPhone before the permission request, so onGranted can read it once the request
     * finishes.
     */
    private TuijianzxListRes.DataEntity.ListEntity mBean;
    private TuijianzxListRes.DataEntity.ListEntity mSeeBean;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
    }
}
