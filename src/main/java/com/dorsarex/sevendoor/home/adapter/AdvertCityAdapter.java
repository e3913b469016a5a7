/*
 * Lists AdvertCityParams rows with data binding: the base adapter inflates list_item_advert_city
 * for each row, and convert puts the item into the layout's item variable.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;

import com.dorsarex.sevendoor.BR;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.List;

public class AdvertCityAdapter extends CommonListAdapter<AdvertCityParams> {
    public AdvertCityAdapter(Context context, List<AdvertCityParams> dataList) {
        super(context, dataList, R.layout.list_item_advert_city);
    }

    @Override
    protected void convert(ListViewHolder holder, AdvertCityParams item) {
        // executePendingBindings applies the new item now rather than on the next frame, so a
        // reused row does not briefly show the previous item.
        holder.getBinding().setVariable(BR.item, item);
        holder.getBinding().executePendingBindings();
    }
}
