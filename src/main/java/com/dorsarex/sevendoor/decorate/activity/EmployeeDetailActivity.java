/*
 * Inflates a counselor detail layout titled "顾问详情" and binds a header image, a name, a customer
 * count and transfer and delete buttons; no data is loaded, no listeners are set and refresh does
 * nothing.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.view.CircleImageView;

public class EmployeeDetailActivity extends RefreshActivity {


    @BindView(R.id.iv_header)
    CircleImageView mHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_customer_count)
    TextView tvCustomerCount;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.d_activity_employee_detail, "顾问详情");

    }


    @Override
    protected void refresh(boolean isRefresh) {

    }
}
