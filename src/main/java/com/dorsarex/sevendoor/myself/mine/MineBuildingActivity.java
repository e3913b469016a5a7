/*
 * Shows a list of records fetched from the server, plus a right-side drawer of status tags that
 * narrows the list to one status. Taps in the drawer grid only mark tags as pending. The confirm
 * button copies the first checked tag into mCheckedFilter and reloads page 1, and tapping the
 * tvFlag chip clears that filter again. Row actions open a chat, a dialer once call permission is
 * granted, a broker detail screen, or a record screen. A ShowPhoneNum event later flags the record
 * last opened so its phone number is shown. The adapter's change callback chooses which of the
 * list, empty and search views are visible.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.activity.TuiJiankhListRes;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineBuildingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.iv_sreach_empty)
    ImageView ivSreachEmpty;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.btn_recommand)
    Button btnRecommand;
    @BindView(R.id.all_empty)
    AutoLinearLayout allEmpty;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.all_slide)
    AutoLinearLayout allSlide;
    @BindView(R.id.all_sreach)
    AutoLinearLayout allSreach;
    @BindView(R.id.all_query)
    AutoLinearLayout allQuery;
    @BindView(R.id.dl_drawer)
    DrawerLayout dlDrawer;
    @BindView(R.id.gv_list)
    GridView gvList;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Status tags shown in the drawer grid; StatusAdapter is built over this same list, so
     * loadStatus replaces its contents in place rather than swapping the reference.
     */
    List<CustomerStatus> mStatus = new ArrayList<>();

    private StatusAdapter mStatusAdapter;
    /**
     * The applied filter; null means no tag is applied, and loadData then sends -7 as the status.
     */
    private CustomerStatus mCheckedFilter = null;
    /**
     * Row last opened through a list item click, kept so a later KEHU event can mark that row's
     * phone as shown.
     */
    private  TuiJiankhListRes.DataEntity.ListEntity mSeeBean;

    /**
     * Callbacks from the list adapter; positions index into mDatas, which the adapter also
     * displays.
     */
    BuildRecommandAdapter.OnItemClickListener listener = new BuildRecommandAdapter.OnItemClickListener() {
        @Override
        public void onMessageClick(int position) {
            // The broker's mobile number is passed to ChatActivity under the "userid" key.
            TuiJiankhListRes.DataEntity.ListEntity bean = mDatas.get(position);
            String broker_mobile = bean.getBroker_mobile();
            Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
            intent.putExtra("userid", broker_mobile);
            startActivity(intent);
        }


        @Override
        public void onPhone(int position) {
            // Stored in a field because the permission result arrives later, and onGranted reads
            // mBean rather than the position.
            mBean = mDatas.get(position);
            checkPhonePermission();
        }

        @Override
        public void onNotifyDataChanged() {
            // With no rows and no filter, only the no-data panel shows. With no rows under a
            // filter, the search-empty image shows and the search and query bars stay, so the user
            // can still change or clear the filter.
            if (mAdapter.getCount() < 1) {
                lvList.setVisibility(View.INVISIBLE);
                if (mCheckedFilter == null) {
                    allEmpty.setVisibility(View.VISIBLE);
                    ivSreachEmpty.setVisibility(View.GONE);
                    allQuery.setVisibility(View.GONE);
                    allSreach.setVisibility(View.GONE);
                } else {
                    allEmpty.setVisibility(View.GONE);
                    ivSreachEmpty.setVisibility(View.VISIBLE);
                    allQuery.setVisibility(View.VISIBLE);
                    allSreach.setVisibility(View.VISIBLE);
                }
            } else {
                lvList.setVisibility(View.VISIBLE);
                allEmpty.setVisibility(View.GONE);
                ivSreachEmpty.setVisibility(View.GONE);
                allQuery.setVisibility(View.VISIBLE);
                allSreach.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onHeaderClick(int position) {
            TuiJiankhListRes.DataEntity.ListEntity bean = mDatas.get(position);
            int broker_uid = bean.getBroker_uid();
            Intent intent = new Intent(getApplicationContext(), BrokerDetialActivity.class);
            // The broker uid is an int in the row but is passed on as a String extra.
            intent.putExtra("broker_uid", String.valueOf(broker_uid));
            startActivity(intent);
        }
    };
    private int mPage = 1;
    private List<TuiJiankhListRes.DataEntity.ListEntity> mDatas = new ArrayList<>();
    private TuiJiankhListRes.DataEntity.ListEntity mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks views up in the
        // window's decor view; setListener then relies on those bound views.
        setContentView(bindLayout());
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        initView();
        setListener();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.lv_list);
    }

    /**
     * Click handler for the views registered in setListener.
     */
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.news_info_return:
                finish();
                break;
            case R.id.tv_filter:
                showDrawer();
                break;
            case R.id.tv_cancel:
                // Cancel only unchecks the grid; mCheckedFilter and the list stay as they are
                // until confirm is pressed.
                resetAll(null);
                mStatusAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_sure:
                // Grid taps allow at most one checked tag, so the loop takes that one. If none is
                // checked, the filter is cleared and the placeholder text returns.
                mCheckedFilter = null;
                tvFlag.setVisibility(View.INVISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                for (CustomerStatus status : mStatus) {
                    if (status.isChecked()) {
                        mCheckedFilter = status;
                        tvFlag.setText(status.getStatus_name() + " x");
                        tvFlag.setVisibility(View.VISIBLE);
                        tvContent.setVisibility(View.INVISIBLE);
                        break;
                    }
                }
                closeDrawer();
                // A new filter always restarts from page 1.
                mPage = 1;
                loadData(mPage);
                break;
            case R.id.all_sreach:
                startActivity(new Intent(this, MineBuildSreachActivity.class));
                break;
            case R.id.btn_recommand:
                // Posts GoBuildEvent and then closes this screen.
                EventBus.getDefault().post(new GoBuildEvent());
                finish();
                break;
        }
    }

    private void showDrawer() {
        if (!dlDrawer.isDrawerOpen(Gravity.RIGHT)) {
            // Fetches tags only when none are loaded. The drawer opens at once and the grid fills
            // when the response arrives.
            if (mStatus.isEmpty()) {
                loadStatus();
            }
            dlDrawer.openDrawer(Gravity.RIGHT);
        }
    }

    private void closeDrawer() {
        if (dlDrawer.isDrawerOpen(Gravity.RIGHT)) {
            dlDrawer.closeDrawer(Gravity.RIGHT);
        }
    }

    private void checkPhonePermission() {
        PermissionUtils.newInstance().requestCallPermission(new RxPermissions(this), new PermissionListener() {
            @Override
            public void onGranted() {
                if (mBean != null) {
                    String broker_mobile = mBean.getBroker_mobile();
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + broker_mobile);
                    intent.setData(data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onDined(boolean isAlways, Permission permission) {
                ToastUtils.show("请开启电话权限后使用");
            }
        });
    }

    /**
     * Delivered on the main thread, so the adapter can be notified directly; any other
     * ShowPhoneNum value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPhoneNum(ShowPhoneNum num) {
        if (num == ShowPhoneNum.KEHU){
            if (mSeeBean != null){
                // Edits the cached row in place, so the change shows without reloading from the
                // server.
                mSeeBean.setShow_mobile(1);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public void initView() {
        dlDrawer.setScrimColor(Color.parseColor("#99000000"));
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        mainTitle.setText("楼盘客户");
        mAdapter = new BuildRecommandAdapter(this, mDatas, R.layout.item_mine_recommand_build);
        mAdapter.buildletype("Minebuilding");
        lvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(listener);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                TuiJiankhListRes.DataEntity.ListEntity bean = mDatas.get(position);
                mSeeBean = bean;
                String uid = String.valueOf(bean.getId());
                Intent intent3 = new Intent(getApplicationContext(), KeHuActivity.class);
                intent3.putExtra("uid", uid);
                startActivity(intent3);
            }
        });
        loadData(mPage);
        loadStatus();
        mStatus.clear();
        mStatusAdapter = new StatusAdapter(MineBuildingActivity.this, mStatus, R.layout.item_home_flag);
        gvList.setAdapter(mStatusAdapter);
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomerStatus status = mStatus.get(position);
                // Toggles the tapped tag. Checking it unchecks all others, which gives single
                // selection; tapping a checked tag leaves none checked.
                status.setChecked(!status.isChecked());
                if (status.isChecked()) {
                    resetAll(status);
                }
                mStatusAdapter.notifyDataSetChanged();
            }
        });
    }
    private void loadStatus() {
        Map<String, Object> map = new HashMap<>();
        map.clear();
        // The status value is sent as the String "0".
        map.put("status", "0");
        NetWork.json("v3/4032/android",map)
                .subscribe(new CusSubsciber<String>(){

                    @Override
                    public void onNext(String statusJsonRes) {
                        List<CustomerStatus> temp = FastJsonUtils.json2BeanList(statusJsonRes, CustomerStatus.class);
                        mStatus.clear();
                        mStatus.addAll(temp);
                        mStatusAdapter.notifyDataSetChanged();
                    }
                    // Errors leave the grid as it was; opening the drawer with no tags loads them again.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private BuildRecommandAdapter mAdapter;

    /**
     * Unchecks every tag except excp, compared by reference; passing null unchecks all.
     */
    private void resetAll(CustomerStatus excp) {
        for (CustomerStatus status : mStatus) {
            if (status != excp) {
                status.setChecked(false);
            }
        }
    }

    private void loadData(int page) {
        Map<String, Object> map = new HashMap<>();
        map.clear();
        // Each response replaces mDatas entirely, so the page number never appends rows; with page
        // 1 the list holds only the first page.
        map.put("page", page);
        map.put("reg_time", "desc");
        // An applied tag sends that tag's own status value instead of -7.
        if (mCheckedFilter == null) {
            map.put("status", -7);
        } else {
            map.put("status", mCheckedFilter.getStatus());
        }
        NetWork.json("v3/3125/android",map)
                .subscribe(new CusSubsciber<String>(){
                    @Override
                    public void onNext(String buildingRes) {
                        restore();
                        TuiJiankhListRes.DataEntity entity = FastJsonUtils.json2Bean(buildingRes, TuiJiankhListRes.DataEntity.class);
                        // A null parse result leaves the current rows untouched, while a null list
                        // inside a parsed entity clears them.
                        if (entity != null) {
                            List<TuiJiankhListRes.DataEntity.ListEntity> list = entity.getList();
                            mDatas.clear();
                            if (list != null) mDatas.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        showNetworkError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry action reloads both the rows and the tags.
                                loadData(mPage);
                                loadStatus();
                            }
                        });
                    }
                });
    }


    public void setListener() {
        newsInfoReturn.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        allSreach.setOnClickListener(this);
        btnRecommand.setOnClickListener(this);
        tvFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chip removes the filter, unchecks the grid and reloads page 1, the
                // same end state as confirming with nothing checked.
                mCheckedFilter = null;
                resetAll(null);
                mStatusAdapter.notifyDataSetChanged();
                tvFlag.setVisibility(View.INVISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                mPage = 1;
                loadData(mPage);
            }
        });
    }

    Unbinder unbinder;

    @Override
    protected void onDestroy() {
        // Unregisters before unbinding, so no event reaches showPhoneNum after the views are
        // cleared.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public int bindLayout() {
        return R.layout.activity_mine_building;
    }
}
