/*
 * Shows a paged, pull-to-refresh list of projects fetched from the "v3/4024/android" endpoint and
 * lets the user pick one. onCreate binds views, wires clicks and calls doBusiness, which attaches
 * the adapter and loads page 1. The XListView listener then reloads page 1 on refresh or asks for
 * the next page on load-more, and each response replaces or extends mList. onChecked keeps a
 * single checked row, and the confirm button posts that row's entity on the default EventBus and
 * closes the screen.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.myself.mytask.adapter.BuildingAdapter;
import com.dorsarex.sevendoor.myself.mytask.bean.BuildingEntity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择楼盘
 */
public class BuildingListActivity extends BaseActivity implements BuildingAdapter.OnCheckChange, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_choose_house)
    TextView mTvChooseHouse;
    @BindView(R.id.rl_choose_house)
    AutoRelativeLayout mRlChooseHouse;
    @BindView(R.id.lv_building)
    XListView xList;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    @BindView(R.id.activity_building_list)
    LinearLayout mActivityBuildingList;

    /**
     * Rows shown by the adapter; changed only in place (clear, addAll, setChecked), and each
     * change is followed by notifyDataSetChanged.
     */
    private List<BuildingEntity.HousesListBean> mList = new ArrayList<>();
    private BuildingAdapter mAdapter;
    /**
     * Last requested page, starting at 1; load-more bumps it before the request, and a failed
     * request rolls it back.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks views up in
        // the window's decor view; the bound fields stay null until then.
        setContentView(R.layout.activity_building_list);
        ButterKnife.bind(this);

        mTvTitle.setText("选择项目");
        mRlChooseHouse.setVisibility(View.GONE);
        setListener();

        doBusiness();
    }

    private void setListener() {
        mIvBack.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
    }

    public void doBusiness() {
        xList.setPullLoadEnable(true);
        xList.setPullRefreshEnable(true);
        xList.setXListViewListener(ixListViewListener);
        mAdapter = new BuildingAdapter(this,mList);
        mAdapter.setOnCheckChange(this);
        xList.setAdapter(mAdapter);
        getBuildingData(page);
    }

    /**
     * 获取项目
     * @param page 页码
     */
    private void getBuildingData(final int page) {
        // The page number rides in the mParams inherited from BaseActivity and is set anew on
        // every call.
        mParams.put("page", page);
        NetWork.bean("v3/4024/android", mParams, BuildingEntity.class).subscribe(new CusSubsciber<BuildingEntity>() {
            @Override
            public void reqeustOver() {
                super.reqeustOver();
            }

            @Override
            public void onNext(BuildingEntity buildingEntity) {
                super.onNext(buildingEntity);
                // Tests the captured parameter, not the field, so a refresh (page 1) replaces the
                // rows while later pages append to them.
                if (page == 1) {
                    mList.clear();
                }
                if (xList != null) {
                    xList.stopLoadMore();
                    xList.stopRefresh();
                }
                // An empty page turns off pull-to-load, so the list stops asking for more; after
                // that, a refresh turns it back on only once a non-empty page arrives.
                if (buildingEntity.getHouses_list().size() > 0) {
                    mList.addAll(buildingEntity.getHouses_list());
                    mAdapter.notifyDataSetChanged();
                    xList.setPullLoadEnable(true);
                } else {
                    mAdapter.notifyDataSetChanged();
                    xList.setPullLoadEnable(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (xList != null) {
                    xList.stopLoadMore();
                    xList.stopRefresh();
                }
                // Undoes the increment from onLoadMore so the next load-more retries the same
                // page: a failing page 3 puts the field back to 2, and the next pull asks for 3
                // again.
                if (page > 1) {
                    BuildingListActivity.this.page--;
                }
            }
        });
    }

    /**
     * 楼盘选择的点击事件
     * @param positon 选中的位置
     */
    @Override
    public void onChecked(int positon) {
        LogUtils.wang("onChecked: "+positon);
        // Single selection: positon 2 among 5 rows leaves only row 2 checked and clears the other
        // four; a position outside the list clears every row.
        for (int i = 0; i < mList.size(); i++) {
            if (i == positon) {
                mList.get(i).setChecked(true);
            } else {
                mList.get(i).setChecked(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            page = 1;
            getBuildingData(page);
        }

        @Override
        public void onLoadMore() {
            page ++ ;
            getBuildingData(page);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sure:
                // Posts each checked entity; after onChecked only one row is checked, so one
                // entity is posted, and if no row is checked nothing is posted and the screen
                // stays open.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isChecked()) {
                        EventBus.getDefault().post(mList.get(i));
                        finish();
                    }
                }
                break;
        }
    }
}
