/*
 * Shows a paged, pull-to-refresh list of the buildings published by the user whose id comes in the
 * fragment arguments. initViewsAndEvents registers with EventBus and wires the list, adapter and
 * MyPublishPresenterImpl, which reports results through the anonymous callback field.
 * onFirstUserVisible and refresh load page 1, and load-more asks for page + 1; the page counter
 * advances only in addMoreRefundList, when a non-empty page arrives. EventBus add and modify
 * events reload from page 1, while like and favourite events patch the matching row in place.
 * onDestroy unregisters from EventBus to match the registration made during setup.
 */
package com.dorsarex.sevendoor.publish.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.publish.activity.BuildingOneActivity;
import com.dorsarex.sevendoor.publish.adapter.MyPubBuildingListAdapter;
import com.dorsarex.sevendoor.publish.callback.MyPublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.MyPublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.BuildingEntity;
import com.dorsarex.sevendoor.publish.fragment.base.RefreshFragment;
import com.dorsarex.sevendoor.publish.presenter.MyPublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.MyPublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的发布 楼盘
 */
public class MyPubBuildingFragment extends RefreshFragment {

    private XListView mXListView;
    private MyPubBuildingListAdapter mAdapter;
    private MyPublishPresenter mPresenter;
    /**
     * Number of the last page merged into the list; refresh resets it to 1 and only a non-empty
     * load-more page raises it.
     */
    private int page = 1;
    /**
     * Id of the user whose buildings are listed, read from the "id" argument; showEmpty compares
     * it with the signed-in user's id.
     */
    private String mUid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated without a parent, so the root's XML layout params are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_my_pub_building, null);
    }

    @Override
    protected void initViewsAndEvents() {
        // Registration must come before any tagged event can reach the @Subscriber methods below.
        EventBus.getDefault().register(this);
        mUid = getArguments().getString("id");
        // The callback field is set by a field initializer, so it already exists when the
        // presenter receives it here.
        mPresenter = new MyPublishPresenterImpl(this, callback);
        mXListView = (XListView) findViewById(R.id.fd_two_listview);
        // The adapter starts with no rows; refreshRefundList fills it through updateData.
        mAdapter = new MyPubBuildingListAdapter(this, null);
        mXListView.setPullRefreshEnable(true);
        // Load-more stays on until a load-more returns an empty page; refresh turns it back on.
        mXListView.setPullLoadEnable(true);
        mXListView.setAdapter(mAdapter);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the last one shown; page advances only when that page
                // arrives, and refresh() puts it back to 1. With pages 1 to 3 shown, the next
                // load-more requests page 4.
                mPresenter.loadMyBuilding(true, page + 1, "publish", mUid);
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // list header occupies position 0
                bundle.putString("id", mAdapter.getItem(position - 1).getHouses_id() + "");
                bundle.putBoolean("is_my_publish", true);
                ReadyGo.readyGo(getActivity(), PanXiangqingInfo.class, bundle);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Passes false because this first load is not started by a pull gesture.
        refresh(false);
    }

    @Subscriber(tag = "MyPublishPresenterImpl_building_modify")
    private void modifyEvent(String tag) {
        refresh(true);
    }

    @Subscriber(tag = "MyPublishPresenterImpl_building_add")
    private void addEvent(String tag) {
        refresh(true);
    }

    @Subscriber(tag = "building_like")
    private void zan(String tag) {
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (String.valueOf(mAdapter.getDatas().get(i).getHouses_id()).equals(tag)) {
                mAdapter.getDatas().get(i).setIs_like(1);
                mAdapter.getDatas().get(i).setLike_count(mAdapter.getDatas().get(i).getLike_count() + 1);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "building_del_like")
    private void delZan(String tag) {
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (String.valueOf(mAdapter.getDatas().get(i).getHouses_id()).equals(tag)) {
                mAdapter.getDatas().get(i).setIs_like(0);
                mAdapter.getDatas().get(i).setLike_count(mAdapter.getDatas().get(i).getLike_count() - 1);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "building_favor")
    private void favor(String tag) {
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (String.valueOf(mAdapter.getDatas().get(i).getHouses_id()).equals(tag)) {
                mAdapter.getDatas().get(i).setIs_favorite(1);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "building_del_favor")
    private void delFavor(String tag) {
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (String.valueOf(mAdapter.getDatas().get(i).getHouses_id()).equals(tag)) {
                mAdapter.getDatas().get(i).setIs_favorite(0);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Each override calls the base implementation first and then updates the list.
     */
    MyPublishCallback callback = new MyPublishCallbackImpl() {
        @Override
        public void refreshRefundList(List<BuildingEntity> data) {
            super.refreshRefundList(data);
            // Replaces every row with page 1, discarding any pages appended earlier.
            mAdapter.updateData(data);
        }

        @Override
        public void addMoreRefundList(List<BuildingEntity> data) {
            super.addMoreRefundList(data);
            // An empty page counts as the end: page is not raised and load-more is switched off
            // until the next refresh.
            if (CommonUtil.isEmpty(data)) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            } else {
                // The counter goes up before the rows are appended, so the next load-more requests
                // the page after this one.
                page++;
                mAdapter.getDatas().addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            super.onBack();
            // Both indicators are stopped, because either a refresh or a load-more may have been
            // running.
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };

    @Override
    protected void refresh(boolean isPullRefresh) {
        page = 1;
        // Load-more is re-enabled before the request, so a list that reached its end can page
        // again after a refresh.
        mXListView.setPullLoadEnable(true);
        mPresenter.loadMyBuilding(isPullRefresh, page, "publish", mUid);
    }

    @Override
    public void showEmpty() {
        // Only the owner of the list gets the empty layout with a button that opens
        // BuildingOneActivity; other users get a plain message.
        if (mUid.equals(MyApplication.getInstance().getUserId())) {
            super.showEmpty(R.layout.my_publish_empty, "少侠还没有发布过楼盘信息哦！", null);
            // The button is looked up only after super.showEmpty(...) has put the empty layout in
            // place.
            findViewById(R.id.publish_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadyGo.readyGo(getContext(), BuildingOneActivity.class);
                }
            });
        } else {
            showEmpty("少侠还没有发布过楼盘信息哦！");
        }
    }

    @Override
    public void showNetworkError() {
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying repeats a non-pull load of page 1.
                refresh(false);
            }
        });
    }

}
