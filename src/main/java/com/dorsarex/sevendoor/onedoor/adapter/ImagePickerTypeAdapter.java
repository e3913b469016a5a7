/*
 * Shows the user's chosen images in a RecyclerView and, while fewer than maxImgCount are present,
 * adds a final add cell backed by a blank ImageItem. setImages builds the list, and getImages
 * returns it without that placeholder. A tap on a row goes first to the optional item-click
 * listener. It then goes to the supplied Handler as a Message, with what 3000 for the delete icon
 * or 4000 for the image, and the row position under the Bundle key "position". The add cell
 * reports position -1.
 */
package com.dorsarex.sevendoor.onedoor.adapter;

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

public class ImagePickerTypeAdapter extends RecyclerView.Adapter<ImagePickerTypeAdapter.SelectedPicViewHolder> {


    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;

    private int maxImgCount;
    private OnRecyclerViewItemClickListener listener;
    private boolean isAdded;//列表是否有添加图片的item
    private int clickPosition = 0;
    private Handler mHandler;


    public ImagePickerTypeAdapter(Context mContext, List<ImageItem> data, int maxImgCount, Handler mHandler) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;


        mInflater = LayoutInflater.from(mContext);
        this.mHandler = mHandler;
        setImages(data);


    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }


    public void setImages(List<ImageItem> data) {
        // Copies the input, so the placeholder appended below never lands in the caller's list.
        mData = new ArrayList<>(data);
        // getItemCount is already the size of the copied list here. For example, maxImgCount 9
        // with 3 images gives 4 rows, the last being the add cell, while 9 images give 9 rows and
        // no add cell.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * When there is no add cell, this returns the adapter's own list, so changes to it alter what
     * the adapter shows.
     */
    public List<ImageItem> getImages() {
        //不包含最后一个添加按钮的数据
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image_one_door, parent, false));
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
        private ImageView iv_img;
        private
        ImageView Imgdelete;
        /**
         * Shadows the adapter's field of the same name; bind sets it each time and onClick reads
         * it.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            Imgdelete = itemView.findViewById(R.id.Imgdelete);
        }

        public void bind(int pos) {
            clickPosition = pos;
            itemView.setOnClickListener(this);
            Imgdelete.setOnClickListener(this);
            iv_img.setOnClickListener(this);

            ImageItem item = mData.get(pos);
            // The last row is the add cell only when setImages appended one. Clearing Glide first
            // stops a pending load for a recycled row from replacing the add icon.
            if (isAdded && pos == getItemCount() - 1) {
                Glide.clear(iv_img);
                iv_img.setImageResource(R.mipmap.add_picture);
                // -1 tells the Handler and listener receivers that the add cell, not an image, was
                // tapped.
                clickPosition = -1;
                Imgdelete.setVisibility(View.GONE);
            } else {
                Glide.with(mContext).load(item.path).into(iv_img);
                Log.e("path", item.path);
                clickPosition = pos;
                Imgdelete.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onClick(View v) {
            // The listener sees every tap (on the row, the image or the delete icon) before any
            // Handler message is sent. For example, tapping the add icon sends what 4000 with
            // position -1.
            if (listener != null)
                listener.onItemClick(v, clickPosition);
            if (v.getId() == R.id.Imgdelete) {
                android.os.Message message = new Message();
                message.what = 3000;
                Bundle bundle = new Bundle();
                bundle.putInt("position", clickPosition);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
            if (v.getId() == R.id.iv_img) {
                android.os.Message message = new Message();
                message.what = 4000;
                Bundle bundle = new Bundle();
                bundle.putInt("position", clickPosition);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }

        }
    }
}
