/*
 * Base for a grid of chosen image paths followed by an add cell. Paths live in two lists, gallery
 * then camera, and getDate joins them in that order into a fresh list that drives counts, view
 * types and subclass binding. Each path gets a cell drawn by the subclass's convert, and the add
 * cell appears until the joined size equals mMax; tapping it calls the add listener unless the
 * limit is reached. Subclasses wire delete buttons through setDelClick, which maps a grid position
 * back to the matching list.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.publish.view.SquareImage;

import java.util.ArrayList;
import java.util.List;

public abstract class UploadImageGridAdapter extends BaseAdapter {

    protected final static int TYPE_NORMAL_IMAGE = 0x00;
    private final static int TYPE_ADD_IMAGE = 0x01;

    private int mMax = 9;
    private int mLastPhoto = 0;
    protected List<String> mGalleryPaths = new ArrayList<String>();
    protected List<String> mCameraPaths = new ArrayList<String>();
    private View.OnClickListener mOnAddImageClick;
    protected AdapterView.OnItemClickListener mOnDelItemClickListener;
    protected Context mContext;

    public UploadImageGridAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Builds a new list on every call, so editing the result does not change the adapter.
     */
    public List<String> getDate() {
        List<String> date = new ArrayList<String>();
        if (mGalleryPaths != null && !mGalleryPaths.isEmpty()) {
            date.addAll(mGalleryPaths);
        }
        if (mCameraPaths != null && !mCameraPaths.isEmpty()) {
            date.addAll(mCameraPaths);
        }
        return date;
    }

    public int getSize() {
        return getDate().size();
    }

    public List<String> getGalleryImage() {
        return mGalleryPaths;
    }

    /**
     * Keeps the caller's list itself, so later deletes through setDelClick remove from that same
     * list.
     */
    public void upData(List<String> list) {
        this.mGalleryPaths = list;
        notifyDataSetChanged();
    }

    public void addCameraData(String imgPath) {
        mCameraPaths.add(imgPath);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        List data = getDate();
        if (data != null && !data.isEmpty()) {
            // With 3 paths under a limit of 9 there are 4 cells, the last being the add cell; 9
            // paths give 9 cells and no add cell.
            return isMax() ? data.size() : data.size() + 1;
        } else {
            // With no paths, only the add cell shows.
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // Always null; cell content comes from getDate instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Subtracts only camera paths, so gallery images do not lower this count.
     */
    public int getRemainingSelectCount() {
        return mMax - mCameraPaths.size();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is the last position and exists only while below the limit.
        if (!isMax() && position == getCount() - 1) {
            return TYPE_ADD_IMAGE;
        }
        return TYPE_NORMAL_IMAGE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (getItemViewType(position) == TYPE_NORMAL_IMAGE) {
            v = convert(position, convertView, parent);
        } else {
            SquareViewHolder holder;
            // ListView hands back only a view of the same type, so a recycled add cell already
            // carries its holder.
            if (convertView == null){
                SquareImage squareImage = new SquareImage(mContext);
                v = squareImage;
                holder = new SquareViewHolder();
                SquareImage squareImage1 = (SquareImage) v;
                holder.mImg = squareImage;
                holder.mImg.setLayoutParams(getImageLayoutParams());
                v.setTag(R.id.id_view_holder, holder);
            }else{
                v = convertView;
                holder = (SquareViewHolder) v.getTag(R.id.id_view_holder);
            }
            // Set on every bind so a setLastPhoto change shows on the next redraw.
            holder.mImg.setImageResource(getLastPhoto());
            holder.mImg.setOnClickListener(clickListener);
        }
        return v;
    }

    public boolean isMax(){
        return getDate().size() == mMax;
    }


    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mOnAddImageClick != null){
                // At the limit a toast shows the maximum and the add listener is not called.
                if (getDate().size() == mMax){
                    ToastMessage.showToast("最多只能选择" + mMax + "张");
                    return;
                }
                mOnAddImageClick.onClick(view);
            }
        }
    };

    private AbsListView.LayoutParams getImageLayoutParams() {
        return new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected abstract View convert(int position, View convertView, ViewGroup parent);

    protected void setDelClick(View delView, final int position) {
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes only when there are paths. With 2 gallery and 3 camera paths, position 3
                // falls past the gallery list and removes camera index 1.
                if (!getDate().isEmpty()) {
                    if (mGalleryPaths.size() > position) {
                        mGalleryPaths.remove(position);
                    } else {
                        mCameraPaths.remove(position - mGalleryPaths.size());
                    }
                }
                if (mOnDelItemClickListener != null) {
                    mOnDelItemClickListener.onItemClick(null, view, position, view.getId());
                }
                // Redrawing rebinds every cell, which registers these handlers again with current
                // positions.
                notifyDataSetChanged();
            }
        });
    }


    private class SquareViewHolder {
        public SquareImage mImg;
    }

    public int getLastPhoto() {
        // 0 means unset, so the default add icon is used.
        return mLastPhoto == 0 ? R.mipmap.add_photo : mLastPhoto;
    }

    public void setLastPhoto(int lastPhoto) {
        mLastPhoto = lastPhoto;
        notifyDataSetChanged();
    }

    public void setOnAddImageClick(View.OnClickListener onAddImageClick) {
        this.mOnAddImageClick = onAddImageClick;
    }

    public void setOnDelItemClickListener(AdapterView.OnItemClickListener mOnDelItemClickListener) {
        this.mOnDelItemClickListener = mOnDelItemClickListener;
    }


    /**
     * Does not redraw; the new limit shows on the next data change.
     */
    public void setMax(int max){
        mMax = max;
    }

}
