/*
 * Pages through a list of companies, lets the user select one, and sends a join request for it.
 * The activity and MySelfPresenterDImpl talk through the callback field: companyList is asked for
 * a page number, and the callback replaces the adapter data, appends to it, or stops the list's
 * spinners in onBack. page is shared state: refresh resets it to 1 and onLoadMore increments it
 * before each request. A successful join clears the selection and reloads from page 1.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.adapter.JoinCompanyListAdapter;
import com.dorsarex.sevendoor.decorate.bean.CompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.JoinCompanyEntity;
import com.dorsarex.sevendoor.decorate.callback.MySelfCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.MySelfCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.MySelfPresenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.MySelfPresenterDImpl;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;

import java.util.List;

public class JoinCompanyActivity extends RefreshActivity{
    private MySelfPresenterD mPresenter;
    private XListView mXListView;
    private JoinCompanyListAdapter mAdapter;
    /**
     * Page number of the last request; 1 on start and after every refresh.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.d_activity_join_company,"加入公司");
        initViews();
        refresh(false);
    }
    private void initViews() {
        // callback is an instance field initializer, so it is already set when onCreate runs and
        // can be passed here.
        mPresenter = new MySelfPresenterDImpl(this, callback);
        mXListView = (XListView)findViewById(R.id.xlistview);
        // The adapter starts with null data until the first callback fills it.
        mAdapter = new JoinCompanyListAdapter(this, null);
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
                // The page advances before the request, so with page at 1 a load-more asks for
                // page 2.
                page ++;
                mPresenter.companyList(true,page,null);
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped list position is shifted down by one before it is stored as the
                // adapter's selection; position 3 selects adapter index 2.
                mAdapter.setSelectPos(position-1);
            }
        });

        ((TextView)findViewById(R.id.search_label_tv)).setText("请输入公司名称搜索");
        findViewById(R.id.search_text_layout).setOnClickListener(clickListener);
        findViewById(R.id.ok_btn).setOnClickListener(clickListener);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.search_text_layout:
                    ReadyGo.readyGo(getContext(), SearchJoinCompanyActivity.class);
                    break;
                case R.id.ok_btn:
                    // A negative selection, including the -1 set after a join, means nothing is
                    // picked and the tap is ignored.
                    if(mAdapter.getSelectPos()>=0){
                        CompanyEntity data = mAdapter.getItem(mAdapter.getSelectPos());
                        mPresenter.joinCompany(data.getId()+"");
                    }
                    break;
            }
        }
    };

    @Override
    protected void refresh(boolean refresh) {
        page = 1;
        // Load-more is switched back on here because addMoreCompanyList turns it off once an empty
        // page arrives.
        mXListView.setPullLoadEnable(true);
        mPresenter.companyList(refresh,page,null);
    }

    MySelfCallback callback = new MySelfCallbackImpl(){
        @Override
        public void refreshCompanyList(List<CompanyEntity> data) {
            mAdapter.updateData(data);
        }
        @Override
        public void addMoreCompanyList(List<CompanyEntity> data) {
            // An empty page ends paging: the user is told, and pull-to-load is disabled until the
            // next refresh.
            if(CommonUtil.isEmpty(data)){
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            }else{
                // New rows are added straight into the adapter's own list, so notifyDataSetChanged
                // is needed to redraw.
                mAdapter.getDatas().addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            super.onBack();
            // Both the refresh and the load-more indicators are stopped, whichever request just
            // finished.
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }

        @Override
        public void joinCompanySuc(JoinCompanyEntity data) {
            // The selection is cleared before the reload, so a stale index cannot point at a
            // different company in the new list.
            mAdapter.setSelectPos(-1);
            refresh(false);
        }
    };

}
