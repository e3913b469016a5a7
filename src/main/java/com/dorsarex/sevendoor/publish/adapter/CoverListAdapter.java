/*
 * Grid adapter for uploaded images that labels the first image as the cover. convert reuses each
 * cell's ViewHolder through a keyed tag and loads the image at that position into the
 * ImageRelative photo view.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.ImageRelative;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

public class CoverListAdapter extends UploadImageGridAdapter {

    public CoverListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View convert(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The layout's root view is the ImageRelative itself, which is why convertView is cast
            // directly.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_upload_house, null);
            viewHolder = new ViewHolder();
            viewHolder.imageRelative = (ImageRelative) convertView;
            viewHolder.text = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(R.id.id_view_holder, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.id_view_holder);
        }

        // Other positions clear the label, because a recycled cell that once showed position 0
        // would otherwise keep the cover text.
        if (position == 0) {
            viewHolder.text.setText("封面");
        } else {
            viewHolder.text.setText("");
        }

        GlideUtils.loadImageView(mContext, getDate().get(position), viewHolder.imageRelative.getPhotoImg());

        return convertView;
    }

    private class ViewHolder {
        public ImageRelative imageRelative;
        public TextView text;
    }
}
