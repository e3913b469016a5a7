/*
 * Shows the logged-in broker's customer totals, grouped by status, and links to the customer list,
 * customer transfer and permission handover screens. onCreate reads the current user from
 * MyApplication, then initViews sets up the grid and buttons and calls initData, which posts the
 * company id to "v5/1113/android". The response is parsed into entity, which fills the grid
 * adapter and the total label, while the avatar and name come from the stored user. Tapping a grid
 * cell opens FGroupCustomerActivity for that status. The transfer button works only once entity
 * has loaded.
 */
package com.dorsarex.sevendoor.finance.home.supers;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.finance.adapter.FCustomerDetailCountAdapter;
import com.dorsarex.sevendoor.finance.bean.FManagetDetailEntity;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.TextUtil;

/**
 * 管理员详情
 */
public class FManagerDetailActivity extends RefreshActivity {

    /**
     * These four fields are filled by FManagerDetailActivity_ViewBinding from the layout's views,
     * and they are nulled again when it unbinds.
     */
    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.total_count_tv)
    TextView mTotalCountTv;
    @BindView(R.id.gv_list)
    GridView mGridView;
    private FCustomerDetailCountAdapter mAdapter;
    /**
     * Read once in onCreate; the name, avatar and broker uid shown or forwarded by the click
     * handlers and by initData's callback all come from here.
     */
    BrokerEntity.DataEntity mBrokerEntity;
    /**
     * Stays null until initData's onNext parses a response, which is why the transfer click checks
     * it before use.
     */
    FManagetDetailEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.d_activity_manager_detail, "管理员详情");
        // Assigned before initViews because initViews starts the request and wires the handlers
        // that read mBrokerEntity.
        mBrokerEntity = MyApplication.getInstance().getCurrentUser().getData();
        initViews();
        refresh(false);
    }

    @Override
    protected void refresh(boolean refresh) {

    }

    private void initViews() {

        // Starts with no data; initData's onNext supplies the list later through updateData.
        mAdapter = new FCustomerDetailCountAdapter(this, null);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Each item is a DetailsBean, as the adapter is only ever fed the DetailsBean list from
                // FManagetDetailEntity.
                bundle.putString("customer_count", mAdapter.getItem(position).getTotal());
                bundle.putString("customer_status", mAdapter.getItem(position).getStatus());
                bundle.putString("title", mAdapter.getItem(position).getStatus_name());
                bundle.putString("broker_uid", mBrokerEntity.getBroker_uid());
                // Passes that cell's total, status code and label along with the broker uid, so
                // the next screen can list the customers in that status.
                ReadyGo.readyGo(getContext(), FGroupCustomerActivity.class, bundle);
            }
        });

        findViewById(R.id.transfer_customer_tv).setOnClickListener(clickListener);
        findViewById(R.id.permission_transfer_tv).setOnClickListener(clickListener);
        initData();
    }

    public void initData() {
        mParams.clear();
        // The company id comes from preferences, falling back to the default shown when no value
        // is stored.
        mParams.put("company_id", PreferencesUtils.getString(getContext(), "ComPany_id", "45"));
        NetWork.json("v5/1113/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String response) {
                        entity = FastJsonUtils.json2Bean(response, FManagetDetailEntity.class);
                        mAdapter.updateData(entity.getDetails());
                        String s = "客户数量 " + entity.getTotal();
                        // Passes the range 4..s.length() to be coloured, which starts at the space
                        // after the four-character label; for a total of "12", s has length 7, so
                        // the range is 4..7.
                        CharSequence spanned = TextUtil.showTextWithColor(s, 4, s.length(), getResources().getColor(R.color.green_00af36));
                        mTotalCountTv.setText(spanned);
                        // The avatar and name are set here, after the response, not in onCreate,
                        // even though they come from the stored user.
                        GlideUtils.loadHeadImageView(mContext, mBrokerEntity.getFavicon(), mHeadImg);
                        mNameTv.setText(mBrokerEntity.getName() + "");
                    }
                });
    }


    /**
     * One listener serves both buttons registered in initViews and dispatches on the view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.transfer_customer_tv:
                    // The transfer screen needs entity's total, so taps before the first response
                    // are ignored.
                    if (entity == null) {
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", MyApplication.getInstance().getUserId());
                    bundle.putString("broker_uid", mBrokerEntity.getBroker_uid());
                    bundle.putString("broker_name", mBrokerEntity.getName());
                    // The overall customer count is sent under the key "ad_bean".
                    bundle.putString("ad_bean", entity.getTotal());
                    ReadyGo.readyGo(FManagerDetailActivity.this, FTransferActivity.class, bundle);
                    break;
                case R.id.permission_transfer_tv:
                    // No extras are passed, so FPermissionsActivity sees an empty object_type and
                    // opens in its permission handover mode.
                    ReadyGo.readyGo(FManagerDetailActivity.this, FPermissionsActivity.class);
                    break;
            }
        }
    };
}
