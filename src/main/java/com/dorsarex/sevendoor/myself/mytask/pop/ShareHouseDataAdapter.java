/*
 * Supplies a fixed two-cell grid of share targets, each made of an icon and a label taken from two
 * parallel arrays, and reports icon taps by position to a single OnItemClickListener. The arrays
 * must keep the same length and order, because the item count comes from image while des is read
 * with the same index. PopHouseDataShare reads position 0 as friend chat and 1 as circle.
 */
package com.dorsarex.sevendoor.myself.mytask.pop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

public class ShareHouseDataAdapter extends RecyclerView.Adapter<ShareHouseDataAdapter.ShareHolder> {

    /**
     * Index-aligned with des; its length sets the item count.
     */
    private int[] image = new int[]{R.mipmap.weifriend, R.mipmap.weicircle};
    private String[] des = new String[]{"微信好友", "微信朋友圈"};
    private Context context;

    public ShareHouseDataAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wheadline_share, parent, false);
        return new ShareHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareHolder holder, final int position) {
        // The icon is drawn through GlideUtils from the resource id at this position, paired with
        // the label at the same index.
        GlideUtils.newInstance().loadYuanIamge(context, image[position], holder.ivLogo);
        holder.tvDes.setText(des[position]);
        // Only the icon responds to taps, not the label; a tap is dropped when no listener is set.
        holder.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is captured at bind time; the items never change, so it always
                    // matches the tapped cell.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return image.length;
    }

    class ShareHolder extends RecyclerView.ViewHolder {

        ImageView ivLogo;
        TextView tvDes;

        public ShareHolder(View itemView) {
            super(itemView);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_logo);
            tvDes = (TextView) itemView.findViewById(R.id.tv_des);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }
}
