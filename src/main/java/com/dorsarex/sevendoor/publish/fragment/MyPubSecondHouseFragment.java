/*
 * Lists the second-hand houses published by the user whose id arrives in the "id" argument,
 * fetching them page by page through MyPublishPresenter and showing them in an XListView. Viewing
 * one's own id selects MySecondHouseListAdapter, an empty view with a publish button and an
 * "is_my_publish" flag on the detail screen; any other id gets FindTwoHoustListAdapter and a
 * text-only empty message. Answers arrive in the callback field, which replaces the adapter data
 * or appends another page and advances page. EventBus events either patch one house's like or
 * favourite state in place or, for add and modify, reload from page 1.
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
import com.dorsarex.sevendoor.findnew.activity.FindTwoHouseInfoDataActivity;
import com.dorsarex.sevendoor.findnew.adapter.FindTwoHoustListAdapter;
import com.dorsarex.sevendoor.publish.activity.PublishSecondHouseActivity;
import com.dorsarex.sevendoor.publish.adapter.MySecondHouseListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.callback.MyPublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.MyPublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.SecondEntity;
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
 * 文件描述：我发布的二手房
 */
public class MyPubSecondHouseFragment extends RefreshFragment {

    /**
     * Held as the base type because two adapter classes are possible; its getDatas() list is
     * changed in place by the subscribers and by addMoreSecondHouseList.
     */
    private CommonListAdapter<SecondEntity> mAdapter;
    private XListView mXListView;
    /**
     * Last page already in the list; refresh() resets it to 1 and addMoreSecondHouseList raises it
     * by one for each non-empty page.
     */
    private int page = 1;

    private MyPublishPresenter mPresenter;

    /**
     * Id of the user whose houses are listed; every owner-or-visitor decision in this class
     * compares it with MyApplication's current user id.
     */
    private String mUid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_pub_building, null);
    }

    @Override
    protected void initViewsAndEvents() {

        // Must stay paired with the unregister in onDestroy; between the two, the tagged
        // @Subscriber methods below receive events.
        EventBus.getDefault().register(this);
        mUid = getArguments().getString("id");
        // callback can be passed here because, as a field initializer, it was set when the
        // fragment was constructed.
        mPresenter = new MyPublishPresenterImpl(this, callback);

        mXListView = (XListView) findViewById(R.id.fd_two_listview);
        // The "id" argument must be present, since mUid is dereferenced here.
        if (mUid.equals(MyApplication.getInstance().getUserId())) {
            mAdapter = new MySecondHouseListAdapter(this, null);
        }else {
            mAdapter=new FindTwoHoustListAdapter(getActivity(),null);

        }

        mXListView.setPullRefreshEnable(true);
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
                // arrives. refresh() resets it to 1, so a reload always starts from the first page.
                mPresenter.loadMySecondHouse(true, page + 1, "publish", mUid);
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent=new Intent(getContext(), FindTwoHouseInfoDataActivity.class);
                // The header row takes list position 0, hence position - 1: tapping position 3
                // opens adapter item 2. The id is sent as text here, while the rental fragment
                // sends the int.
                intent.putExtra("id",mAdapter.getItem(position-1).getId()+"");
                // The detail screen gets the type as the string "1"; the rental fragment sends
                // "2".
                intent.putExtra("type", 1+"");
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

    /**
     * 接收二手房的发布或修改结果
     */
    @Subscriber(tag = "MyPublishPresenterImpl_second_house_modify")
    private void modifyEvent(String what) {
        // A house was edited elsewhere, so the list is reloaded from page 1 without the pull flag.
        refresh(false);
    }

    @Subscriber(tag = "MyPublishPresenterImpl_second_house_add")
    private void addEvent(String what) {
        refresh(false);
    }

    /**
     * 点赞
     */
    @Subscriber(tag = "tow_house_like")
    private void zan(String what) {
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            // what must be the house id as decimal text, or Integer.parseInt throws; only the
            // first house with that id is updated, and an id not in the list changes nothing.
            if (mAdapter.getDatas().get(i).getId() == Integer.parseInt(what)) {
                mAdapter.getDatas().get(i).setIs_like(1);
                mAdapter.getDatas().get(i).setLike_count(mAdapter.getDatas().get(i).getLike_count() + 1);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 取消点赞
     */
    @Subscriber(tag = "tow_house_del_like")
    private void delZan(String what) {
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.getDatas().get(i).getId() == Integer.parseInt(what)) {
                mAdapter.getDatas().get(i).setIs_like(0);
                // Reverses zan: the flag goes to 0 and the count drops by one, so 3 likes become
                // 2.
                mAdapter.getDatas().get(i).setLike_count(mAdapter.getDatas().get(i).getLike_count() - 1);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 收藏
     */
    @Subscriber(tag = "tow_house_favor")
    private void favor(String what) {
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.getDatas().get(i).getId() == Integer.parseInt(what)) {
                // Favourites keep only a flag, with no count to adjust.
                mAdapter.getDatas().get(i).setIs_favorite(1);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 取消收藏
     */
    @Subscriber(tag = "tow_house_del_favor")
    private void delFavor(String what) {
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if (mAdapter.getDatas().get(i).getId() == Integer.parseInt(what)) {
                mAdapter.getDatas().get(i).setIs_favorite(0);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /* ------------------------- 数据请求回调 ------------------------- */

    MyPublishCallback callback = new MyPublishCallbackImpl() {

        @Override
        public void refreshSecondHouseList(List<SecondEntity> list) {
            super.refreshSecondHouseList(list);
            // The new list goes to updateData, while further pages go through
            // addMoreSecondHouseList.
            mAdapter.updateData(list);
        }

        @Override
        public void addMoreSecondHouseList(List<SecondEntity> list) {
            super.addMoreSecondHouseList(list);
            // An empty page disables load-more; refresh() enables it again before the next
            // first-page request.
            if (CommonUtil.isEmpty(list)) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            } else {
                // Raised only on success, so a request for page 3 that fails leaves page at 2 and
                // the next load-more asks for 3 again.
                page++;
                mAdapter.getDatas().addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            super.onBack();
            // Stops both the refresh and the load-more indicators, whichever request just
            // finished.
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Nothing loads until the fragment is first shown to the user; this is the first request.
        refresh(false);
    }

    @Override
    protected void refresh(boolean pullToClear) {
        page = 1;
        // Re-enables load-more in case an earlier empty page switched it off.
        mXListView.setPullLoadEnable(true);
        // The pull gesture passes true for pullToClear; events, first display and the retry button
        // pass false.
        mPresenter.loadMySecondHouse(pullToClear, page, "publish", mUid);
    }

    @Override
    public void showEmpty() {
        if (mUid.equals(MyApplication.getInstance().getUserId())) {
            // Owners get the my_publish_empty layout, and its publish_btn is looked up only after
            // that layout has been handed over.
            super.showEmpty(R.layout.my_publish_empty,
                    "少侠还没有发布过二手房信息哦！", null);
            findViewById(R.id.publish_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadyGo.readyGo(getContext(), PublishSecondHouseActivity.class);
                }
            });
        }else {
            // Visitors see only the message, with no button, since the houses belong to someone
            // else.
            showEmpty("少侠还没有发布过二手房信息哦！");

        }
    }

    @Override
    public void showNetworkError() {
        // The retry handler reloads from page 1 through refresh(false).
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }
}
