/*
 * Withdrawal-record list that pages transaction records through the presenter, always passing 2 as
 * the last argument. A refresh replaces the rows from page 1. Load-more requests the next page and
 * appends it, or turns load-more off when that page is empty. Results arrive through the callback,
 * and onBack ends the pull indicators.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.adapter.TransactionRecordListAdapter;
import com.dorsarex.sevendoor.decorate.bean.TransactionRecordEntity;
import com.dorsarex.sevendoor.decorate.callback.MySelfCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.MySelfCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.MySelfPresenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.MySelfPresenterDImpl;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;

import java.util.List;

public class MyWalletNoteActivityD extends RefreshActivity {

    private MySelfPresenterD mPresenter;
    private XListView mXListView;
    private TransactionRecordListAdapter mAdapter;
    private int page = 1;
    public static final int REQUEST_WITHDRAWAL = 878;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_my_wallet_note_d,"提现记录");

        initViews();
        refresh(false);
    }

    private void initViews() {
        mPresenter = new MySelfPresenterDImpl( this,callback);
        mXListView = (XListView) findViewById(R.id.xlistview);
        mAdapter = new TransactionRecordListAdapter(this,null);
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
                // Asks for the page after the current counter; the counter itself is changed only
                // in addMoreTransactionRecordList.
                mPresenter.loadTransactionRecord(true,page + 1,2);
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.xlistview);
    }

    @Override
    protected void refresh(boolean isRefresh) {
        // Resets paging and re-enables load-more that an empty page may have turned off.
        this.page = 1;
        mXListView.setPullLoadEnable(true);
        mPresenter.loadTransactionRecord(isRefresh,page,2);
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
            // Unlike the wallet screen, a short first page does not disable load-more; only an
            // empty extra page does.
            mAdapter.updateData(datas);
        }

        @Override
        public void addMoreTransactionRecordList(List<TransactionRecordEntity> datas1) {
            // The counter rises before the emptiness check, so an empty reply still advances it.
            // For example, from page 1 an empty page 2 sets page to 2 and disables load-more until
            // refresh resets it to 1.
            page++;
            if(CommonUtil.isEmpty(datas1)){
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            }else{
                mAdapter.getDatas().addAll(datas1);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            super.onBack();
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };
}
