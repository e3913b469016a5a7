/*
 * Shows a paged list of recruitment entries published by the user whose id comes in the "id"
 * argument, choosing owner or viewer adapter by comparing that id with the signed-in user. The
 * list view and presenter are created in initViewsAndEvents, so refresh depends on that method
 * having run first. Each load goes through the presenter, whose results come back to the callback
 * field to replace or append rows, after which onBack stops the pull animations. EventBus events
 * reload the list after an add or modify, and update like and favorite state of a single loaded
 * row without a reload.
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
import com.dorsarex.sevendoor.findnew.activity.FindRecruitInfoDataActivity;
import com.dorsarex.sevendoor.findnew.adapter.FindRecruitListAdapter;
import com.dorsarex.sevendoor.publish.activity.PublishRecruitmentActivity;
import com.dorsarex.sevendoor.publish.adapter.MyRecruitmentListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.callback.MyPublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.MyPublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;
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

public class MyPubRecruimentFragment extends RefreshFragment {
    private XListView mXListView;
    private MyPublishPresenter mPresenter;
    /**
     * Last page number merged into the list; starts at 1, is set back to 1 by refresh, and
     * increases only when a load-more returns data.
     */
    private int page = 1;
    private CommonListAdapter<RecruitmentEntity> mAdapter;

    /**
     * Publisher id read from the fragment arguments; matching the signed-in user's id switches on
     * owner mode throughout.
     */
    private String mUid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_pub_building, null);
    }

    @Override
    protected void initViewsAndEvents() {
        // Unregistered in onDestroy, which keeps the subscriber methods live for as long as the
        // fragment exists.
        EventBus.getDefault().register(this);

        mUid = getArguments().getString("id");

        // The callback field is initialized at construction, before this method runs, so it is
        // ready to pass in.
        mPresenter = new MyPublishPresenterImpl(this, callback);

        mXListView = (XListView) findViewById(R.id.fd_two_listview);
        if(mUid.equals(MyApplication.getInstance().getUserId())){
            // Owner adapter takes the fragment and viewer adapter the activity; each starts with
            // null data until refreshRecruitmentList fills it.
            mAdapter = new MyRecruitmentListAdapter(this,null);
        }else {
            mAdapter = new FindRecruitListAdapter(getActivity(),null);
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
                // Load-more asks for the page after the last one loaded, so page 2, then 3,
                // and so on. page advances only when that page arrives. refresh() restarts at 1.
                mPresenter.loadMyRecruitment(true, page + 1, "publish",mUid);
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getContext(),FindRecruitInfoDataActivity.class);
                // A tap at position i opens adapter item i-1, because list positions are offset by
                // one; i = 1 opens item 0.
                intent.putExtra("id", ""+mAdapter.getItem(i-1).getId());
                if(mUid.equals(MyApplication.getInstance().getUserId())){
                    // Only the owner's taps carry the is_my_publish flag to the detail screen.
                    intent.putExtra("is_my_publish",true);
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
     * Any add or modify reloads from page 1; the id passed with the event is not used.
     */
    @Subscriber(tag = "MyPublishPresenterImpl_recruitment_modify")
    private void modifyEvent(String id){
        refresh(true);
    }

    @Subscriber(tag = "MyPublishPresenterImpl_recruitment_add")
    private void addEvent(String id){
        refresh(true);
    }


    /**
     * Finds the first loaded row whose id, as a string, equals the event id, sets its like flag
     * and increments its like count; unmatched ids leave the list as it is.
     */
    @Subscriber(tag = "tow_recruit_like")
    private void zan(String id){
        for(int i = 0;i< mAdapter.getDatas().size();i++){
            if(String.valueOf(mAdapter.getDatas().get(i).getId()).equals(id)){
                mAdapter.getDatas().get(i).setIs_like(1);
                mAdapter.getDatas().get(i).setLike_count(mAdapter.getDatas().get(i).getLike_count() + 1);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Reverses zan on the first matching row: flag to 0 and count down by one.
     */
    @Subscriber(tag = "tow_recruit_del_like")
    private void delZan(String id){
        for(int i = 0;i< mAdapter.getDatas().size();i++){
            if(String.valueOf(mAdapter.getDatas().get(i).getId()).equals(id)){
                mAdapter.getDatas().get(i).setIs_like(0);
                mAdapter.getDatas().get(i).setLike_count(mAdapter.getDatas().get(i).getLike_count() - 1);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Sets the favorite flag of the first matching row and redraws; no count is kept for
     * favorites.
     */
    @Subscriber(tag = "recruit_favor")
    private void favor(String id){
        for(int i = 0;i< mAdapter.getDatas().size();i++){
            if(String.valueOf(mAdapter.getDatas().get(i).getId()).equals(id)){
                mAdapter.getDatas().get(i).setIs_favorite(1);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscriber(tag = "recruit_del_favor")
    private void delFavor(String id){
        for(int i = 0;i< mAdapter.getDatas().size();i++){
            if(String.valueOf(mAdapter.getDatas().get(i).getId()).equals(id)){
                mAdapter.getDatas().get(i).setIs_favorite(0);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * Loads page 1 without the smooth flag the first time the page is shown to the user.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        refresh(false);
    }

    MyPublishCallback callback = new MyPublishCallbackImpl() {
        @Override
        public void refreshRecruitmentList(List<RecruitmentEntity> data) {
            super.refreshRecruitmentList(data);
            // Refresh results replace the adapter's rows wholesale.
            mAdapter.updateData(data);
        }

        @Override
        public void addMoreRecruitmentList(List<RecruitmentEntity> data) {
            super.addMoreRecruitmentList(data);
            // An empty result marks the end of data: a "no more" toast, load-more disabled until
            // the next refresh, and page kept as it was.
            if (CommonUtil.isEmpty(data)) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            } else {
                // page is bumped only here, on a non-empty result, so a failed or empty load-more
                // does not skip a page.
                page++;
                mAdapter.getDatas().addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            // Ends both pull animations no matter which request finished, and sets the refresh
            // label to "just now".
            super.onBack();
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };

    @Override
    protected void refresh(boolean smooth) {
        // Turning load-more back on undoes a previous end-of-data state before page 1 is
        // requested.
        page = 1;
        mXListView.setPullLoadEnable(true);
        mPresenter.loadMyRecruitment(smooth, page, "publish",mUid);
    }

    @Override
    public void showEmpty() {
        // For the owner, shows the publish-empty layout and hooks its button, found after that
        // layout is shown, to PublishRecruitmentActivity; others see the message alone.
        if(mUid.equals(MyApplication.getInstance().getUserId())){
            super.showEmpty(R.layout.my_publish_empty,"少侠还没有发布过招聘信息哦！",null);
            findViewById(R.id.publish_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadyGo.readyGo(getContext(),PublishRecruitmentActivity.class);
                }
            });
        }else {
            showEmpty("少侠还没有发布过招聘信息哦！");
        }
    }

    @Override
    public void showNetworkError() {
        // Retry restarts from page 1 with smooth off, matching the first visible load.
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh(false);
            }
        });
    }
}
