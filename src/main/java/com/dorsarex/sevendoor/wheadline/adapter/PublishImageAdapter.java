/*
 * Backs an image grid for composing a post. It shows the chosen images, each with a remove button,
 * followed by an add tile while fewer than nine are chosen. Entries of imgList are either File
 * objects read from disk or Strings handed to Glide as paths or URLs. Taps go to the
 * OnItemClickListener set through setOnItemClickListener; the adapter never edits imgList itself,
 * so the caller must change the list and notify the adapter.
 */
package com.dorsarex.sevendoor.wheadline.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;

import java.io.File;
import java.util.List;

public class PublishImageAdapter extends RecyclerView.Adapter<PublishImageAdapter.PublishImageHolder> {
    private Context context;
    private List<Object> imgList;

    public PublishImageAdapter(Context context, List<Object> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public PublishImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_iv_show, null);
        return new PublishImageHolder(view);
    }

    @Override
    public void onBindViewHolder(final PublishImageHolder holder, final int position) {
        holder.ivShow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the add tile, whose position equals the list size, reports a tap on its
                // picture; taps on chosen images do nothing here.
                if (position == imgList.size() && onItemClickListener != null) {
                    onItemClickListener.onLastItemClick(position);
                }
            }
        });
        // This listener is set on every holder, including the add tile, where the remove button is
        // hidden and so cannot be tapped.
        holder.image_finish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRemoveItemClick(position);
                }
            }
        });
        if(position == imgList.size()) {
            // Clearing cancels any Glide load still pending on a recycled view, which would
            // otherwise replace the add icon when it finished.
            Glide.clear(holder.ivShow);
            holder.ivShow.setImageResource(R.mipmap.wtt_fabu_tianjiatupian_btn);
            holder.image_finish.setVisibility(View.GONE);
        }
        else {
            normalInit(holder, position);
        }
    }

    private void normalInit(PublishImageHolder holder, int position) {
        holder.image_finish.setVisibility(View.VISIBLE);
        if (imgList.get(position) instanceof File) {
            String path = ((File) imgList.get(position)).getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding bounds only reads the file header to fill outMimeType without allocating a
            // bitmap, which keeps the GIF check cheap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            String str = options.outMimeType;
            // If the header yields no MIME type, as with a missing or non-image file, no load is
            // started for this entry.
            if (!TextUtils.isEmpty(str)) {
                if (str.equals("image/gif")) {
                    Glide.with(context).load(((File) imgList.get(position))).asGif().into(holder.ivShow);
                } else {
                    Glide.with(context).load(((File) imgList.get(position))).into(holder.ivShow);
                }
            }
        } else if (imgList.get(position) instanceof String) {
            Glide.with(context).load((String.valueOf(imgList.get(position)))).into(holder.ivShow);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the add tile until nine images are chosen. For example, 3 images
        // give 4 items with the tile at position 3. With 9 or more images the count is exactly 9,
        // so no tile is shown and any images past the ninth are never bound.
        return imgList.size() < 9 ? imgList.size() + 1 : 9;
    }

    class PublishImageHolder extends RecyclerView.ViewHolder {
        ImageView ivShow;
        ImageView image_finish;

        public PublishImageHolder(View itemView) {
            super(itemView);
            ivShow = (ImageView) itemView.findViewById(R.id.iv_show);
            image_finish = (ImageView) itemView.findViewById(R.id.image_finish);
        }
    }

    public interface OnItemClickListener {
        public void onNormalItemClick(int position);

        public void onLastItemClick(int position);

        public void onRemoveItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
