/*
 * Search screen over recommended customers. The user types a key and presses the keyboard search
 * action. The key is posted with fixed params through NetWork.json, and the reply is parsed into
 * TuiJiankhListRes.DataEntity, which replaces the contents of mDatas shown by
 * BuildRecommandAdapter. Tapping a row opens KeHuActivity and remembers that row, so a later
 * ShowPhoneNum.KEHU event from EventBus can set that row's show_mobile to 1 without another
 * request. Adapter callbacks open a chat, open broker details, or dial the broker after the call
 * permission is granted. onDestroy unregisters from EventBus and cancels any request still
 * running.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.activity.TuiJiankhListRes;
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

public class MineBuildSreachActivity extends BaseActivity {

    /**
     * Filled in place and never reassigned, because this instance is the one handed to the adapter
     * in initView; each change is followed by notifyDataSetChanged.
     */
    private List<TuiJiankhListRes.DataEntity.ListEntity> mDatas = new ArrayList<>();

    @BindView(R.id.search_et_input)
    EditText etKey;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.all_empty)
    AutoLinearLayout allEmpty;
    private BuildRecommandAdapter mAdapter;
    /**
     * The search request in flight. It is cancelled before a new search starts and in onDestroy,
     * so a slower, older reply cannot overwrite newer results.
     */
    private Subscription subscribe;

    /**
     * 打开客户详情的Bean
     */
    private TuiJiankhListRes.DataEntity.ListEntity mSeeBean;
    /**
     * Row whose broker number is dialled; it is set in onPhone before the permission request,
     * because the grant arrives later in a callback.
     */
    private TuiJiankhListRes.DataEntity.ListEntity mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; the layout from bindLayout must already be in the window for
        // the lookups to succeed.
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_sreach;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initView() {
        etKey.setHint("请输入客户姓名和电话");

        // Registered here and unregistered in onDestroy; without the unregister, EventBus would
        // keep a reference to the finished activity.
        EventBus.getDefault().register(this);

        mAdapter = new BuildRecommandAdapter(this, mDatas, R.layout.item_mine_recommand_build);

        lvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(listener);
        // position indexes mDatas directly, so the list and the adapter must not drift apart. The
        // customer id is passed to KeHuActivity as the string extra "uid".
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //打开客户详情
                TuiJiankhListRes.DataEntity.ListEntity seeBean = mDatas.get(position);
                mSeeBean = seeBean;
                String uid = String.valueOf(seeBean.getId());
                startActivity(new Intent(getApplicationContext(), KeHuActivity.class).putExtra("uid", uid));
            }
        });

    }

    /**
     * 接收到消息，以免再次调用请求数据
     *
     * @param showPhoneNum
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPhoneNum(ShowPhoneNum showPhoneNum) {
        // Only the KEHU value acts. mSeeBean is null until a row has been opened, and then nothing
        // is updated.
        if (showPhoneNum == ShowPhoneNum.KEHU) {
            if (mSeeBean != null) {
                mSeeBean.setShow_mobile(1);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.search_back).setOnClickListener(this);

        //搜索监听
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Only the IME search action triggers a query. Returning false leaves the event
                // unconsumed, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行搜索
                    String key = etKey.getText().toString().trim();
                    sreachKey(key);
                }
                return false;
            }
        });
    }

    /**
     * 根据key搜索
     *
     * @param key
     */
    private void sreachKey(String key) {
        // A key that is empty after trimming sends nothing and leaves the current results on
        // screen.
        if (!TextUtils.isEmpty(key)) {
            // mParams is cleared first so keys from earlier use do not carry into this request;
            // order and status are the same for every search, and only search varies.
            mParams.clear();
            mParams.put("order", 1);
            mParams.put("status", -7);
            mParams.put("search", key);
            if (subscribe != null) {
                subscribe.unsubscribe();
            }
            subscribe = NetWork.json("v3/3125/android", mParams).subscribe(new CusSubsciber<String>() {
                @Override
                public void onNext(String s) {

                    // If parsing yields null, the old list stays. A parsed bean with a null list
                    // clears the results to empty.
                    TuiJiankhListRes.DataEntity bean = FastJsonUtils.json2Bean(s, TuiJiankhListRes.DataEntity.class);
                    if (bean != null) {
                        List<TuiJiankhListRes.DataEntity.ListEntity> list = bean.getList();
                        mDatas.clear();
                        if (list != null) mDatas.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                // On failure the earlier results are cleared so they are not shown for this key.
                @Override
                public void onError(Throwable e) {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    ToastUtils.show("搜索失败，请重试");
                }
            });
        }
    }

    BuildRecommandAdapter.OnItemClickListener listener = new BuildRecommandAdapter.OnItemClickListener() {
        @Override
        public void onMessageClick(int pos) {
            //聊天
            String userId = mDatas.get(pos).getBroker_mobile();
            Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
            intent.putExtra("userid", userId);
            startActivity(intent);
        }

        @Override
        public void onPhone(int pos) {
            mBean = mDatas.get(pos);
            checkPhonePermission();
        }

        @Override
        public void onNotifyDataChanged() {
            // Shows the empty layout when the adapter has no rows. INVISIBLE keeps each view's
            // layout space, so the screen does not shift when switching.
            if (mAdapter.getCount() < 1) {
                lvList.setVisibility(View.INVISIBLE);
                allEmpty.setVisibility(View.VISIBLE);
            } else {
                lvList.setVisibility(View.VISIBLE);
                allEmpty.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onHeaderClick(int pos) {
            int broker_uid = mDatas.get(pos).getBroker_uid();
            Intent intent = new Intent(getApplicationContext(), BrokerDetialActivity.class);
            intent.putExtra("broker_uid", String.valueOf(broker_uid));
            startActivity(intent);
        }
    };

    /**
     * Requests the call permission through PermissionUtils. On grant, it opens the dialer with
     * mBean's broker number through the DIAL action, which fills in the number without placing the
     * call. On denial, it only shows a toast.
     */
    private void checkPhonePermission() {
        PermissionListener listener = new PermissionListener() {
            @Override
            public void onGranted() {
                if (mBean != null) {
                    String phone = mBean.getBroker_mobile();
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onDined(boolean never, Permission deniedPermission) {
                ToastUtils.show("请开启电话权限后使用");
            }
        };
        PermissionUtils.newInstance().requestCallPermission(getRxPermissions(), listener);
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration from initView and cancels an unfinished search, so no
        // reply is handled after the activity is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
    }
}
