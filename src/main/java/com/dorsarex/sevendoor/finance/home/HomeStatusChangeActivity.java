/*
 * Lets the user edit which status entries appear in the home navigation and save the result to the
 * server. The chosen list arrives as JSON in the "task_flag" intent extra, and the full list of
 * statuses is fetched from the server. Tapping a chosen item removes it, and tapping an item in
 * the full list appends a copy to the chosen list. After each change, notifyDataSetChanged sets
 * every full-list entry's select flag by matching status strings, then redraws both grids. The
 * confirm button posts the chosen status codes in their current order, and on success it
 * broadcasts an OnStatusEvent and closes.
 */
package com.dorsarex.sevendoor.finance.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.finance.adapter.StatuaNotSelectAdapter;
import com.dorsarex.sevendoor.finance.adapter.StatusMineAdapter;
import com.dorsarex.sevendoor.finance.bean.HomeDataEntity;
import com.dorsarex.sevendoor.finance.bean.StatusEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.BeanStatus;
import com.dorsarex.sevendoor.myself.mytask.bean.MyTaskWorkMenuEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.OnStatusEvent;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * 首页，编辑导航
 */
public class HomeStatusChangeActivity extends BaseActivity {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_mine)
    RecyclerView rvMine;
    @BindView(R.id.rv_not)
    RecyclerView rvNot;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private StatusMineAdapter taskMineAdapter;
    private StatuaNotSelectAdapter mAdapter;
    private Subscription mNorSubsciption;
    /**
     * The chosen entries; taskMineAdapter holds this same list instance, so adding or removing
     * here changes the grid once it is notified.
     */
    private List<HomeDataEntity.CustomersStatisticsBean> mMine;
    /**
     * The full status list; it is cleared and refilled in place so that mAdapter keeps its
     * reference to it.
     */
    private List<StatusEntity> mStatus = new ArrayList<>();

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.news_info_return:
                onBackPressed();
                break;
            case R.id.btn_sure:
                // The array keeps the chosen grid's order, and an empty chosen list sends an empty
                // array.
                String[] submits = new String[mMine.size()];
                for (int i = 0; i < mMine.size(); i++) {
                    submits[i] = mMine.get(i).getStatus();
                }
                submit(submits);
                break;
        }
    }

    private void submit(String[] selected) {
        // mParams is shared through the base class, so it is cleared to stop keys from an earlier
        // request being sent.
        mParams.clear();
        mParams.put("selected", selected);
        NetWork.json("v5/1105/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // Only a successful response posts the event and closes the screen; on failure the
                // user stays and can retry.
                EventBus.getDefault().post(new OnStatusEvent());
                finish();
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_task_status_change;
    }

    @Override
    public void initView() {
        mainTitle.setText("编辑导航");
        String taskflag = getIntent().getStringExtra("task_flag");
        mMine = FastJsonUtils.json2BeanList(taskflag, HomeDataEntity.CustomersStatisticsBean.class);
        // A null parse result is replaced with an empty list, so the adapter and the confirm
        // handler always get a list.
        if (mMine == null) {
            mMine = new ArrayList<>();
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvMine.setLayoutManager(gridLayoutManager);
        taskMineAdapter = new StatusMineAdapter(this, mMine);
        rvMine.setAdapter(taskMineAdapter);
        taskMineAdapter.setOnMineItemClickListener(new StatusMineAdapter.OnMineItemClickListener() {
            @Override
            public void onMineItemClick(int position) {
                // Removes the tapped entry, then the shared refresh clears its select flag in the
                // full list.
                HomeDataEntity.CustomersStatisticsBean bean = mMine.get(position);
                mMine.remove(bean);
                notifyDataSetChanged();
            }
        });

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvNot.setLayoutManager(gridLayoutManager1);
        mAdapter = new StatuaNotSelectAdapter(this, mStatus);
        rvNot.setAdapter(mAdapter);
        mAdapter.setOnNotItemClickListener(new StatuaNotSelectAdapter.OnNotItemClickListener() {
            @Override
            public void onNotClick(int position) {
                StatusEntity beanStatus = mStatus.get(position);
                // The new entry copies only status and status_name from the tapped item.
                HomeDataEntity.CustomersStatisticsBean changeBean = notToMine(beanStatus);
                mMine.add(changeBean);
                notifyDataSetChanged();
            }
        });
        // The fetch starts after both adapters exist, because its response calls
        // notifyDataSetChanged, which uses both of them.
        requestAllFlag();
    }

    /**
     * 最终的刷新adapter的方法地
     */
    private void notifyDataSetChanged() {
        // A full-list entry is selected when any chosen entry has the same status, for example
        // chosen "a","c" against full "a","b","c" gives true, false, true; TextUtils.equals also
        // treats two null statuses as equal.
        for (StatusEntity beanStatus : mStatus) {
            boolean isSelect = false;
            for (HomeDataEntity.CustomersStatisticsBean oneMine : mMine) {
                if (TextUtils.equals(oneMine.getStatus(), beanStatus.getStatus())) {
                    isSelect = true;
                    break;
                }
            }
            beanStatus.setSelect(isSelect);
        }
        taskMineAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 将我的里面的task转换成非我的
     */
    private BeanStatus mineToNot(MyTaskWorkMenuEntity.DataBean mineBean) {
        if (mineBean == null) {
            throw new RuntimeException("mineBean must not be null");
        }
        BeanStatus mNorBean = new BeanStatus();
        mNorBean.setStatus(mineBean.getStatus());
        mNorBean.setStatus_name(mineBean.getStatus_name());
        return mNorBean;
    }

    /**
     * 将非我的转换成我的
     */
    private HomeDataEntity.CustomersStatisticsBean notToMine(StatusEntity beanStatus) {
        if (beanStatus == null) {
            throw new RuntimeException("beanStatus must not be null");
        }
        HomeDataEntity.CustomersStatisticsBean mineBean = new HomeDataEntity.CustomersStatisticsBean();
        mineBean.setStatus(beanStatus.getStatus());
        mineBean.setStatus_name(beanStatus.getStatus_name());
        return mineBean;
    }

    //所有的状态集合
    private void requestAllFlag() {
        // Any earlier fetch is cancelled first, so an older response cannot overwrite the list
        // after a newer one.
        if (mNorSubsciption != null) {
            mNorSubsciption.unsubscribe();
        }
        mNorSubsciption = NetWork.json("v5/1104/android").subscribe(new CusSubsciber<String>() {

            @Override
            public void onNext(String s) {
                List<StatusEntity> beanStatus = FastJsonUtils.json2BeanList(s, StatusEntity.class);
                mStatus.clear();
                mStatus.addAll(beanStatus);
                notifyDataSetChanged();
            }

        });
        // The subscription is handed to the base class, which also holds it.
        addTomSubscriptions(mNorSubsciption);
    }

    @Override
    public void setListener() {
        // Routes clicks on both views to widgetClick, which tells them apart by view id.
        btnSure.setOnClickListener(this);
        newsInfoReturn.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

}
