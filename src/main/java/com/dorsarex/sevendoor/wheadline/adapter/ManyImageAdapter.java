/*
 * Shows the thumbnails of one WHeadLineList item as a RecyclerView of images, each with a GIF
 * label when its URL has a gif extension. The constructor takes the thumbnail list from the item
 * once. onBindViewHolder loads each image through GlideUtils and decides whether the label shows.
 * A tap on an image goes to the listener set through setOnRvItemClickListener, along with its
 * position and the item's id.
 */
package com.dorsarex.sevendoor.wheadline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;

import java.util.List;

/**
 * 多张图片Adapter
 */

public class ManyImageAdapter extends RecyclerView.Adapter<ManyImageAdapter.ManyImageHolder> {
    
    private Context mContext;
    private OnRvItemClickListener onRvItemClickListener;
    private final List<WHeadLineList.Thumbnails> thumbnails;
    private WHeadLineList info;
    
    
    public ManyImageAdapter(Context context, WHeadLineList info) {
        this.mContext = context;
        this.info = info;
        this.thumbnails = info.getThumbnails();
    }
    
    @Override
    public ManyImageAdapter.ManyImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false);
        return new ManyImageHolder(inflate);
    }
    
    @Override
    public void onBindViewHolder(ManyImageAdapter.ManyImageHolder holder, final int position) {
        GlideUtils.newInstance().loadImageView(mContext, thumbnails.get(position).getThumb(), holder.ivSmall, R.mipmap.placeholder_img_1_1);
        //判断gif图
        String extension = MimeTypeMap.getFileExtensionFromUrl(thumbnails.get(position).getThumb());
        // When no extension can be read, the thumbnail's existing GIF flag is left untouched and
        // still decides the label below.
        if (!TextUtils.isEmpty(extension)) {
            if (extension.equals("gif")) {
                // The result is written back onto the thumbnail bean, so it stays there for later
                // binds of the same position.
                thumbnails.get(position).setGIF(true);
            } else {
                thumbnails.get(position).setGIF(false);
            }
        }
        if (thumbnails.get(position).isGIF()) {
            holder.pic_gif.setVisibility(View.VISIBLE);
        } else {
            holder.pic_gif.setVisibility(View.GONE);
        }
        holder.ivSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRvItemClickListener != null) {
                    // The position is the one captured when this holder was bound, and the id
                    // names the whole item rather than the single image.
                    onRvItemClickListener.onRvItemClick(position, info.getId());
                    Log.i("ttttt", "1111: " + position);
                }
            }
        });
        
    }
    
    @Override
    public int getItemCount() {
        return thumbnails.size();
    }
    
    class ManyImageHolder extends RecyclerView.ViewHolder {
        
        public ImageView ivSmall;
        public TextView pic_gif;
        
        public ManyImageHolder(View itemView) {
            super(itemView);
            ivSmall = (ImageView) itemView.findViewById(R.id.iv_small);
            pic_gif = (TextView) itemView.findViewById(R.id.iv_big_pic_gif);
        }
    }
    
    public interface OnRvItemClickListener {
        public abstract void onRvItemClick(int position, int id);
    }
    
    public void setOnRvItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes each position its own view type, so RecyclerView reuses a
     * holder only for the same position; onCreateViewHolder ignores the type and inflates the same
     * layout every time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
