/*
 * Supplies a RecyclerView with a fixed set of four share targets, each an icon and a label taken
 * from two parallel arrays at the same index. The host registers an OnItemClickListener and
 * receives the tapped position, so the order of those arrays fixes what each index means.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

public class ShareErweimaAdapter extends RecyclerView.Adapter<ShareErweimaAdapter.ShareHolder> {
    /**
     * Must stay the same length and order as des: getItemCount uses this array's length and
     * onBindViewHolder reads both arrays by position, so a shorter des throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] image = new int[]{R.mipmap.weicircle, R.mipmap.weifriend, R.mipmap.qq_new,
            R.mipmap.weribo_new};
    private String[] des = new String[]{"微信朋友圈", "微信好友", "QQ好友", "微博"};
    private Context context;
    private OnItemClickListener onItemClickListener;

    public ShareErweimaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wheadline_share, parent, false);
        return new ShareHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareHolder holder, final int position) {
        // Only the icon gets a click listener; tapping the label does nothing.
        GlideUtils.newInstance().loadYuanIamge(context, image[position], holder.ivLogo);
        holder.tvDes.setText(des[position]);
        holder.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked when the tap happens rather than at bind time, so a listener set after
                // the list is already shown still receives clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return image.length;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int posotion);
    }

    class ShareHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvDes;

        public ShareHolder(View view) {
            super(view);
            ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
            tvDes = (TextView) view.findViewById(R.id.tv_des);
        }
    }
}
