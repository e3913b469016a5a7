/*
 * Shows the current user's customer totals, with a grid of counts per customer status. onCreate
 * inflates the layout, builds the presenter and adapter, then calls refresh(false). refresh picks
 * the scope from the user's identity: a boss asks with an empty broker id and "all", anyone else
 * asks with their own broker uid and an empty second argument. The callback writes the total with
 * a "组" suffix and refills the grid. Unlike the counselor detail screen, the grid cells here have
 * no click handler.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.adapter.CustomerDetailCountAdapter;
import com.dorsarex.sevendoor.decorate.bean.CustomerDetailCountEntity;
import com.dorsarex.sevendoor.decorate.callback.CustomerCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.CustomerCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.CustomerPresenter;
import com.dorsarex.sevendoor.decorate.presenter.impl.CustomerPresenterImpl;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;

public class CustomerCountActivity extends RefreshActivity {


    @BindView(R.id.total_count_tv)
    TextView mTotalCountTv;
    @BindView(R.id.gv_list)
    GridView mGridView;

    private CustomerDetailCountAdapter mAdapter;
    private CustomerPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.d_activity_customer_count, "客户统计");
        initViews();
        refresh(false);
    }

    private void initViews() {
        mPresenter = new CustomerPresenterImpl(this, callback);
        mAdapter = new CustomerDetailCountAdapter(this, null);
        mGridView.setAdapter(mAdapter);

    }


    /**
     * Receives the loaded counts; the total gets the "组" suffix, so a total of "5" reads "5组".
     */
    CustomerCallback callback = new CustomerCallbackImpl() {

        @Override
        public void getCustomerDetailCount(CustomerDetailCountEntity entity) {
            super.getCustomerDetailCount(entity);

            mTotalCountTv.setText(entity.getCustomer_total_count() + "组");
            mAdapter.updateData(entity.getStatus_list());
        }
    };

    @Override
    protected void refresh(boolean isRefresh) {
        // A boss gets the company-wide figures, while every other identity sees only the customers
        // of their own broker uid.
        if (AppConstant.IDENTITY_BOSS.equals(MyApplication.getInstance().getCurrentUser().getData().getDecorator_identity()))
            mPresenter.loadCustomerDetailCount(isRefresh, "", "all");
        else
            mPresenter.loadCustomerDetailCount(isRefresh, MyApplication.getInstance().getCurrentUser().getData().getBroker_uid(), "");

    }
}
