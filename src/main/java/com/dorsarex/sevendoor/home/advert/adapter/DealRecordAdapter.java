/*
 * Binds each deal record to its row purely through data binding, by setting the item variable of
 * the list_item_deal_record layout.
 */
package com.dorsarex.sevendoor.home.advert.adapter;

import android.content.Context;

import com.dorsarex.sevendoor.BR;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.entity.DealRecordEntity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.List;

public class DealRecordAdapter extends CommonListAdapter<DealRecordEntity> {

    public DealRecordAdapter(Context context, List<DealRecordEntity> datas) {
        super(context, datas, R.layout.list_item_deal_record);
    }

    @Override
    protected void convert(ListViewHolder holder, DealRecordEntity data) {
        holder.getBinding().setVariable(BR.item, data);
        // Forces the binding to apply now instead of at the next frame, so a reused row does not
        // briefly show the previous record.
        holder.getBinding().executePendingBindings();
    }
}
