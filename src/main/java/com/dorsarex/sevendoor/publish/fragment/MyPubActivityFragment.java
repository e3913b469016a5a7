/*
 * Shows the activities published by the user whose id arrives in the "id" argument, in pages
 * loaded from the presenter. A refresh goes back to page 1 and loading more asks for the page
 * after `page`, which goes up only when a non-empty page arrives. An empty page turns loading more
 * off until the next refresh. EventBus events reload the list after an add or an edit and change
 * like and favorite state in place. The adapter and the empty view depend on whether that id is
 * the signed-in user's.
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
import com.dorsarex.sevendoor.findnew.activity.FindNewActivityInfoDataActivity;
import com.dorsarex.sevendoor.findnew.adapter.FindActivityListAdapter;
import com.dorsarex.sevendoor.publish.activity.PublishActiveActivity;
import com.dorsarex.sevendoor.publish.adapter.MyActivityListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.callback.MyPublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.MyPublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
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

public class MyPubActivityFragment extends RefreshFragment {

    private XListView mXListView;
    private CommonListAdapter<ActiveEntity> mAdapter;
    private MyPublishPresenter mPresenter;
    /**
     * This holds the last page that loaded with data, and the next load-more asks for page + 1.
     */
    private int page = 1;
    private String mUid;

    /**
     * This is the argument key for the own-list adapter, and it defaults to true when absent.
     */
    public static final String EXTRA_IS_SHOW_LINE = "is_show_line";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_pub_building, null);
    }

    @Override
    protected void initViewsAndEvents() {
        // The registration is paired with unregister in onDestroy, so the @Subscriber methods only
        // run between those two calls.
        EventBus.getDefault().register(this);
        // The arguments must hold an "id" string, because it is dereferenced just below with
        // equals.
        mUid = getArguments().getString("id");
        mPresenter = new MyPublishPresenterImpl(this, callback);
        mXListView = (XListView) findViewById(R.id.fd_two_listview);
        // A user's own list gets MyActivityListAdapter, and anyone else's list gets
        // FindActivityListAdapter.
        if (mUid.equals(MyApplication.getInstance().getUserId())) {
            boolean isShowLine = getArguments().getBoolean(EXTRA_IS_SHOW_LINE, true);
            mAdapter = new MyActivityListAdapter(this, null, isShowLine);
        }else {
            mAdapter = new FindActivityListAdapter(getActivity(), getContext(), null);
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
                // The next page is requested; the page number goes up only once it arrives, and
                // refresh() sets it back to 1.
                mPresenter.loadMyActivity(true, page + 1, "publish", mUid);
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), FindNewActivityInfoDataActivity.class);
                // The offset of one skips the list's header row, so row 1 maps to item 0.
                intent.putExtra("id", mAdapter.getItem(position - 1).getId() + "");
                // The detail screen is told when the activity belongs to the signed-in user.
                if(mUid.equals(MyApplication.getInstance().getUserId())){
                    intent.putExtra("is_my_publish", true);
                }
                startActivity(intent);
            }
        });
        refresh(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Adding or editing an activity reloads the whole list from page 1.
     */
    @Subscriber(tag = "MyPublishPresenterImpl_activity_modify")
    private void modifyEvent(String msg){
        refresh(true);
    }
    
    @Subscriber(tag = "MyPublishPresenterImpl_activity_add")
    private void addEvent(String msg){
        refresh(true);
    }
    
    @Subscriber(tag = "activity_like")
    private void zan(String id){
        // This searches the loaded rows for the first id whose string form matches and marks it
        // liked, so a count of 4 becomes 5; ids not loaded are ignored.
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if(String.valueOf(mAdapter.getDatas().get(i).getId()).equals(id)){
                mAdapter.getDatas().get(i).setIs_like(1);
                mAdapter.getDatas().get(i).setLike_count(mAdapter.getDatas().get(i).getLike_count() + 1);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
    @Subscriber(tag = "activity_del_like")
    private void delZan(String id){
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if(String.valueOf(mAdapter.getDatas().get(i).getId()).equals(id)){
                mAdapter.getDatas().get(i).setIs_like(0);
                // This undoes a like in the same way, so a count of 5 drops to 4 and is_like goes
                // to 0.
                mAdapter.getDatas().get(i).setLike_count(mAdapter.getDatas().get(i).getLike_count() - 1);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
    
    @Subscriber(tag = "activity_favor")
    private void favor(String id){
        // Favorites change only the flag, because no count is kept for them.
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if(String.valueOf(mAdapter.getDatas().get(i).getId()).equals(id)){
                mAdapter.getDatas().get(i).setIs_favorite(1);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
    @Subscriber(tag = "activity_del_favor")
    private void delFavor(String id){
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            if(String.valueOf(mAdapter.getDatas().get(i).getId()).equals(id)){
                mAdapter.getDatas().get(i).setIs_favorite(0);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        refresh(false);
    }

    @Override
    protected void refresh(boolean isNeedProgress) {
        // Load-more is turned back on because an earlier empty page may have turned it off.
        page = 1;
        mXListView.setPullLoadEnable(true);
        mPresenter.loadMyActivity(isNeedProgress, page, "publish", mUid);
    }

    @Override
    public void showEmpty() {
        // The own-list empty layout must be inflated by super.showEmpty before its publish button
        // can be found.
        if(mUid.equals(MyApplication.getInstance().getUserId())){
            super.showEmpty(R.layout.my_publish_empty, "少侠还没有发布过活动信息哦！", null);
            findViewById(R.id.publish_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadyGo.readyGo(getContext(), PublishActiveActivity.class);
                }
            });
        }else{
            showEmpty("少侠还没有发布过活动信息哦！");
        }
    }

    @Override
    public void showNetworkError() {
        // Retrying after a network error reloads page 1 without a progress indicator.
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }
    
    MyPublishCallback callback = new MyPublishCallbackImpl() {
        @Override
        public void refreshActivityList(List<ActiveEntity> data) {
            super.refreshActivityList(data);
            // A refresh replaces the adapter's rows completely.
            mAdapter.updateData(data);
        }

        @Override
        public void addMoreActivityList(List<ActiveEntity> data) {
            super.addMoreActivityList(data);
            // An empty page leaves `page` alone, so after page 2 a load-more asks for 3, gets
            // nothing, and `page` stays 2.
            if(CommonUtil.isEmpty(data)){
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            }else{
                page++;
                // Rows are appended to the adapter's own list, and then the view is told to
                // redraw.
                mAdapter.getDatas().addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            super.onBack();
            // Both pull indicators stop together, since the reply may answer either a refresh or a
            // load-more.
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };
}
