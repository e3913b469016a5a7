/*
 * Adapts the upload-image grid for the customer edit screen. Ordinary positions show a picked
 * image with rounded corners and a close button. The other view type shows the add-photo image
 * with its click handler and no close button. getView picks the branch by getItemViewType, and
 * both branches share list_item_see_customer_update_image through ListViewHolder.get, which is
 * handed convertView for reuse.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.UploadImageGridAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.view.roundimage.RoundedImageView;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

public class SeeCustomerUpdateImageAdapter extends UploadImageGridAdapter {

    public SeeCustomerUpdateImageAdapter(Context context) {
        super(context);
    }

    @Override
    protected View convert(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder = ListViewHolder.get(mContext,
                convertView, parent, R.layout.list_item_see_customer_update_image, position);
        RoundedImageView headImg = (RoundedImageView) holder.getView(R.id.head_img);
        ImageView closeImg = (ImageView) holder.getView(R.id.close_img);
        // setDelClick attaches this position's delete action to the close icon.
        setDelClick(closeImg, position);
        // Every item in getDate() must be a String image source.
        GlideUtils.loadRoundImageView(mContext, getDate().get(position), headImg, 4);
        return holder.getConvertView();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // View type 0 marks an image slot; any other type gets the add button.
        if (getItemViewType(position) == 0) {
            return convert(position, convertView, parent);
        }
        ListViewHolder holder = ListViewHolder.get(mContext,
                convertView, parent, R.layout.list_item_see_customer_update_image, position);
        ImageView headImg = (ImageView) holder.getView(R.id.head_img);
        ImageView closeImg = (ImageView) holder.getView(R.id.close_img);
        // getLastPhoto supplies a drawable resource id, and clickListener is the base adapter's
        // handler for this cell.
        headImg.setImageResource(getLastPhoto());
        headImg.setOnClickListener(clickListener);
        // The add cell hides the close icon, so it cannot be deleted.
        closeImg.setVisibility(View.GONE);
        return holder.getConvertView();
    }
}
