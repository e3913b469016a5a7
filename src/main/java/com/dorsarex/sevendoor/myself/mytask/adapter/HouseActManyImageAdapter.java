/*
 * Shows the thumbnail images of one house activity entry as a RecyclerView list. The constructor
 * takes the thumbnail list from the entry once, and getItemCount and onBindViewHolder both read
 * that same list, so later changes show only if they change that list. Each bound row loads its
 * image, marks whether it is a GIF, and on tap passes the row position and the entry id to the
 * listener set through setOnRvItemClickListener.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.bean.HoustActListEntity;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

/**
 * 房源活动多张广告图片
 */
public class HouseActManyImageAdapter extends RecyclerView.Adapter<HouseActManyImageAdapter.ManyImageHolder> {
    /**
     * This is the list object the entry returns, not a copy, so binding writes the GIF flag back
     * into the entry's own items.
     */
    private final List<HoustActListEntity.DataListBean.Thumbnails> thumbnails;
    private Context mContext;
    private HoustActListEntity.DataListBean info;

    public HouseActManyImageAdapter(Context context, HoustActListEntity.DataListBean info) {
        this.mContext = context;
        this.info = info;
        thumbnails = info.getThumbs();
    }

    @Override
    public HouseActManyImageAdapter.ManyImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_house_image, parent, false);
        return new ManyImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ManyImageHolder holder, final int position) {
        // 加载多张图片
        GlideUtils.newInstance().loadImageView(mContext, thumbnails.get(position).getThumb(), holder.ivSmall, R.mipmap.placeholder_img_1_1);
        // The extension is read from the URL, so a thumb ending in ".gif" gives "gif". When no
        // extension can be read, the flag keeps whatever value it already had, and that value
        // still decides the badge.
        String extension = MimeTypeMap.getFileExtensionFromUrl(thumbnails.get(position).getThumb());
        if (!TextUtils.isEmpty(extension)) {
            if (extension.equals("gif")) {
                thumbnails.get(position).setGIF(true);
            } else {
                thumbnails.get(position).setGIF(false);
            }
        }
        // Visibility is set in both cases so that a reused holder never keeps an earlier badge
        // state.
        if (thumbnails.get(position).isGIF()) {
            holder.pic_gif.setVisibility(View.VISIBLE);
        } else {
            holder.pic_gif.setVisibility(View.GONE);
        }


        holder.ivSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null) {
                    // Reports the thumbnail index together with the id of the whole activity
                    // entry, so every image of one entry sends the same id.
                    onRvItemClickListener.onRvItemClick(position,info.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }


    private OnRvItemClickListener onRvItemClickListener;

    public interface OnRvItemClickListener {
        void onRvItemClick(int position,int id);
    }

    public void setOnRvItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    /**
     * Ids equal positions, so they stay stable only while the list is not reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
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

}
