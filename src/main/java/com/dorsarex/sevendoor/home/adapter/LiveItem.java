/*
 * Builds a live-stream row for the square list: a list_item_live view whose single image is loaded
 * from the item's img_url, with a placeholder drawable passed along to GlideUtils.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.bean.LiveEntity;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

public class LiveItem implements HotAdapterItem {

    private Context context;

    /**
     * Passed to ListViewHolder.get along with the layout when the view is built.
     */
    private int position;

    private LiveEntity item;

    public LiveItem(Context context, int position, LiveEntity item){
        this.context = context;
        this.position = position;
        this.item = item;
    }

    @Override
    public View getView(View convertView) {
        ListViewHolder viewHolder = ListViewHolder.get(context, convertView, null, R.layout.list_item_live, position);
        ImageView img = (ImageView) viewHolder.getView(R.id.img);
        GlideUtils.loadImageView(context,item.getImg_url(),img,R.mipmap.placeholder_img_375_260);
        return viewHolder.getConvertView();
    }
}
