/*
 * Sends the text typed into the search box to a network list call and shows the returned entries
 * in a ListView, swapping to an empty panel when the adapter has no rows. The keyboard's search
 * action drives sreachKey, whose result replaces the contents of mDatas, the list the adapter
 * draws from, before a notify. Row actions open a chat, a detail page, a dial screen after a
 * call-permission check, or a customer detail page; mBean and mSeeBean remember the rows last
 * picked for dialing and for viewing. EventBus registration starts in initView, and onDestroy
 * unregisters and cancels any pending search.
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
import com.dorsarex.sevendoor.finance.home.FClientDetailsActivity;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.bean.FinanceMyRecommendEntity;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.tbruyelle.rxpermissions.Permission;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class MineFinanceSreachActivity extends BaseActivity {


    @BindView(R.id.search_et_input)
    EditText etKey;
    @BindView(R.id.lv_list)
    ListView lvList;

    private FinanceRecommandAdapter mAdapter;
    /**
     * mAdapter is built over this list in initView, and the code only ever changes it in place
     * (clear, addAll) and then notifies mAdapter.
     */
    private List<FinanceMyRecommendEntity> mDatas = new ArrayList<>();
    /**
     * Row picked by onPhone, held in a field because it is read later inside the permission
     * callback rather than passed to it.
     */
    private FinanceMyRecommendEntity mBean;
    /**
     * Handle of the latest search request, kept so a new search or onDestroy can cancel it.
     */
    private Subscription subscribe;
    /**
     * Row last opened for details; showPhoneNum refreshes the list only once this is set.
     */
    private FinanceMyRecommendEntity mSeeBean;
    @BindView(R.id.all_empty)
    AutoLinearLayout   allEmpty;


    @Override
    public int bindLayout() {
        return R.layout.activity_mine_sreach;
    }

    @Override
    public void doBusiness() {

    }
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;

        }

    }




    /**
     * Callbacks the adapter invokes with a row position; each one indexes mDatas, so positions
     * must match the rows the adapter was last notified with.
     */
    FinanceRecommandAdapter.OnItemClickListener listener = new FinanceRecommandAdapter.OnItemClickListener() {
        @Override
        public void onMessageClick(int position) {
            FinanceMyRecommendEntity bean = mDatas.get(position);
            // The chat screen receives the row's mobile value as its userid extra.
            String broker_uid = bean.getMobile();
            Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
            intent.putExtra("userid", broker_uid);
            startActivity(intent);
        }

        @Override
        public void onPhone(int position) {
            mBean = mDatas.get(position);
            checkPhonePermission();

        }

        @Override
        public void onNotifyDataChanged() {
            // Shows the list when the adapter has at least one row and the empty panel otherwise;
            // a search returning zero entries leaves getCount() at 0, so lvList is hidden and
            // allEmpty shown.
            if (mAdapter.getCount() < 1) {
                lvList.setVisibility(View.GONE);
                allEmpty.setVisibility(View.VISIBLE);
            } else {
                lvList.setVisibility(View.VISIBLE);
                allEmpty.setVisibility(View.GONE);
            }
        }

        @Override
        public void onHeaderClick(int position) {
            FinanceMyRecommendEntity bean = mDatas.get(position);
            String counselor_id = bean.getCounselor_id();
            Intent intent = new Intent(getApplicationContext(), BrokerDetialActivity.class);
            intent.putExtra("broker_uid", String.valueOf(counselor_id));
            startActivity(intent);
        }

    };

    /**
     * Requests the call permission through PermissionUtils; on grant it opens the dialer with
     * mBean's mobile, on denial it shows a toast asking the user to enable phone permission.
     */
    private void checkPhonePermission() {
        PermissionUtils permissionUtils = PermissionUtils.newInstance();
        permissionUtils.requestCallPermission(getRxPermissions(), new PermissionListener() {
            @Override
            public void onGranted() {
                // mBean stays null if onPhone never ran, and then nothing is dialed.
                if (mBean != null){
                    String phone_number = mBean.getMobile();
                    // ACTION_DIAL only fills the dialer with the number; the user still places the
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone_number));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }

            @Override
            public void onDined(boolean neverAsk, Permission permission) {
                ToastUtils.show("请开启电话权限后使用");

            }

        });
    }


    @Override
    public void initView() {
        etKey.setHint("请输入客户姓名和电话");
        // Pairs with the unregister in onDestroy; without it showPhoneNum receives no events.
        EventBus.getDefault().register(this);
        mAdapter = new FinanceRecommandAdapter(this, mDatas, R.layout.item_mine_recommand_finance);
        lvList.setAdapter(mAdapter);
        // Buttons inside a row report through listener, while a tap on the row itself goes through
        // the ListView listener below.
        mAdapter.setOnItemClickListener(listener);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FinanceMyRecommendEntity entity = mDatas.get(position);
                // Remembered so a later ShowPhoneNum event knows a detail page was opened from
                // this list.
                mSeeBean = entity;
                String customer_id = String.valueOf(entity.getCustomer_id());
                Intent intent = new Intent(getApplicationContext(), FClientDetailsActivity.class);
                intent.putExtra("uid", customer_id);
                startActivity(intent);
            }
        });

    }

    /**
     * Runs on the main thread; a ZHUANGXIU event after a row was opened redraws the rows from
     * mDatas, while KEHU events, or any event before a row tap, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPhoneNum(ShowPhoneNum showPhoneNum) {
        if (showPhoneNum == ShowPhoneNum.ZHUANGXIU && mSeeBean != null)
            mAdapter.notifyDataSetChanged();
    }


    @Override
    public void setListener() {
        findViewById(R.id.search_back).setOnClickListener(this);
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a query; the text is trimmed first, so input
                // of only spaces becomes empty and is dropped in sreachKey.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etKey.getText().toString().trim();
                    sreachKey(key);
                }

                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs.
                return false;
            }
        });

    }

    private void sreachKey(String key) {
        // An empty key returns at once, leaving the current rows and any pending request
        // untouched.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Cleared first so the request carries only the search key.
        mParams.clear();
        mParams.put("search", key);
        // cancel the previous search so a stale result cannot overwrite the new one
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        // Success hands the list to setData; failure empties the rows and shows a toast saying the
        // search failed and to retry later.
        subscribe = NetWork.list("v5/1120/android", mParams, FinanceMyRecommendEntity.class)
                .subscribe(new CusSubsciber<List<FinanceMyRecommendEntity>>() {
                    @Override
                    public void onNext(List<FinanceMyRecommendEntity> buyRecommendEntities) {
                        super.onNext(buyRecommendEntities);
                        setData(buyRecommendEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clearing on failure keeps rows from an earlier key from appearing as
                        // results for this one.
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                        ToastUtils.show("搜索失败，请稍后重试");
                    }


                });


    }

    private void setData(List<FinanceMyRecommendEntity> buyRecommendEntities) {
        // A null result keeps the previous rows, while an empty list clears them.
        if (buyRecommendEntities == null) {
            return;
        }

        mDatas.clear();
        mDatas.addAll(buyRecommendEntities);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling here keeps a late search result from updating the adapter after the activity
        // is destroyed.
        if (subscribe != null)
            subscribe.unsubscribe();
    }

}
