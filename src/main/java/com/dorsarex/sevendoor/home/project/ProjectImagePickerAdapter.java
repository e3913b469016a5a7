/*
 * Supplies a RecyclerView with thumbnails of picked images from a copy of the caller's list. While
 * fewer than maxImgCount images are held, a blank trailing item serves as an "add" tile. A tap
 * reaches the optional OnRecyclerViewItemClickListener with the view and position. The supplied
 * Handler also receives what 1000 for the delete icon or 2000 for the image, with the position
 * under "position". The add tile reports position -1, and getImages returns the list without it.
 */
package com.dorsarex.sevendoor.home.project;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ProjectImagePickerAdapter extends RecyclerView.Adapter<ProjectImagePickerAdapter.SelectedPicViewHolder> {
    private int clickPosition = 0;

    private Context mContext;
    private List<ImageItem> mData;
    private int maxImgCount;
    /**
     * True exactly when the last element of mData is the blank add-tile item rather than a picked
     * image.
     */
    private boolean isAdded;
    private LayoutInflater mInflater;
    private Handler mHandler;

    public ProjectImagePickerAdapter(Context context, List<ImageItem> data, final int maxImgCount, Handler handler) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        mHandler = handler;
        setImages(data);
    }

    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        // Copying keeps the caller's list free of the placeholder. Here getItemCount still counts
        // only real images. For example, with a limit of 9, three images give four items, while
        // nine images give no tile.
        mData = new ArrayList<>(data);
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        if (isAdded) {
            // Returns a new list without the placeholder. In the other branch the adapter's own
            // list is returned, so callers share it.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image_project, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int clickPosition;
        private ImageView iv_img;
        private ImageView Imgdelete;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            Imgdelete = (ImageView) itemView.findViewById(R.id.Imgdelete);
        }

        /**
         * Listeners and position are set on every bind because holders are recycled across
         * positions.
         */
        public void bind(int position) {
            clickPosition = position;
            itemView.setOnClickListener(this);
            Imgdelete.setOnClickListener(this);
            iv_img.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // Glide.clear cancels any pending load on a recycled view, so an earlier image cannot
            // replace the add icon.
            if (isAdded && position == getItemCount() - 1) {
                Glide.clear(iv_img);
                iv_img.setImageResource(R.mipmap.add_image);
                // -1 marks the add tile in both listener calls and Handler messages.
                clickPosition = -1;
                Imgdelete.setVisibility(View.GONE);
            } else {
                Glide.with(mContext)
                        .load(item.path)
                        .into(iv_img);
                Log.e("path", item.path);
                clickPosition = position;
                Imgdelete.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // The listener fires for the item, the image and the delete icon alike, before any
            // Handler message is sent.
            if (listener != null) {
                listener.onItemClick(view, clickPosition);
            }
            // The delete icon is hidden on the add tile, but a tap on its image still sends 2000
            // with position -1.
            if (view.getId() == R.id.Imgdelete) {
                Message message = new Message();
                message.what = 1000;
                Bundle bundle = new Bundle();
                bundle.putInt("position", clickPosition);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
            if (view.getId() == R.id.iv_img) {
                Message message = new Message();
                message.what = 2000;
                Bundle bundle = new Bundle();
                bundle.putInt("position", clickPosition);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
