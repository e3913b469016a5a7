/*
 * Maps each ImageAndText to a share-platform row in list_item_share_platform: its text goes into
 * tv and its resource into img.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.content.Context;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.entity.ImageAndText;

import java.util.List;

public class SharePlatformAdapter extends CommonListAdapter<ImageAndText>{

    public SharePlatformAdapter(Context context, List<ImageAndText> dataSource) {
        super(context, dataSource, R.layout.list_item_share_platform);
    }

    @Override
    protected void convert(ListViewHolder holder, ImageAndText data) {
        holder.setText(R.id.tv,data.getText());
        // getResource is passed to setImageResource as a resource id, so it must name an image
        // resource.
        holder.setImageResource(R.id.img,data.getResource());
    }
}
