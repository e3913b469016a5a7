/*
 * Shows a paged, pull-to-refresh list of finance customer records from the v5/1120 endpoint, with
 * a right-hand drawer of status tags from v5/1104 that act as a single filter. initView wires the
 * adapter and starts both requests. loadData builds each request from mPage and mCheckedFilter,
 * and setData merges the reply into mData, which the adapter, the row callbacks and the EventBus
 * phone update all index into. Picking a tag only marks it in mStatus; Sure copies it into
 * mCheckedFilter and reloads from page 1, while the chip above the list clears it again. onDestroy
 * unregisters from EventBus, unbinds the views and cancels the pending list request.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.decorate.bean.param.MobileParam;
import com.dorsarex.sevendoor.finance.home.FClientDetailsActivity;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.home.tuijian.DecorateActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.bean.FinanceMyRecommendEntity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.XListView;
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

import rx.Subscription;

public class MineFinanceActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.all_sreach)
    AutoLinearLayout allSreach;
    @BindView(R.id.all_query)
    AutoLinearLayout allQuery;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.lv_list)
    XListView lvList;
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
    @BindView(R.id.all_slide)
    AutoLinearLayout allSlide;
    @BindView(R.id.dl_drawer)
    DrawerLayout dlDrawer;
    /**
     * Status tags shown in the drawer grid, each with a checked flag; grid clicks keep at most one
     * of them checked.
     */
    private List<FStatusEntity> mStatus = new ArrayList<FStatusEntity>();
    private StatusFinaceAdapter mStatusAdapter;
    /**
     * The applied filter, or null for none; loadData sends its status, and onNotifyDataChanged
     * uses it to choose between the plain empty view and the no-result view.
     */
    private FStatusEntity mCheckedFilter = null;
    /**
     * The in-flight list request, kept so a newer request or onDestroy can cancel it before its
     * reply reaches setData.
     */
    private Subscription mNorSubsciption;
    /**
     * One-based page number of the next list request; refresh and filter changes reset it to 1,
     * and load-more increments it.
     */
    private int mPage = 1;
    private List<FinanceMyRecommendEntity> mData = new ArrayList<FinanceMyRecommendEntity>();
    /**
     * Row whose counselor is dialed once the call permission is granted; onPhone sets it before
     * checkPhonePermission runs.
     */
    private FinanceMyRecommendEntity mBean;
    private FinanceMyRecommendEntity mSeeBean;
    /**
     * Row callbacks from the adapter; each position indexes mData directly, the same list the
     * adapter displays.
     */
    FinanceRecommandAdapter.OnItemClickListener listener = new FinanceRecommandAdapter.OnItemClickListener() {
        @Override
        public void onMessageClick(int postion) {
            String mob = mData.get(postion).getCounselor_mobile();

            Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
            intent.putExtra("userid", mob);
            startActivity(intent);
        }

        @Override
        public void onPhone(int postion) {
            mBean = mData.get(postion);
            checkPhonePermission();
        }

        @Override
        public void onNotifyDataChanged() {
            // Empty list without a filter shows the general empty view and hides the search and
            // query bars; empty with a filter shows the no-result image and keeps both bars, so
            // the filter chip can still be cleared.
            if (mAdapter.getCount() < 1) {
                lvList.setVisibility(View.INVISIBLE);
                if (mCheckedFilter == null) {
                    allEmpty.setVisibility(View.VISIBLE);
                    ivSreachEmpty.setVisibility(View.INVISIBLE);
                    allQuery.setVisibility(View.GONE);
                    allSreach.setVisibility(View.GONE);
                } else {
                    allEmpty.setVisibility(View.INVISIBLE);
                    ivSreachEmpty.setVisibility(View.VISIBLE);
                    allQuery.setVisibility(View.VISIBLE);
                    allSreach.setVisibility(View.VISIBLE);
                }
            } else {
                lvList.setVisibility(View.VISIBLE);
                allEmpty.setVisibility(View.INVISIBLE);
                ivSreachEmpty.setVisibility(View.INVISIBLE);
                allQuery.setVisibility(View.VISIBLE);
                allSreach.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onHeaderClick(int postion) {
            String uid = mData.get(postion).getCounselor_id();
            Intent intent = new Intent(getApplicationContext(), BrokerDetialActivity.class);
            intent.putExtra("broker_uid", uid);

            startActivity(intent);
        }
    };

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.placeholder_view);
    }

    FinanceRecommandAdapter mAdapter;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because it looks up the @BindView ids in the
        // inflated layout, and every later step uses those fields.
        setContentView(bindLayout());
        unbinder = ButterKnife.bind(this);

        //透明状态栏
        StatusBarUtil.setTransparentForImageView(this, null);
        // initView needs the bound views and starts the first loads; setListener then attaches the
        // click, list and chip handlers.
        initView();
        setListener();
    }

    public void widgetClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.news_info_return:
                finish();
                break;
            //搜索
            case R.id.all_sreach:
                startActivity(new Intent(MineFinanceActivity.this, MineFinanceSreachActivity.class));
                break;
            case R.id.btn_recommand:
                startActivity(new Intent(MineFinanceActivity.this, DecorateActivity.class));
                // After the recommend screen is started, this event is posted on the default
                // EventBus and the current screen closes.
                EventBus.getDefault().post(new GoTuiJianZhuangXiu());
                finish();
                break;
            //筛选
            case R.id.tv_filter:
                //点击滑动出来进行筛选
                showDrawer();
                break;
            //取消筛选
            case R.id.tv_cancel:
                // Cancel only unchecks every tag in the drawer; the applied filter and the list
                // stay unchanged until Sure is pressed.
                resetAll(null);
                if (mStatusAdapter != null) {
                    mStatusAdapter.notifyDataSetChanged();
                }
                break;
            //确定
            case R.id.tv_sure:
                // Sure applies the first checked tag, or clears the filter if none is checked; the
                // chip shows the tag name plus " x", so a tag named A shows "A x", and hides the
                // placeholder text.
                mCheckedFilter = null;
                tvFlag.setVisibility(View.INVISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                for (FStatusEntity filterEntity : mStatus) {
                    if (filterEntity.isChecked()) {
                        mCheckedFilter = filterEntity;
                        tvFlag.setText(filterEntity.getStatus_name() + " x");
                        tvFlag.setVisibility(View.VISIBLE);
                        tvContent.setVisibility(View.INVISIBLE);
                        break;
                    }
                }
                closeDrawer();
                //请求加载筛选的网络
                mPage = 1;
                loadData(mPage);
                break;

        }

    }

    private void showDrawer() {
        if (!dlDrawer.isDrawerOpen(Gravity.RIGHT)) {
            dlDrawer.openDrawer(Gravity.RIGHT);
        }
    }

    private void closeDrawer() {
        if (dlDrawer.isDrawerOpen(Gravity.RIGHT)) {
            dlDrawer.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * 检查拨打电话权限
     */
    private void checkPhonePermission() {
        // The helper calls onGranted or onDined; on grant the dialer opens with "tel:" plus the
        // counselor mobile of mBean, and nothing happens if mBean is null.
        PermissionUtils.newInstance().requestCallPermission(new RxPermissions(MineFinanceActivity.this), new PermissionListener() {
            @Override
            public void onGranted() {
                if (mBean != null) {
                    String mob = mBean.getCounselor_mobile();

                    Intent it = new Intent(Intent.ACTION_DIAL);
                    it.setData(Uri.parse("tel:" + mob));
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                }
            }

            @Override
            public void onDined(boolean show, Permission p) {
                ToastUtils.show("请开启电话权限后使用");
            }
        });
    }


    public int bindLayout() {

        return R.layout.activity_mine_finance;
    }

    public void initView() {
        //修改背景透明度
        dlDrawer.setScrimColor(0x99000000);
        EventBus.getDefault().register(this);
        mainTitle.setText("金融客户");

        initDrawer();
        lvList.setPullRefreshEnable(true);
        lvList.setPullLoadEnable(true);
        mAdapter = new FinanceRecommandAdapter(this, mData, R.layout.item_mine_recommand_finance);
        lvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(listener);
        loadData(mPage);
    }

    /**
     * 滑动列表筛选初始化
     */
    private void initDrawer() {
        // Fetches the status tags; the reply replaces mStatus, and a new adapter and click
        // listener are attached to the grid.
        NetWork.json("v5/1104/android").subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String result) {
                // gvList is null once onDestroy has unbound the views, so a reply that arrives
                // after that is dropped.
                if (gvList == null) {
                    return;
                }
                List<FStatusEntity> list = FastJsonUtils.json2BeanList(result, FStatusEntity.class);
                mStatus.clear();
                mStatus.addAll(list);
                mStatusAdapter = new StatusFinaceAdapter(MineFinanceActivity.this, mStatus, R.layout.item_home_flag);
                gvList.setAdapter(mStatusAdapter);
                gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        FStatusEntity filterEntity = mStatus.get(position);
                        // Toggles the tapped tag; a tag that becomes checked unchecks all the
                        // others, so the grid is single choice and tapping the checked tag again
                        // leaves none checked.
                        filterEntity.setChecked(!filterEntity.isChecked());
                        // 选择项时，重置其它筛选的状态
                        if (filterEntity.isChecked()) {
                            resetAll(filterEntity);
                        }
                        mStatusAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * 重置所有筛选条件状态
     */
    private void resetAll(FStatusEntity filter) {
        // Unchecks every tag except filter, compared by reference; passing null unchecks all of
        // them.
        for (FStatusEntity filterEntity : mStatus) {
            if (filterEntity != filter) {
                filterEntity.setChecked(false);
            }
        }
    }

    /**
     * Sends page plus either customer_status 0 when no filter is applied or status from the
     * applied tag, so page 2 with a tag gives {page=2, status=that tag's status}.
     */
    private void loadData(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        if (mCheckedFilter == null) {
            params.put("customer_status", 0);
        } else {
            params.put("status", mCheckedFilter.getStatus());
        }
        // Cancels the previous request first so an older, slower reply cannot overwrite the result
        // for the newer page or filter.
        if (mNorSubsciption != null) {
            mNorSubsciption.unsubscribe();
        }
        mNorSubsciption = NetWork.list("v5/1120/android", params, FinanceMyRecommendEntity.class).subscribe(new CusSubsciber<List<FinanceMyRecommendEntity>>() {
            @Override
            public void onNext(List<FinanceMyRecommendEntity> d) {
                super.onNext(d);
                setData(d);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The error view's retry reloads whatever mPage holds at the time of the tap.
                showNetworkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(mPage);
                    }
                });
            }
        });
    }

    private void setData(List<FinanceMyRecommendEntity> list) {
        // Stops both the refresh and load-more indicators on every reply, even a null list; lvList
        // is null after unbinding.
        if (lvList != null) {
            lvList.stopLoadMore();
            lvList.stopRefresh();
        }
        if (list != null) {
            // Page 1 replaces the list and later pages append to it; an empty page turns
            // pull-to-load-more off, and a non-empty page keeps it on.
            if (mPage == 1) {
                mData.clear();
            }
            if (list.size() <= 0) {

                lvList.setPullLoadEnable(false);
            } else {
                lvList.setPullLoadEnable(true);
            }
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }

    }

    public void setListener() {
        newsInfoReturn.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        allSreach.setOnClickListener(this);
        btnRecommand.setOnClickListener(this);
        // 列表项点击，进入客户详情
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one from the tapped position to index mData, so position 1 opens
                // mData[0]; the customer id is passed as a string extra.
                FinanceMyRecommendEntity seeBean = mData.get(position - 1);
                mSeeBean = seeBean;
                String sUserId = String.valueOf(seeBean.getCustomer_id());
                Intent it = new Intent(getApplicationContext(), FClientDetailsActivity.class);
                it.putExtra("uid", sUserId);
                startActivity(it);
            }
        });
        // Tapping the filter chip clears both the applied filter and the drawer checks, restores
        // the placeholder text and reloads from page 1.
        tvFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckedFilter = null;
                resetAll(null);
                mStatusAdapter.notifyDataSetChanged();
                tvFlag.setVisibility(View.INVISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                //请求加载筛选的网络
                mPage = 1;
                loadData(mPage);
            }
        });
        lvList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and stops the indicator right away instead of waiting
                // for the reply.
                mPage = 1;
                lvList.stopRefresh();
                loadData(mPage);

            }

            @Override
            public void onLoadMore() {
                // Load-more advances mPage before requesting, so setData appends the reply to the
                // rows already shown.
                mPage++;
                loadData(mPage);

            }
        });
    }

    /**
     * Runs on the main thread for MobileParam events: every row whose customer id equals the event
     * id as a string, for example id 15 matching "15", gets the event's mobile, and the adapter is
     * notified once per matching row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPhoneNum(MobileParam mobile) {
        for (int i = 0; i < mData.size(); i++) {

            if (mData.get(i).getCustomer_id().equals(""+mobile.getId())){
                // 展示电话号码
                mData.get(i).setMobile(""+mobile.getMobile());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering, unbinding and cancelling here means later network callbacks find null
        // views or no subscriber at all.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (mNorSubsciption != null) {
            mNorSubsciption.unsubscribe();
        }

    }

    @Override
    public void onClick(View view) {
        // Every view given this listener in setListener is routed to widgetClick by its id.
        widgetClick(view);
    }
}
