/*
 * Shows a plain list of strings in a RecyclerView, one per row, each put into the detail_tv text
 * of list_item_order_detail, with no click handling or per-row state.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;

import java.util.List;

public class OrderDetailAdapter extends CommonRecyclerAdapter<String> {
    public OrderDetailAdapter(Context mContext, List<String> datas) {
        super(mContext, datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, String item, int position) {
        // Uses the item passed in directly, where the other adapters here read list again by
        // position.
        holder.setTextView(R.id.detail_tv, item);
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.list_item_order_detail;
    }
}
