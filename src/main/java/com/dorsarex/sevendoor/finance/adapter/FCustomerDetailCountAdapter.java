/*
 * Shows one row per customer status with its name and count, using the CommonListAdapter base and
 * the d_list_item_customer_detail_count row layout.
 */
package com.dorsarex.sevendoor.finance.adapter;

import android.content.Context;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.finance.bean.FManagetDetailEntity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.List;

/**
 * 类描述：客户状态统计列表
 */
public class FCustomerDetailCountAdapter extends CommonListAdapter<FManagetDetailEntity.DetailsBean> {
    public FCustomerDetailCountAdapter(Context context, List<FManagetDetailEntity.DetailsBean> mlist) {
        super(context, mlist, R.layout.d_list_item_customer_detail_count);
    }

    @Override
    protected void convert(ListViewHolder holder, FManagetDetailEntity.DetailsBean item) {
        // The base class calls convert for each item; both values go through the holder's setText
        // by view id, so the row layout must contain status_tv and count_tv.
        holder.setText(R.id.status_tv, item.getStatus_name());
        holder.setText(R.id.count_tv, item.getTotal());
    }
}
