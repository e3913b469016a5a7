/*
 * RecyclerView form of the upload image grid, with the same gallery-then-camera path lists, limit
 * and trailing add cell, and cells created by view type. Add cells are square images that call the
 * add listener unless the limit is reached; image cells are inflated from the subclass's layout,
 * through data binding when available, and bound by the subclass's convert with their path. Taps
 * on an image cell go to the item click listener with its position. Subclasses wire delete buttons
 * through setDelClick, which maps a position back to the gallery or camera list and redraws.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerHolder;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.publish.view.SquareImage;

import java.util.ArrayList;
import java.util.List;

public abstract class UploadImageGridRecyclerAdapter extends RecyclerView.Adapter<CommonRecyclerHolder> {

    protected final static int TYPE_NORMAL_IMAGE = 0x00;
    private final static int TYPE_ADD_IMAGE = 0x01;

    private int mMax = 9;
    private int mLastPhoto = 0;
    protected List<String> mGalleryPaths = new ArrayList<String>();
    protected List<String> mCameraPaths = new ArrayList<String>();
    private View.OnClickListener mOnAddImageClick;
    /**
     * Receives taps on image cells along with the position they were bound at.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener;
    protected AdapterView.OnItemClickListener mOnDelItemClickListener;
    protected Context mContext;

    public UploadImageGridRecyclerAdapter(Context context) {
        this.mContext = context;
    }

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

    public void upData(List<String> list) {
        this.mGalleryPaths = list;
        notifyDataSetChanged();
    }

    public void addCameraData(String imgPath) {
        mCameraPaths.add(imgPath);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List data = getDate();
        if (data != null && !data.isEmpty()) {
            // One cell per path plus the add cell while below the limit: 4 paths under 9 give 5
            // cells, and an empty grid shows only the add cell.
            return isMax() ? data.size() : data.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public CommonRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The add cell's click listener is set once here; binding only refreshes its image.
        if(viewType == TYPE_ADD_IMAGE){
            SquareImage squareImage = new SquareImage(mContext);
            squareImage.setLayoutParams(getImageLayoutParams());
            squareImage.setImageResource(getLastPhoto());
            squareImage.setOnClickListener(clickListener);
            return new CommonRecyclerHolder(squareImage);
        }else {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), onCreateViewLayoutID(viewType), parent, false);
            // This plain view is used only when binding is null, though it is inflated either way.
            View view = LayoutInflater.from(MyApplication.context).inflate(onCreateViewLayoutID(viewType), null);
            final CommonRecyclerHolder holder = new CommonRecyclerHolder(binding != null ? binding.getRoot() : view);
            holder.setBinding(binding);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL_IMAGE) {
            // Position as of this bind; each data change in this class calls notifyDataSetChanged,
            // which rebinds and refreshes it.
            final int itemPosition = position;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(null, view, itemPosition, view.getId());
                    }
                }
            });
            // Normal cells sit only at positions below the path count, so this lookup stays in
            // range.
            convert(holder.getViewHolder(), holder.getBinding(), getDate().get(position), position);
        } else {
            ((SquareImage)holder.itemView).setImageResource(getLastPhoto());
        }
    }

    /**
     * Subtracts only camera paths, so gallery images do not lower it.
     */
    public int getRemainingSelectCount() {
        return mMax - mCameraPaths.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This check and getItemCount both rebuild the joined list through getDate on each call.
        if (!isMax() && position == getItemCount() - 1) {
            return TYPE_ADD_IMAGE;
        }
        return TYPE_NORMAL_IMAGE;
    }

    protected abstract void convert(ViewHolder viewHolder, ViewDataBinding viewDataBinding, String s, int position);

    protected abstract int onCreateViewLayoutID(int viewType);

    public boolean isMax() {
        return getDate().size() == mMax;
    }

    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mOnAddImageClick != null) {
                // At the limit a toast shows the maximum and the add listener is not called.
                if (getDate().size() == mMax) {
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

    protected void setDelClick(View delView, final int position) {
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!getDate().isEmpty()) {
                    // Gallery paths come first: with 2 gallery and 3 camera paths, position 3
                    // removes camera index 1.
                    if (mGalleryPaths.size() > position) {
                        mGalleryPaths.remove(position);
                    } else {
                        mCameraPaths.remove(position - mGalleryPaths.size());
                    }
                }
                if (mOnDelItemClickListener != null) {
                    mOnDelItemClickListener.onItemClick(null, view, position, view.getId());
                }
                notifyDataSetChanged();
            }
        });
    }

    private int getLastPhoto() {
        // 0 means unset, so the default add icon is used.
        return mLastPhoto == 0 ? R.mipmap.add_photo : mLastPhoto;
    }

    public void setOnAddImageClick(View.OnClickListener onAddImageClick) {
        this.mOnAddImageClick = onAddImageClick;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnDelItemClickListener(AdapterView.OnItemClickListener mOnDelItemClickListener) {
        this.mOnDelItemClickListener = mOnDelItemClickListener;
    }

    /**
     * Does not redraw; the new limit applies from the next data change.
     */
    public void setMax(int max) {
        mMax = max;
    }
}
