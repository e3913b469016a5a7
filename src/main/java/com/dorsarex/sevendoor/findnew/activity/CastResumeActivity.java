/*
 * Lists the resumes sent to one job, identified by the job_id extra, with pull-to-refresh and
 * load-more. Requests go through MyPublishPresenter.castResumeList with the job id and the mId
 * cursor. The callback either replaces the adapter data on refresh or appends to it on load-more,
 * and in both cases moves mId to the last entry's id. Tapping a row opens
 * FindNewTalentInfoDataActivity with that resume's vitae_id.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.adapter.CastResumeListAdapter;
import com.dorsarex.sevendoor.findnew.entity.ResumeEntity;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.callback.MyPublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.MyPublishCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.MyPublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.MyPublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;

import java.util.List;

public class CastResumeActivity extends RefreshActivity {

    public static final String EXTRA_JOB_ID = "job_id";

    private MyPublishPresenter mPresenter;
    private XListView mXListView;
    private CastResumeListAdapter mAdapter;
    private String mJobId;

    /**
     * Cursor: 1 for the first page, then the id of the last resume received.
     */
    private int mId = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.fragment_my_pub_building, "已投简历");
        mJobId = getIntent().getStringExtra(EXTRA_JOB_ID);
        initViews();
        // The first load runs without the loading indicator.
        refresh(false);
    }

    /**
     * Assigned as a field initialiser, so it already exists when initViews passes it to the
     * presenter.
     */
    MyPublishCallback callback = new MyPublishCallbackImpl() {
        @Override
        public void refreshResumeList(List<ResumeEntity> entityList) {
            // An empty result leaves the cursor as it was; updateData is still called with that
            // list.
            if (!CommonUtil.isEmpty(entityList)) {
                mId = entityList.get(entityList.size() - 1).getId();
            }
            mAdapter.updateData(entityList);
        }

        @Override
        public void addMoreResumeList(List<ResumeEntity> entityList) {
            // An empty page ends paging: load-more stays off until refresh turns it back on.
            if (CommonUtil.isEmpty(entityList)) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            } else {
                mId = entityList.get(entityList.size() - 1).getId();
                // New entries are appended to the adapter's own list in place, keeping the rows
                // already shown.
                mAdapter.getDatas().addAll(entityList);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            // Both indicators are stopped here, so this one method serves refresh and load-more
            // alike.
            super.onBack();
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };


    private void initViews() {
        mPresenter = new MyPublishPresenterImpl(this, callback);

        mXListView = (XListView) findViewById(R.id.fd_two_listview);
        // The adapter starts with no data; the first refreshResumeList fills it.
        mAdapter = new CastResumeListAdapter(this, null);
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
                // Load-more sends the current cursor with the loading indicator shown.
                mPresenter.castResumeList(true, mJobId, mId);
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), FindNewTalentInfoDataActivity.class);
                intent.putExtra("is_my_resume", true);
                // position - 1 turns the list position into an adapter index that is one lower, so
                // position 1 reads item 0.
                intent.putExtra("id", "" + mAdapter.getItem(position - 1).getVitae_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void refresh(boolean isShowLoading) {
        // Resetting the cursor and re-enabling load-more undoes an earlier end of paging.
        mId = 1;
        mXListView.setPullLoadEnable(true);
        mPresenter.castResumeList(isShowLoading, mJobId, mId);
    }
}
