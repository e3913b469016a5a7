/*
 * Shows a paged, pull-to-refresh list of the customers published by the user whose id comes in the
 * fragment arguments. The adapter depends on whether that id belongs to the signed-in user.
 * MyPublishPresenterImpl reports back through the anonymous callback field. refresh loads page 1,
 * and load-more asks for page + 1, with page raised only when addMoreCustomerList gets a non-empty
 * page. EventBus add and modify events reload the list, while like and favourite events patch the
 * row whose id matches the tag. The fragment registers with EventBus in initViewsAndEvents and
 * unregisters in onDestroy.
 */
package com.dorsarex.sevendoor.publish.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.activity.FindClientInfoDataActivity;
import com.dorsarex.sevendoor.findnew.adapter.FindClientListAdapter;
import com.dorsarex.sevendoor.publish.activity.PublishCustomerActivity;
import com.dorsarex.sevendoor.publish.adapter.MyCustomerListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.callback.MyPublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.MyPublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;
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
 * 我的发布 客户
 */
public class MyPubCustomerFragment extends RefreshFragment {

    private XListView mXListView;
    /**
     * Declared as the shared base type because either of two adapters may be assigned in
     * initViewsAndEvents.
     */
    private CommonListAdapter<CustomerEntity> mAdapter;
    private MyPublishPresenter mPresenter;
    /**
     * Number of the last page merged into the list; refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Id of the user whose customers are listed, from the "id" argument; it is compared with the
     * signed-in user's id to choose the adapter, the click extras and the empty view.
     */
    private String mUid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Reuses the building list layout, so the list is found under the same fd_two_listview id.
        return inflater.inflate(R.layout.fragment_my_pub_building, null);
    }

    @Override
    protected void initViewsAndEvents() {
        EventBus.getDefault().register(this);
        mUid = getArguments().getString("id");
        // The callback is a field initializer, so it is already set when the presenter receives
        // it.
        mPresenter = new MyPublishPresenterImpl(this, callback);
        mXListView = (XListView) findViewById(R.id.fd_two_listview);
        // The owner of the list gets MyCustomerListAdapter; anyone else sees the same data through
        // FindClientListAdapter.
        if (mUid.equals(MyApplication.getInstance().getUserId())) {
            mAdapter = new MyCustomerListAdapter(this, null);
        } else {
            mAdapter = new FindClientListAdapter(getActivity(), null);
        }
        mXListView.setPullRefreshEnable(true);
        // Load-more stays on until an empty page comes back; refresh turns it back on.
        mXListView.setPullLoadEnable(true);
        mXListView.setAdapter(mAdapter);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the last one loaded; page advances only when that page
                // arrives, and refresh() puts it back to 1. With pages 1 and 2 shown, the next
                // load-more requests page 3.
                mPresenter.loadMyCustomer(true, page + 1, "publish", mUid);
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), FindClientInfoDataActivity.class);
                // list header occupies position 0
                intent.putExtra("id", mAdapter.getItem(position - 1).getId() + "");
                // The is_my_publish extra is added only for the list's owner; otherwise it is left
                // out.
                if (mUid.equals(MyApplication.getInstance().getUserId())) {
                    intent.putExtra("is_my_publish", true);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "MyPublishPresenterImpl_customer_modify")
    private void modifyEvent(String tag) {
        // The payload is ignored; any add or modify reloads from page 1.
        refresh(true);
    }

    @Subscriber(tag = "MyPublishPresenterImpl_customer_add")
    private void addEvent(String tag) {
        refresh(true);
    }

    @Subscriber(tag = "client_like")
    private void zan(String tag) {
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.getDatas().get(i).getId() == Integer.parseInt(tag)) {
                mAdapter.getDatas().get(i).setIs_like(1);
                mAdapter.getDatas().get(i).setLike_count(mAdapter.getDatas().get(i).getLike_count() + 1);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "client_del_like")
    private void delZan(String tag) {
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.getDatas().get(i).getId() == Integer.parseInt(tag)) {
                mAdapter.getDatas().get(i).setIs_like(0);
                mAdapter.getDatas().get(i).setLike_count(mAdapter.getDatas().get(i).getLike_count() - 1);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "client_favor")
    private void favor(String tag) {
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.getDatas().get(i).getId() == Integer.parseInt(tag)) {
                mAdapter.getDatas().get(i).setIs_favorite(1);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber(tag = "client_del_favor")
    private void delFavor(String tag) {
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.getDatas().get(i).getId() == Integer.parseInt(tag)) {
                mAdapter.getDatas().get(i).setIs_favorite(0);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }


    /**
     * Each override calls the base implementation before touching the list.
     */
    MyPublishCallback callback = new MyPublishCallbackImpl() {

        @Override
        public void refreshCustomerList(List<CustomerEntity> data) {
            super.refreshCustomerList(data);
            // Replaces all rows with page 1, dropping any pages appended earlier.
            mAdapter.updateData(data);
        }

        @Override
        public void addMoreCustomerList(List<CustomerEntity> data) {
            super.addMoreCustomerList(data);
            // An empty page ends paging: page stays the same and load-more is disabled until the
            // next refresh.
            if (CommonUtil.isEmpty(data)) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            } else {
                // Raised before appending, so the next load-more asks for the following page.
                page++;
                mAdapter.getDatas().addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            super.onBack();
            // Both indicators are stopped, since either a refresh or a load-more may have been
            // running.
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first load is not a pull gesture, so it passes false.
        refresh(false);
    }

    @Override
    protected void refresh(boolean isPullRefresh) {
        page = 1;
        // Re-enabled before the request so a list that reached its end can page again.
        mXListView.setPullLoadEnable(true);
        mPresenter.loadMyCustomer(isPullRefresh, page, "publish", mUid);
    }

    @Override
    public void showEmpty() {
        // Only the owner gets the empty layout with a button that opens PublishCustomerActivity;
        // others get a plain message.
        if (mUid.equals(MyApplication.getInstance().getUserId())) {
            super.showEmpty(R.layout.my_publish_empty, "少侠还没有发布过客户信息哦！", null);
            // The button is looked up only after super.showEmpty(...) has put the empty layout in
            // place.
            findViewById(R.id.publish_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadyGo.readyGo(getContext(), PublishCustomerActivity.class);
                }
            });
        } else {
            showEmpty("少侠还没有发布过客户信息哦！");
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
