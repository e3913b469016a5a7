/*
 * Binds each entry of the inherited image list into an ImageRelative cell. The cell's close image
 * goes to the superclass's setDelClick, and a tap anywhere on the cell goes to an optional
 * item-click listener. Cells are recycled through a private ViewHolder stored under the
 * R.id.id_convert tag key.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.ImageRelative;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

public class UploadNormalListAdapter extends UploadImageGridAdapter {
    /**
     * Read when the tap happens, not when the cell is bound, so a listener set after the cells
     * exist still gets clicks; while it is null, taps do nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener;


    private class ViewHolder {
        ImageRelative imageRelative;
    }

    public UploadNormalListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View convert(final int position, View view, ViewGroup parent) {
        ViewHolder vh = null;
        ImageRelative imageRelative = null;
        if (view == null) {
            imageRelative = new ImageRelative(mContext);
            view = imageRelative;
            vh = new ViewHolder();
            vh.imageRelative = imageRelative;
            // Stored under a keyed tag, so the plain unkeyed tag slot stays free; the else branch
            // reads the same key back and expects a ViewHolder there.
            view.setTag(R.id.id_convert, vh);
        } else {
            vh = (ViewHolder) view.getTag(R.id.id_convert);
        }

        // The delete and click handlers are set again on every call so they follow the current
        // position when a recycled cell moves; a cell first shown at 0 and reused at 3 then
        // deletes and reports 3.
        setDelClick(vh.imageRelative.getCloseImg(), position);
        GlideUtils.loadImageView(mContext, getDate().get(position), vh.imageRelative.getPhotoImg());

        // 监听图片点击
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Parent, view and id are passed as null, null and 0, so a listener can rely
                    // only on the position argument.
                    onItemClickListener.onItemClick(null, null, position, 0L);
                }
            }
        });

        return view;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
