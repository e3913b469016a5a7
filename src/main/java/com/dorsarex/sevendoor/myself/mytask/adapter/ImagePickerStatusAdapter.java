/*
 * Lists picked images in a RecyclerView with a fixed "add" tile in front. setImages copies the
 * given list and inserts an empty ImageItem at index 0, so adapter position n holds the caller's
 * image n-1. Taps are reported in two ways: the optional item listener gets every click, and the
 * Handler passed to the constructor gets message 1000 for the delete icon and 2000 for the image.
 * Each message carries a "position" int in its data Bundle. The add tile reports position -1.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.roundimage.RoundedImageView;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerStatusAdapter extends RecyclerView.Adapter<ImagePickerStatusAdapter.SelectedPicViewHolder> {

    private int maxImgCount;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData = new ArrayList<>();
    private int clickPosition = 0;
    private OnRecyclerViewItemClickListener listener;
    /**
     * Receives the delete and image-tap messages, and must not be null because onClick sends to it
     * without a check.
     */
    private Handler mHandler;

    public ImagePickerStatusAdapter(Context context, List<ImageItem> data,
                                    int maxImgCount, Handler handler) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        this.mHandler = handler;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * For example, three images give four rows: the add tile at 0 and the images at 1 to 3.
     * Because the list is copied, the caller's list is left unchanged.
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        mData.add(0, new ImageItem());
        notifyDataSetChanged();
    }
    /**
     * The copy still includes the placeholder at index 0, so callers must skip that index to get
     * only the picked images.
     */
    public List<ImageItem> getImages() {
        return new ArrayList<>(mData);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image_status, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, final int position) {
        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        return mData.size() ;
    }


    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundedImageView iv_img;
        private ImageView Imgdelete;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (RoundedImageView) itemView.findViewById(R.id.iv_img);
            Imgdelete = (ImageView) itemView.findViewById(R.id.Imgdelete);
        }

        /**
         * All three listeners are set on every bind, so each click goes to onClick with this
         * holder's current clickPosition.
         */
        public void bind(final int position) {
            clickPosition = position;
            itemView.setOnClickListener(this);
            Imgdelete.setOnClickListener(this);
            iv_img.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // Position 0 is the add tile: it shows the add icon, hides delete, and reports -1
            // rather than 0.
            if (position == 0) {
                iv_img.setImageResource(R.mipmap.task_addimage);
                Imgdelete.setVisibility(View.GONE);
                clickPosition = -1;

            } else {
                Glide.with(mContext)
                        .load(item.path)
                        .into(iv_img);
                clickPosition = position;
                Imgdelete.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
            // A delete tap both calls the listener and sends message 1000. For row 2 the position
            // sent is 2, which is index 1 in the caller's original list.
            if(v.getId() == R.id.Imgdelete){
                Message message = new Message();
                message.what = 1000;
                Bundle bundle = new Bundle();
                bundle.putInt("position", clickPosition);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
            // An image tap sends message 2000, and on the add tile this message carries -1.
            if(v.getId() == R.id.iv_img){
                Message message = new Message();
                message.what = 2000;
                Bundle bundle = new Bundle();
                bundle.putInt("position", clickPosition);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }

        }
    }

    /**
     * Called for any click in a row, with -1 for the add tile.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
