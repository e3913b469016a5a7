/*
 * Shows a company-wide customer total and per-status counts in a grid. They come from the same
 * v5/1113 request that FCounselorDetailActivity uses, but sent with only company_id. onCreate
 * builds the empty adapter before the first refresh, and each successful load replaces entity and
 * the grid data.
 */
package com.dorsarex.sevendoor.finance.home.supers;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.finance.adapter.FCustomerDetailCountAdapter;
import com.dorsarex.sevendoor.finance.bean.FManagetDetailEntity;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;

public class FCustomerCountActivity extends RefreshActivity {
    @BindView(R.id.total_count_tv)
    TextView mTotalCountTv;
    @BindView(R.id.gv_list)
    GridView mGridView;
    private FCustomerDetailCountAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.d_activity_customer_count, "客户统计");
        initViews();
        refresh(false);
    }

    private void initViews() {
        // Created with no data so the grid exists before the first response; updateData fills it
        // later.
        mAdapter = new FCustomerDetailCountAdapter(this, null);
        mGridView.setAdapter(mAdapter);
    }

    @Override
    protected void refresh(boolean isRefresh) {
        // The isRefresh flag is ignored, so every refresh sends the same request again.
        initData();
    }

    public void initData() {
        // Clearing mParams first means company_id is the only key sent. The counselor screen adds
        // broker_uid to the same request.
        mParams.clear();
        mParams.put("company_id", PreferencesUtils.getString(getContext(), "ComPany_id", ""));
        NetWork.json("v5/1113/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String jsonObject) {
                entity = FastJsonUtils.json2Bean(jsonObject, FManagetDetailEntity.class);
                // Unlike the counselor screen, the label is just the total followed by 组; for
                // example, "5" gives 5组.
                mTotalCountTv.setText(entity.getTotal() + "组");
                mAdapter.updateData(entity.getDetails());
            }

            @Override
            public void onError(Throwable e) {
                // Every error shows the same generic toast, and the grid keeps whatever data it
                // already had.
                Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Holds the last parsed response; onNext replaces it before updating the views.
     */
    FManagetDetailEntity entity;
}
