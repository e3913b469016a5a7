/*
 * Shows a paged list of position entries published by the user whose id arrives in the "id"
 * argument, in owner mode when that id matches the signed-in user and in viewer mode otherwise.
 * initViewsAndEvents must run before refresh, because refresh uses the list view and presenter it
 * creates. The presenter loads a page and reports through the callback field, which replaces or
 * extends the adapter data and then ends the list's pull animations in onBack. EventBus
 * subscribers keep rows current: add and modify events reload from page 1, while like and favorite
 * events patch the matching row in place.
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
import com.dorsarex.sevendoor.findnew.activity.FindNewTalentInfoDataActivity;
import com.dorsarex.sevendoor.findnew.adapter.FindTalentListAdapter;
import com.dorsarex.sevendoor.publish.activity.PublishPositionActivity;
import com.dorsarex.sevendoor.publish.adapter.MyPositionListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.callback.MyPublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.MyPublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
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

public class MyPubPositionFragment extends RefreshFragment {
    private XListView mXListView;
    private MyPublishPresenter mPresenter;
    /**
     * Number of the last page appended to the list; refresh resets it to 1, and it grows only when
     * a load-more returns rows.
     */
    private int page = 1;
    private CommonListAdapter<PositionEntity> mAdapter;

    /**
     * Id of the publisher whose entries are listed; each comparison with the signed-in user's id
     * picks owner or viewer behaviour.
     */
    private String mUid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_pub_building, null);
    }

    @Override
    protected void initViewsAndEvents() {
        // Registration here pairs with unregister in onDestroy, so the subscriber methods below
        // get events for the fragment's whole lifetime.
        EventBus.getDefault().register(this);

        mUid = getArguments().getString("id");

        // callback is a field initializer, so it already exists when this constructor receives it.
        mPresenter = new MyPublishPresenterImpl(this, callback);

        mXListView = (XListView) findViewById(R.id.fd_two_listview);

        if(mUid.equals(MyApplication.getInstance().getUserId())){
            // Both adapters start with null data; the first refresh fills them through
            // refreshPositionList.
            mAdapter = new MyPositionListAdapter(this,null);
        }else {
            mAdapter = new FindTalentListAdapter(getActivity(),null);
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
                // The next page is requested, and page is advanced only once it arrives. For example,
                // after two load-mores page is 3, and refresh() sets it back to 1.
                mPresenter.loadMyPosition(true, page + 1, "publish",mUid);
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getContext(),FindNewTalentInfoDataActivity.class);
                // List positions are offset by one, so a tap at i maps to adapter item i-1;
                // tapping the first data row gives i = 1 and item 0.
                intent.putExtra("id", ""+mAdapter.getItem(i-1).getId());
                if(mUid.equals(MyApplication.getInstance().getUserId())){
                    // The flag is added only in owner mode; for other publishers the extra is
                    // simply absent.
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
     * The event's id is ignored; the whole list reloads from page 1 so the changed entry shows its
     * new content.
     */
    @Subscriber(tag = "MyPublishPresenterImpl_position_modify")
    private void modifyEvent(String id){
        refresh(true);
    }

    @Subscriber(tag = "MyPublishPresenterImpl_position_add")
    private void addEvent(String id){
        refresh(true);
    }


    /**
     * Searches the loaded rows for the first whose id, as a string, equals the event id, marks it
     * liked and adds one to its count; if no row matches, nothing changes.
     */
    @Subscriber(tag = "tow_talent_info_like")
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
     * Mirror of zan: clears the like flag and takes one off the count of the first matching row
     * only.
     */
    @Subscriber(tag = "tow_talent_info_del_like")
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
     * Sets only the favorite flag on the first matching row; the like count is untouched.
     */
    @Subscriber(tag = "talent_info_favor")
    private void favor(String id){
        for(int i = 0;i< mAdapter.getDatas().size();i++){
            if(String.valueOf(mAdapter.getDatas().get(i).getId()).equals(id)){
                mAdapter.getDatas().get(i).setIs_favorite(1);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscriber(tag = "talent_info_del_favor")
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
     * First time the page becomes visible, page 1 loads with smooth set to false.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        refresh(false);
    }

    MyPublishCallback callback = new MyPublishCallbackImpl() {
        @Override
        public void refreshPositionList(List<PositionEntity> data) {
            super.refreshPositionList(data);
            // A refresh result replaces all current rows rather than appending.
            mAdapter.updateData(data);
        }

        @Override
        public void addMorePositionList(List<PositionEntity> data) {
            super.addMorePositionList(data);
            // An empty page means the end: the user gets a "no more" toast and load-more stays off
            // until refresh turns it on again, with page left unchanged.
            if (CommonUtil.isEmpty(data)) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            } else {
                // page advances before appending, so after two successful load-mores it is 3 and
                // the next request asks for page 4.
                page++;
                mAdapter.getDatas().addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            // Stops both the refresh and load-more animations whichever one started, and stamps
            // the refresh time as "just now".
            super.onBack();
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };

    @Override
    protected void refresh(boolean smooth) {
        // Load-more is re-enabled here because an earlier empty page may have switched it off.
        page = 1;
        mXListView.setPullLoadEnable(true);
        mPresenter.loadMyPosition(smooth, page, "publish",mUid);
    }

    @Override
    public void showEmpty() {
        // Owner mode shows the publish-empty layout and wires its publish button, looked up after
        // that layout is shown, to open PublishPositionActivity; viewers get only the text
        // message.
        if(mUid.equals(MyApplication.getInstance().getUserId())){
            super.showEmpty(R.layout.my_publish_empty,"少侠还没有发布过人才信息哦！",null);
            findViewById(R.id.publish_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadyGo.readyGo(getContext(),PublishPositionActivity.class);
                }
            });
        }else {
            showEmpty("少侠还没有发布过人才信息哦！");
        }
    }

    @Override
    public void showNetworkError() {
        // Retry reloads page 1 without the smooth flag, the same as the first visible load.
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh(false);
            }
        });
    }
}
