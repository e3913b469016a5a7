/*
 * Extends the upload image grid with a cover slot at position 0, ahead of the images and the
 * trailing add cell. With no cover set, position 0 is a placeholder that forwards taps to the
 * cover click listener; once setCover stores a non-empty path, position 0 becomes a normal cell
 * that shows the cover and clears it from its close button. The image at list index i sits at grid
 * position i + 1. Deleting an image removes it from the base's gallery or camera list, reports its
 * list index and redraws the grid.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.ImageRelative;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

public class UploadHouseListAdapter extends UploadImageGridAdapter {

    private String cover;
    private View.OnClickListener coverOnClick;
    private AdapterView.OnItemClickListener onDelItemClick;
    /**
     * 2 follows the base's normal (0) and add (1) types; getViewTypeCount returns 3 to make room
     * for it.
     */
    private int TYPE_COVER = 2;

    public UploadHouseListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        List data = getDate();
        if (data != null && !data.isEmpty()) {
            // One extra slot for the cover: 3 images under a limit of 9 give 5 cells, namely
            // cover, three images and the add cell, and at the limit the add cell is dropped. The
            // cover does not count toward isMax.
            return isMax() ? data.size() + 1 : data.size() + 2;
        } else {
            return 2;
        }
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The base's add-cell check uses getCount, which dispatches to the override above, so the
        // add cell stays at the last position of the larger count.
        if (!isCover() && position == 0) {
            return TYPE_COVER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;
        // The placeholder and add cells are built fresh on every call rather than reusing
        // convertView.
        if (getItemViewType(position) == TYPE_COVER) {
            ImageRelative imageRelative = new ImageRelative(mContext);
            final SquareViewHolder holder = new SquareViewHolder();
            holder.mImg = imageRelative;
            holder.mImg.setLayoutParams(getImageLayoutParams());
            imageRelative.setTag(R.id.id_cover, holder);
            holder.mImg.setLoadListener(new ImageRelative.LoadListener() {

                @Override
                public void loadImg() {
                    GlideUtils.loadImageView(mContext, R.mipmap.cover, holder.mImg
                            .getPhotoImg());
                }
            });
            holder.mImg.getCloseImg().setVisibility(View.INVISIBLE);
            holder.mImg.setOnClickListener(coverClickListener);
            v = imageRelative;
        } else if (getItemViewType(position) == TYPE_NORMAL_IMAGE) {
            v = convert(position, convertView, parent);
        } else {
            ImageRelative imageRelative = new ImageRelative(mContext);
            v = imageRelative;
            final SquareViewHolder holder = new SquareViewHolder();
            ImageRelative imageRelative1 = (ImageRelative) v;
            holder.mImg = imageRelative;
            holder.mImg.setLayoutParams(getImageLayoutParams());
            v.setTag(R.id.id_view_holder, holder);
            holder.mImg.setLoadListener(new ImageRelative.LoadListener() {
                @Override
                public void loadImg() {
                    GlideUtils.loadImageView(mContext, getLastPhoto(), holder.mImg.getPhotoImg());
                }
            });
            holder.mImg.getCloseImg().setVisibility(View.INVISIBLE);
            holder.mImg.setOnClickListener(clickListener);
        }
        return v;
    }

    private AbsListView.LayoutParams getImageLayoutParams() {
        return new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected View convert(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout
                    .list_item_upload_house, null);
            viewHolder = new ViewHolder();
            viewHolder.imageRelative = (ImageRelative) convertView;
            viewHolder.text = (TextView) convertView.findViewById(R.id.text);
            viewHolder.black_text = (TextView) convertView.findViewById(R.id.black_text);

            convertView.setTag(R.id.id_view_holder, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.id_view_holder);
        }
        // position 0 is always the cover slot, images start at 1
        final int finalPosition = position - 1;
        // With a cover set, position 0 passes the type checks as a normal cell and arrives here;
        // finalPosition is then -1 and is not used for loading.
        if (isCover() && position == 0) {
            viewHolder.text.setText("封面");
            viewHolder.black_text.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(mContext, cover, viewHolder.imageRelative.getPhotoImg());
        } else {
            viewHolder.text.setText("");
            viewHolder.black_text.setVisibility(View.GONE);
            GlideUtils.loadImageView(mContext, getDate().get(finalPosition), viewHolder.imageRelative
                    .getPhotoImg());
        }

        viewHolder.imageRelative.getCloseImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For the cover slot finalPosition is -1, and that -1 is still passed to
                // onDelItemClick below.
                if (position == 0 && isCover()) {
                    cover = null;
                    UploadHouseListAdapter.this.notifyDataSetChanged();
                } else {
                    // Paths run gallery first, then camera: with 2 gallery paths, list index 3
                    // removes camera index 1.
                    if (mGalleryPaths.size() > finalPosition) {
                        mGalleryPaths.remove(finalPosition);
                    } else {
                        mCameraPaths.remove(finalPosition - mGalleryPaths.size());
                    }
                }
                if (onDelItemClick != null){
                    onDelItemClick.onItemClick(null,view,finalPosition,0);
                }
                UploadHouseListAdapter.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private View.OnClickListener coverClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (coverOnClick != null) {
                coverOnClick.onClick(view);
            }
        }
    };

    public void setImageDelItemClickListener(AdapterView.OnItemClickListener
                                                     onDelItemClick) {
        this.onDelItemClick = onDelItemClick;
    }

    public void setCoverOnClick(View.OnClickListener coverOnClick) {
        this.coverOnClick = coverOnClick;
    }

    public void setCover(String cover) {
        this.cover = cover;
        notifyDataSetChanged();
    }

    public String getCover() {
        return cover;
    }

    /**
     * An empty or null cover counts as none, which turns position 0 back into the placeholder.
     */
    public boolean isCover() {
        return !TextUtils.isEmpty(cover);
    }

    private class ViewHolder {
        public ImageRelative imageRelative;
        public TextView text, black_text;
    }

    private class SquareViewHolder {
        public ImageRelative mImg;
    }
}
