/*
 * Fills the city list on the share-advert screen by binding each AdvertCityParams to its row
 * layout through data binding.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;

import com.dorsarex.sevendoor.BR;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.List;

/**
 * 分享广告页面城市列表适配器
 */

public class ShareAdvertCityAdapter extends CommonListAdapter<AdvertCityParams> {
    public ShareAdvertCityAdapter(Context context, List<AdvertCityParams> list) {
        super(context, list, R.layout.list_item_share_advert_city);
    }

    @Override
    protected void convert(ListViewHolder holder, AdvertCityParams item) {
        // Pending bindings run immediately so a recycled row shows this city at once, not on the
        // next frame.
        holder.getBinding().setVariable(BR.item, item);
        holder.getBinding().executePendingBindings();
    }
}
