/*
 * Fills a list view with one row per customer status, showing the status label and its count
 * value. The shared base adapter inflates the given row layout and calls convert for each item.
 */
package com.dorsarex.sevendoor.decorate.adapter;

import android.content.Context;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.bean.CustomerStatusCountEntity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.List;

public class CustomerDetailCountAdapter extends CommonListAdapter<CustomerStatusCountEntity> {

    public CustomerDetailCountAdapter(Context context, List<CustomerStatusCountEntity> list) {
        super(context, list, R.layout.d_list_item_customer_detail_count);
    }

    @Override
    protected void convert(ListViewHolder holder, CustomerStatusCountEntity item) {
        holder.setText(R.id.status_tv,item.getLabel());
        holder.setText(R.id.count_tv,item.getValue());
    }
}
