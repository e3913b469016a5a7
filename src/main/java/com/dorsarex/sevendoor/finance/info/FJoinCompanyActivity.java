/*
 * Shows a pageable list of companies the user can join and sends a join request for the selected
 * one. All data goes through FMySelfPresenterImpl, which answers on the callback field.
 * refreshCompanyList swaps in page 1, addMoreCompanyList appends later pages, and onBack ends both
 * pull spinners. refresh resets the shared page counter to 1, while onLoadMore raises it before
 * each request. A successful join clears the selection and reloads from page 1.
 */
package com.dorsarex.sevendoor.finance.info;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.activity.SearchJoinCompanyActivity;
import com.dorsarex.sevendoor.decorate.bean.JoinCompanyEntity;
import com.dorsarex.sevendoor.finance.adapter.FJoinCompanyListAdapter;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;
import com.dorsarex.sevendoor.finance.callback.FMySelfCallback;
import com.dorsarex.sevendoor.finance.callback.impl.FMySelfCallbackImpl;
import com.dorsarex.sevendoor.finance.impl.FMySelfPresenterImpl;
import com.dorsarex.sevendoor.finance.presenter.FMySelfPresenter;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;

import java.util.List;

public class FJoinCompanyActivity extends RefreshActivity {

    private XListView mXListView;
    private FJoinCompanyListAdapter mAdapter;
    private int page = 1;
    private FMySelfPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.d_activity_join_company, "加入公司");
        initViews();
        refresh(false);
    }

    private void initViews() {
        // callback is a field initializer, so it is already set when onCreate reaches this line.
        mPresenter = new FMySelfPresenterImpl(this, callback);
        mXListView = (XListView) findViewById(R.id.xlistview);
        // The adapter starts with no data; refreshCompanyList fills it through updateData.
        mAdapter = new FJoinCompanyListAdapter(this, null);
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
                page++;
                mPresenter.companyList(true, page, null);
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row positions are one ahead of adapter indexes, so tapping position 1 selects
                // index 0.
                mAdapter.setSelectPos(i - 1);
            }
        });

        TextView searchLabelTv = (TextView) findViewById(R.id.search_label_tv);
        searchLabelTv.setText("请输入公司名称搜索");
        findViewById(R.id.search_text_layout).setOnClickListener(clickListener);

        findViewById(R.id.ok_btn).setOnClickListener(clickListener);
    }


    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.search_text_layout:
                    ReadyGo.readyGo(getContext(), SearchJoinCompanyActivity.class);
                    break;
                case R.id.ok_btn:
                    if (mAdapter.getSelectPos() >= 0) {
                        // With no selection the OK tap does nothing; the id is turned into a
                        // String by concatenating it with an empty string.
                        mPresenter.joinCompany(mAdapter.getItem(mAdapter.getSelectPos()).getId() + "");
                    }
                    break;
            }
        }
    };

    FMySelfCallback callback = new FMySelfCallbackImpl() {
        @Override
        public void refreshCompanyList(List<FCompanyEntity> data) {
            mAdapter.updateData(data);
        }

        @Override
        public void addMoreCompanyList(List<FCompanyEntity> data) {
            if (CommonUtil.isEmpty(data)) {
                // An empty page ends paging: load-more stays off until refresh turns it on again.
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            } else {
                mAdapter.getDatas().addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            super.onBack();
            // Both spinners are stopped on every answer, since the callback does not say whether
            // it followed a refresh or a load-more.
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }

        @Override
        public void joinCompanySuc(JoinCompanyEntity obj) {
            // Clearing the selection first keeps the old index from pointing at a different row
            // once page 1 is reloaded.
            mAdapter.setSelectPos(-1);
            refresh(false);
        }
    };

    @Override
    protected void refresh(boolean refresh) {
        page = 1;
        mXListView.setPullLoadEnable(true);
        mPresenter.companyList(refresh, page, null);
    }


}
