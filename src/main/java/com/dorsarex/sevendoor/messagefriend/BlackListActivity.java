/*
 * Lists blocked contacts with pull-to-refresh and paged loading. refresh resets to page 1 and asks
 * MessagePresenterImpl for it, while load-more asks for the next page. Results come back through
 * the callback, which replaces or appends the adapter data. onBack then stops both list indicators
 * after each request.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.os.Bundle;
import android.view.View;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.callback.MessageCallback;
import com.dorsarex.sevendoor.publish.callback.impl.MessageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.MessagePresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.MessagePresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;

import java.util.List;

public class BlackListActivity extends RefreshActivity {
    private BlackListAdapter mAdapter;
    private XListView mXListView;
    private MessagePresenter mPresenter;
    /**
     * 1-based number of the last loaded page. It is reset to 1 on refresh and incremented when a
     * load-more request returns entries.
     */
    private int page = 1;

    /**
     * refreshBlackList replaces the whole adapter list, while addMoreBlackList appends to it.
     */
    MessageCallback callback = new MessageCallbackImpl() {
        @Override
        public void refreshBlackList(List<BlackListEntity> entities) {
            mAdapter.updateData(entities);
        }
        @Override
        public void addMoreBlackList(List<BlackListEntity> entities) {
            // An empty or missing page turns off load-more and leaves page as is; a non-empty one
            // advances page and appends. Example: with page 2, load-more asks for 3; entries
            // coming back make page 3, while none keep it at 2.
            if (CommonUtil.isEmpty(entities)) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            } else {
                page++;
                mAdapter.getDatas().addAll(entities);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            // Runs after a request finishes, so both indicators stop whichever one was started.
            super.onBack();
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_black_list, "屏蔽列表");
        initViews();
        // The first load passes false for isCache, while pull-to-refresh passes true.
        refresh(false);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.xlistview);
    }

    private void initViews() {
        mPresenter = new MessagePresenterImpl(BlackListActivity.this, callback);
        mXListView = (XListView) findViewById(R.id.xlistview);
        mAdapter = new BlackListAdapter(BlackListActivity.this, null);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setAdapter(mAdapter);
        mXListView.setXListViewListener(
                new XListView.IXListViewListener() {
                    @Override
                    public void onRefresh() {
                        refresh(true);
                    }

                    @Override
                    public void onLoadMore() {
                        // Asks for page + 1 without changing page; page moves only when that page
                        // returns entries, so a failed request retries the same number.
                        mPresenter.blackList(true, page + 1);
                    }
                }
        );
    }

    @Override
    protected void refresh(boolean isCache) {
        page = 1;
        // Load-more is re-enabled because an earlier empty page may have turned it off.
        mXListView.setPullLoadEnable(true);
        mPresenter.blackList(isCache, page);
    }
}
