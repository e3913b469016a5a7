/*
 * Wallet screen that shows the account balance above a pull-to-refresh, load-more list of
 * transaction records. Every presenter result comes back through one callback: the balance sets
 * the money text, a first page replaces the rows, and later pages are appended. The toolbar menu
 * opens the record screen, and the OK button opens withdrawal for a result. A successful
 * withdrawal reloads everything from page 1.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.adapter.TransactionRecordListAdapter;
import com.dorsarex.sevendoor.decorate.bean.MyMoneyEntity;
import com.dorsarex.sevendoor.decorate.bean.TransactionRecordEntity;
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

public class MyWalletActivityD extends RefreshActivity {

    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    private MySelfPresenterD mPresenter;
    private XListView mXListView;
    private TransactionRecordListAdapter mAdapter;
    /**
     * 1-based page counter; refresh() resets it, and load-more raises it once a non-empty next page arrives.
     */
    private int page = 1;
    /**
     * Request code for WithdrawalActivity; onActivityResult reloads only when this code returns
     * RESULT_OK.
     */
    public static final int REQUEST_WITHDRAWAL = 878;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.d_activity_my_wallet,"我的钱包");

        initMenu();
        initViews();
        // initViews must come first, because refresh uses the presenter and list it creates.
        refresh(false);
    }

    private void initMenu() {
        inflateMenu(R.menu.money_note);

        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ReadyGo.readyGo(getContext(),MyWalletNoteActivityD.class);
                return true;
            }
        });
    }

    private void initViews() {
        mPresenter = new MySelfPresenterDImpl( this,callback);
        mXListView = (XListView) findViewById(R.id.xlistview);
        mAdapter = new TransactionRecordListAdapter(this,null);
        // Load-more starts enabled; refreshTransactionRecordList or an empty extra page turns it
        // off.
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
                // The counter is raised only when the next page comes back with rows.
                // The last argument is 1 here; MyWalletNoteActivityD passes 2 for the same call.
                mPresenter.loadTransactionRecord(true,page+1,1);
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.xlistview);
    }

    public void onClick(View view) {
        // Only ok_btn is handled; other ids fall through without effect.
        switch (view.getId()){
            case R.id.ok_btn: {
                ReadyGo.readyGoForResult(this,WithdrawalActivity.class,REQUEST_WITHDRAWAL);
            }
        }
    }

    @Override
    protected void refresh(boolean isRefresh) {
        // Resetting the page and re-enabling load-more before the request lets a list that was
        // earlier marked exhausted page again after a pull-to-refresh.
        this.page = 1;
        mXListView.setPullLoadEnable(true);
        // Balance and first page are two separate requests, and their callbacks may arrive in
        // either order.
        mPresenter.myMoney();
        mPresenter.loadTransactionRecord(isRefresh,page,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_WITHDRAWAL&&resultCode==RESULT_OK){
            refresh(false);
        }
    }

    MySelfCallback callback = new MySelfCallbackImpl(){
        @Override
        public void refreshTransactionRecordList(List<TransactionRecordEntity> datas) {
            // A first page with fewer than 5 rows is treated as the last one. For example, 3 rows
            // disable load-more, while 5 keep it on.
            if (datas.size() < 5){
                mXListView.setPullLoadEnable(false);
            }
            mAdapter.updateData(datas);
        }

        @Override
        public void addMoreTransactionRecordList(List<TransactionRecordEntity> datas1) {
            // An empty extra page shows "no more" and stops loading, with page unchanged.
            // Otherwise page goes from 1 to 2, and the next load-more asks for page 3.
            if(CommonUtil.isEmpty(datas1)){
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            }else{
                page++;
                // Appends to the adapter's own list in place, then notifies it so the new rows
                // draw.
                mAdapter.getDatas().addAll(datas1);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            // Called when a request finishes. Both indicators are stopped because the callback
            // cannot tell whether a refresh or a load-more ended.
            super.onBack();
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }

        @Override
        public void getMyMoney(MyMoneyEntity entity) {
            // Appending "" turns the account value into text for the label.
            mMoneyTv.setText(entity.getAccount()+"");
        }
    };
}
