/*
 * Fills each transaction row from one record: the type name, the creation time, an amount text
 * built from two fields, and a status label that shows only for one ch_type value.
 */
package com.dorsarex.sevendoor.decorate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.bean.TransactionRecordEntity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.List;

public class TransactionRecordListAdapter extends CommonListAdapter<TransactionRecordEntity> {

    public TransactionRecordListAdapter(Context context, List<TransactionRecordEntity> list) {
        super(context, list, R.layout.d_list_item_transaction_record);
    }

    @Override
    protected void convert(ListViewHolder holder, TransactionRecordEntity bean) {
        holder.setText(R.id.type_tv, bean.getDaybook_type_name());
        holder.setText(R.id.time_tv, bean.getCreate_time());
        // The two getters are joined with +, so if either returns a String the values are
        // concatenated with no separator.
        holder.setText(R.id.money_tv, bean.getType() + bean.getAmount_count());
        TextView statusTv = (TextView) holder.getView(R.id.status_tv);
        // "0".equals does not throw on a null ch_type, and null or any other value hides the
        // label.
        if ("0".equals(bean.getCh_type())){
            statusTv.setVisibility(View.VISIBLE);
        } else {
            statusTv.setVisibility(View.GONE);
        }
    }
}
