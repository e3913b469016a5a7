/*
 * Shows one manager's customer summary: portrait, name, total customer count and a grid of
 * per-status counts. refresh asks CustomerPresenterImpl for the counts of the current user id. The
 * callback's getCustomerDetailCount stores the reply in entity1 and fills the views. Tapping a
 * grid cell opens GroupCustomerActivity for that status. The two buttons open TransferActivity,
 * which needs entity1, or PermissionsActivity.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.adapter.CustomerDetailCountAdapter;
import com.dorsarex.sevendoor.decorate.bean.CustomerDetailCountEntity;
import com.dorsarex.sevendoor.decorate.callback.CustomerCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.CustomerCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.CustomerPresenter;
import com.dorsarex.sevendoor.decorate.presenter.impl.CustomerPresenterImpl;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.TextUtil;

public class ManagerDetailActivity extends RefreshActivity {
    @BindView(R.id.gv_list)
    GridView mGridView;
    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.total_count_tv)
    TextView mTotalCountTv;
    private CustomerPresenter mPresenter;
    private CustomerDetailCountAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.d_activity_manager_detail, "管理员详情");
        initViews();
        refresh(false);
    }

    private void initViews() {
        // callback is assigned as an instance field initializer, so it already exists when
        // onCreate builds the presenter.
        mPresenter = new CustomerPresenterImpl(this, callback);
        // The grid starts empty; updateData fills it from the first response's status list.
        mAdapter = new CustomerDetailCountAdapter(this, null);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle value = new Bundle();
                // Each cell passes its count, status value and label, which GroupCustomerActivity
                // reads under these three keys.
                value.putString("customer_count", mAdapter.getItem(position).getValue());
                value.putString("customer_status", mAdapter.getItem(position).getStatus_val());
                value.putString("title", mAdapter.getItem(position).getLabel());
                ReadyGo.readyGo(getContext(), GroupCustomerActivity.class, value);
            }
        });

        findViewById(R.id.transfer_customer_tv).setOnClickListener(clickListener);
        findViewById(R.id.permission_transfer_tv).setOnClickListener(clickListener);
    }

    @Override
    protected void refresh(boolean refresh) {
        // Counts are always requested for the signed-in user's id from MyApplication, with an
        // empty string as the third argument.
        mPresenter.loadCustomerDetailCount(refresh, MyApplication.getInstance().getUserId(), "");
    }

    CustomerCallback callback = new CustomerCallbackImpl() {
        @Override
        public void getCustomerDetailCount(CustomerDetailCountEntity data) {
            super.getCustomerDetailCount(data);
            // Kept for the transfer button; it is null until the first response, and until then
            // the button does nothing.
            entity1 = data;

            mTotalCountTv.setText(data.getCustomer_total_count());
            mAdapter.updateData(data.getStatus_list());
            GlideUtils.loadHeadImageView(mContext,data.getInfo().getFavicon(),mHeadImg);
            mNameTv.setText(data.getInfo().getBroker_name());
            String msg = "客户数量 " + data.getCustomer_total_count();
            // The coloured range runs from index 4 to the end. With a total of "12", msg has 7
            // characters, so the range is 4 to 7: the space after the four-character prefix plus
            // the digits.
            CharSequence style = TextUtil.showTextWithColor(msg, 4, msg.length(), getResources().getColor(R.color.green_00af36));
            mTotalCountTv.setText(style);
        }
    };

    /**
     * Last customer-count response, shared between the callback that writes it and the click
     * listener that reads it.
     */
    private CustomerDetailCountEntity entity1;
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.transfer_customer_tv:
                    if (entity1 == null) {
                        break;
                    }
                    // The transfer screen gets the current user id plus the manager info and total
                    // count from the last response.
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", MyApplication.getInstance().getUserId());
                    bundle.putString("broker_uid",entity1.getInfo().getFavicon());
                    bundle.putString("broker_name",entity1.getInfo().getBroker_name());
                    bundle.putString("ad_bean",entity1.getCustomer_total_count());
                    ReadyGo.readyGo(ManagerDetailActivity.this, TransferActivity.class, bundle);
                    break;
                case R.id.permission_transfer_tv:
                    // The permissions screen opens with no extras.
                    ReadyGo.readyGo(ManagerDetailActivity.this, PermissionsActivity.class);
                    break;
            }
        }
    };
}
