/*
 * Shows a fixed set of three share targets. Each has an icon loaded through
 * GlideUtils.loadYuanIamge from image and a label from des at the same index. A tap on an icon is
 * reported by its position alone to the listener set through setOnItemClickListener.
 */
package com.dorsarex.sevendoor.wheadline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareHolder> {
    private Context context;
    /**
     * image and des are parallel arrays. The item count comes from image.length, so des needs an
     * entry for every icon. Because the listener receives only the index, the order here defines
     * which target each position means.
     */
    private int[] image = {R.mipmap.messag_xiaoxi, R.mipmap.qz,R.mipmap.fangchanweitoutiao_btn};
    private String[] des = {"七扇门好友", "七扇门圈子","房产微头条"};

    public ShareAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wheadline_share, parent, false);
        return new ShareHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareHolder holder, final int position) {
        GlideUtils.newInstance().loadYuanIamge(context, image[position], holder.ivLogo);
        holder.tvDes.setText(des[position]);
        // Only the icon takes taps; the label beside it does not, and with no listener set a tap
        // is ignored.
        holder.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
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

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
