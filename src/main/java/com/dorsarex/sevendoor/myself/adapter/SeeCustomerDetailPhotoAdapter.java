/*
 * Shows a customer's photo URLs as a list of images with rounded corners, one per string. The base
 * CommonListAdapter inflates list_item_see_customer_detail_image and calls convert for each item.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

public class SeeCustomerDetailPhotoAdapter extends CommonListAdapter<String> {

    public SeeCustomerDetailPhotoAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.list_item_see_customer_detail_image);
    }

    @Override
    protected void convert(ListViewHolder holder, String item) {
        ImageView headImg = (ImageView) holder.getView(R.id.head_img);
        // The load goes through Glide via GlideUtils, so the image arrives asynchronously into the
        // reused view.
        GlideUtils.loadRoundImageView(mContext, item, headImg, 4);
    }

}
