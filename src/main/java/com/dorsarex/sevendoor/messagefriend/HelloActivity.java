/*
 * Shows the paged list of greetings received, with pull-to-refresh, load-more, a long-press delete
 * popup and a toolbar item that opens the greeting settings screen. Requests go through
 * MessagePresenter, which reports back on the callback field. refreshRefundList hands the list to
 * the adapter's updateData, and addMoreRefundList appends to the adapter's data. A blacklist or
 * delete success calls onRefresh. Every refresh resets the page counter to 1, and each load-more
 * raises it by one.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.callback.MessageCallback;
import com.dorsarex.sevendoor.publish.callback.impl.MessageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.MessagePresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.MessagePresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;

import java.util.List;

//打招呼
//继承  RefreshActivity 公用刷新界面
public class HelloActivity extends RefreshActivity {

    private MessagePresenter mPresenter;
    private XListView mXListView;
    private HelloAdapter mAdapter;
    /**
     * 1-based page number sent with each greeting request.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Puts the layout into the base screen under the title 打招呼.
        addView(R.layout.activity_hello,"打招呼");
        initViews();
        initMenu();
        // Runs after initViews, because refresh needs both the list view and the presenter.
        refresh(false);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.xlistview);
    }

    private void initViews(){
        mPresenter=new MessagePresenterImpl(this,callback);
        mXListView=(XListView)findViewById(R.id.xlistview);
        // The adapter starts with no data until the first response arrives.
        mAdapter=new HelloAdapter(this,null);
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
                // Moves to the next page before asking for it, for example from 1 to 2.
                page+=1;
                mPresenter.hello(true,page);
            }
        });
        //长按条目弹出删除窗口，返回true表示消费了长按事件
        mXListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
                //弹窗删除popupwindow
               // getContext() 获取当前上下文
                if (position < 1 || position > mAdapter.getCount()) {
                    return false;
                }
                DeleteNearbyPop pop = new DeleteNearbyPop(getContext(), itemView, mAdapter.getItem(position-1).getBroker_uid(), mPresenter);

                // /显示
                pop.showPopupWindow();
                return true;
            }
        });

    }
    private void initMenu(){
        inflateMenu(R.menu.more_img);
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // 跳转打招呼设置界面
                ReadyGo.readyGo(getContext(),MessageSetActivity.class);
                return true;
            }
        });
    }

    // 重新从第一页加载打招呼列表
    @Override
    protected void refresh(boolean isLoadMore) {
        // Every refresh starts again from page 1.
        page=1;
        // Load-more is turned back on because an earlier short or empty page may have turned it
        // off.
        mXListView.setPullLoadEnable(true);
        mPresenter.hello(isLoadMore,page);
    }

    //接口
    MessageCallback callback=new MessageCallbackImpl(){

        @Override
        public void onBack() {
            // Both the refresh and the load-more animations are stopped, whichever request
            // finished.
            super.onBack();
             //关闭加载刷新动画
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            //刷新了时间
            mXListView.setRefreshTime("刚刚");

        }

        @Override
        public void refreshRefundList(List<HelloEntity> list) {
            //主要用于刷新界面，获取到打招呼列表信息
            mAdapter.updateData(list);
           // More than 10 items keeps load-more on: 11 items enable it, while exactly 10 disable
           // it.
           if (list.size()>10){
               mXListView.setPullLoadEnable(true);
           }else{
               mXListView.setPullLoadEnable(false);
           }
        }

        @Override
        public void addMoreRefundList(List<HelloEntity> list) {
            // 加载更多打招呼记录列表

            //主要用于刷新界面，获取打招呼记录更多列表
            if (CommonUtil.isEmpty(list)) {
                // An empty page ends paging: load-more is turned off and its animation stopped.
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
                mXListView.stopLoadMore();
            } else {
                if (list.size() > 10) {
                    mXListView.setPullLoadEnable(true);
                } else {
                    mXListView.setPullLoadEnable(false);
                }
                // Appends to the adapter's own list, then redraws.
                mAdapter.getDatas().addAll(list);
                mAdapter.notifyDataSetChanged();
            }

        }


        //添加黑名单成功 删除打招呼 刷新列表
        @Override
        public void addBlackSuc(String uid) {
            super.addBlackSuc(uid);
            // Runs after the base class handling for the same event.
            onRefresh();
        }

        //删除打招呼记录列表
        @Override
        public void delHelloSuc(String uid) {
            super.delHelloSuc(uid);
            onRefresh();
        }
    };
}
