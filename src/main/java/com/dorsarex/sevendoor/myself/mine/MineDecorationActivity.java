/*
 * Lists decoration customer records fetched from the v3/3015/android endpoint, with a right-side
 * drawer of status chips that narrows the request by customer_status. initView attaches the
 * adapter and loads page 1; confirming the drawer or clearing the filter tag resets mPage to 1 and
 * reloads, and each response replaces mData wholesale. Row callbacks from
 * DecorationRecommandAdapter open chat, broker details or the dialer, and a MobileParam event on
 * EventBus reveals a phone number in matching rows. The bus registration, view binding and request
 * subscription made during setup are released in onDestroy.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.base.FilterBean;
import com.dorsarex.sevendoor.decorate.activity.HomeDetailsActivity;
import com.dorsarex.sevendoor.decorate.bean.param.MobileParam;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.home.tuijian.DecorateActivity;
import com.dorsarex.sevendoor.home.tuijian.FilterInfo;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.activity.TuijianzxListRes;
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

import rx.Subscription;

public class MineDecorationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.dl_drawer)
    DrawerLayout dlDrawer;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.btn_recommand)
    Button btnRecommand;
    @BindView(R.id.all_empty)
    AutoLinearLayout allEmpty;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_sreach_empty)
    ImageView ivSreachEmpty;
    @BindView(R.id.all_query)
    AutoLinearLayout allQuery;
    @BindView(R.id.all_sreach)
    AutoLinearLayout allSreach;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.gv_list)
    GridView gvList;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.all_slide)
    AutoLinearLayout allSlide;
    private Subscription subscribe;
    
    
    /**
     * null means no status filter: loadData then sends customer_status -1, and onNotifyDataChanged
     * shows the plain empty state rather than the search-empty one.
     */
    private FilterBean mCheckedFilter = null;
    private StatusDecorationAdapter mStatusAdapter;
    private DecorationRecommandAdapter mAdapter;
    private List<FilterBean> mStatus = new ArrayList<>();
    private TuijianzxListRes.DataEntity.ListEntity mSeeBean;
    /**
     * Row callbacks read mData by position, so they rely on the adapter and mData holding the same
     * rows in the same order.
     */
    DecorationRecommandAdapter.OnItemClickListener listener = new DecorationRecommandAdapter.OnItemClickListener() {

        @Override
        public void onMessageClick(int position) {
            String decorator_phone = mData.get(position).getDecorator_phone();
            Intent polt_message = new Intent(getApplicationContext(), ChatActivity.class);
            polt_message.putExtra("userid",decorator_phone);
            startActivity(polt_message);
        }

        @Override
        public void onPhone(int position) {
            // The chosen row is kept in mBean because the permission callback runs later and reads
            // it from there.
            mBean = mData.get(position);
            checkPhonePermission();
        }

        @Override
        public void onNotifyDataChanged() {
            // With no rows, the view shown depends on the filter: unfiltered shows all_empty and
            // hides the query and search bars, filtered shows the search-empty image and keeps
            // both bars visible.
            if (mAdapter.getCount()<1) {
                lvList.setVisibility(View.INVISIBLE);
                if (mCheckedFilter==null) {
                    allEmpty.setVisibility(View.VISIBLE);
                    ivSreachEmpty.setVisibility(View.INVISIBLE);
                    allQuery.setVisibility(View.GONE);
                    allSreach.setVisibility(View.GONE);
                }else {
                    allEmpty.setVisibility(View.INVISIBLE);
                    ivSreachEmpty.setVisibility(View.VISIBLE);
                    allQuery.setVisibility(View.VISIBLE);
                    allSreach.setVisibility(View.VISIBLE);
                }
            }else {
                lvList.setVisibility(View.VISIBLE);
                allEmpty.setVisibility(View.INVISIBLE);
                ivSreachEmpty.setVisibility(View.INVISIBLE);
                allQuery.setVisibility(View.VISIBLE);
                allSreach.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onHeaderClick(int position) {
            String counselor_id = mData.get(position).getCounselor_id();
            Intent intent_broker = new Intent(getApplicationContext(), BrokerDetialActivity.class);
            intent_broker.putExtra("broker_uid",counselor_id);
            startActivity(intent_broker);
        }
    };
    /**
     * Every load in this class passes page 1 and setData replaces the list, so no further pages
     * are requested.
     */
    private int mPage = 1;
    private List<TuijianzxListRes.DataEntity.ListEntity> mData = new ArrayList<>();
    private TuijianzxListRes.DataEntity.ListEntity mBean;


    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initView
        // and setListener, which use the bound views.
        setContentView(bindLayout());
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        initView();
        setListener();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.placeholder_view);
    }

    public int bindLayout() {
        return R.layout.activity_mine_decoration;
    }

    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.news_info_return:
                finish();
                break;
            case R.id.tv_filter:
                showDrawer();
                break;
            // Cancel only unchecks every chip in the drawer; mCheckedFilter, the filter tag and
            // the loaded list stay as they were until confirm.
            case R.id.tv_cancel:
                resetAll(null);
                mStatusAdapter.notifyDataSetChanged();
                break;
            // Confirm takes the first checked chip, which is the only one because the grid handler
            // keeps at most one checked; with none checked the filter stays cleared and the tag
            // hidden. Either way the drawer closes and page 1 reloads.
            case R.id.tv_sure:
                mCheckedFilter = null;
                tvFlag.setVisibility(View.INVISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                for (FilterBean filterBean : mStatus) {
                    if ( filterBean.isChecked()) {
                        mCheckedFilter = filterBean;
                        // The tag reads the filter name followed by " x", and tapping it clears
                        // the filter through the handler set in setListener.
                        tvFlag.setText(filterBean.getFilterName()+" x");
                        tvFlag.setVisibility(View.VISIBLE);
                        tvContent.setVisibility(View.INVISIBLE);
                        break;
                    }
                }
                closeDrawer();
                mPage=1;
                loadData(mPage);
                break;
            case R.id.all_sreach:
                startActivity(new Intent(this, MineDecorationSreachActivity.class));
                break;
            case R.id.btn_recommand:
                startActivity(new Intent(this, DecorateActivity.class));
                EventBus.getDefault().post(new GoTuiJianZhuangXiu());
                finish();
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

    private void checkPhonePermission() {
        // On grant the dialer opens with the stored row's decorator phone; ACTION_DIAL only fills
        // in the number and does not place the call. If mBean is null nothing happens.
        PermissionUtils.newInstance().requestCallPermission(new RxPermissions(this), new PermissionListener() {
            @Override
            public void onGranted() {
                if (mBean != null) {
                    String bean = mBean.getDecorator_phone();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + bean));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onDined(boolean flag, Permission permission) {
                // On denial only a toast asking the user to enable the phone permission is shown.
                ToastUtils.show("请开启电话权限后使用");
            }
        });
    }

    public void initView() {
        // 0x99000000 is black at alpha 0x99 (153 of 255), about 60% opaque, dimming the content
        // behind the open drawer.
        dlDrawer.setScrimColor(0x99000000);
        // Registration lets showPhoneNum receive MobileParam events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        mainTitle.setText("装修客户");
        initDrawer();
        // The adapter is built on mData itself, so setData and showPhoneNum change its rows by
        // mutating that list and calling notifyDataSetChanged.
        mAdapter = new DecorationRecommandAdapter(this, mData, R.layout.item_mine_recommand_build);
        lvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(listener);
        // loadData runs last because its response calls setData, which needs mAdapter.
        loadData(mPage);
    }

    private void initDrawer() {
        List<FilterBean> status = FilterInfo.getCustomerStatus();
        // clear and addAll keep the same mStatus object, which resetAll, the grid handler and
        // confirm all read.
        mStatus.clear();
        mStatus.addAll(status);
        mStatusAdapter = new StatusDecorationAdapter(this, mStatus, R.layout.item_home_flag);
        gvList.setAdapter(mStatusAdapter);
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterBean filterBean = mStatus.get(position);
                // Toggling and then resetting the others makes the chips single-select: tapping a
                // chip checks it alone, and tapping the checked chip unchecks it and leaves none
                // checked.
                filterBean.setChecked(!filterBean.isChecked());
                if (filterBean.isChecked()) {
                    resetAll(filterBean);
                }
                mStatusAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Unchecks every bean except clickedBean, comparing by reference; passing null unchecks all of
     * them.
     */
    private void resetAll(FilterBean clickedBean) {
        for (FilterBean filterBean : mStatus) {
            if (filterBean != clickedBean) {
                filterBean.setChecked(false);
            }
        }
    }

    private void loadData(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("order", 1);
        // No filter sends -1; otherwise the chip's args name is parsed as an int, and
        // Integer.valueOf throws NumberFormatException if it is not numeric.
        if(mCheckedFilter==null){
            map.put("customer_status", -1);
        }else {
            map.put("customer_status", Integer.valueOf(mCheckedFilter.getArgsName()));
        }
        // Dropping the previous request keeps a slower, older response from overwriting the list
        // after the filter has changed.
        if(subscribe!=null) subscribe.unsubscribe();
        subscribe = NetWork.json("v3/3015/android", map).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                restore();
                TuijianzxListRes.DataEntity dataEntity = FastJsonUtils.json2Bean(s, TuijianzxListRes.DataEntity.class);
                setData(dataEntity);
            }

            @Override
            public void onError(Throwable e) {
                // The retry handler reloads mPage, which is 1 here.
                showNetworkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(mPage);
                    }
                });
            }
        });
    }

    /**
     * Replaces the whole list instead of appending, so only the page just fetched is shown; mPage
     * is only ever 1 here. A null result leaves the old rows in place, and a null list inside it
     * leaves the list empty.
     */
    private void setData(TuijianzxListRes.DataEntity dataEntity) {
        if (dataEntity != null) {
            List<TuijianzxListRes.DataEntity.ListEntity> list = dataEntity.getList();
            mData.clear();
            if (list != null) mData.addAll(list);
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
        // 点击跳转详情页面
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the row's id as a string extra named uid to the details screen.
                TuijianzxListRes.DataEntity.ListEntity listEntity = mData.get(position);
                mSeeBean = listEntity;
                String uid = String.valueOf(listEntity.getId());
                Intent host_details=new Intent(getApplicationContext(),HomeDetailsActivity.class);
                host_details.putExtra("uid",uid);
                startActivity(host_details);
            }
        });
        tvFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the tag drops the filter, unchecks every chip and reloads page 1, the
                // same end state as confirming with nothing checked.
                mCheckedFilter=null;
                resetAll(null);
                mStatusAdapter.notifyDataSetChanged();
                tvFlag.setVisibility(View.INVISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                mPage=1;
                loadData(mPage);
            }
        });
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    /**
     * Delivered on the main thread, so mData and the adapter are changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPhoneNum(MobileParam mobileParam) {
        for (int i = 0; i < mData.size(); i++) {
            // The item id is compared with equals against the event id joined with "", so an event
            // id 42 matches an item id "42". Each match gets is_show_phone "1" and the mobile
            // text, and the adapter refreshes once per match.
            if (mData.get(i).getId().equals(mobileParam.getId()+"")){
                mData.get(i).setIs_show_phone("1");
                mData.get(i).setMobile(mobileParam.getMobile()+"");
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing the bus, the view bindings and the pending request here stops callbacks from
        // touching this screen after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if(subscribe!=null) subscribe.unsubscribe();
    }
}
