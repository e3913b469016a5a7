/*
 * Draws a customer's status timeline as cards. Each card shows the entry's description, a
 * timestamp trimmed to minutes and an optional note. An entry whose flag is 1 gets the in-progress
 * background, white text, even 10dp padding and fixed text sizes. Every other entry gets the grey
 * finished background with 5dp vertical padding.
 */
package com.dorsarex.sevendoor.decorate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.bean.CusTomerBean;
import com.dorsarex.sevendoor.myself.mytask.viewholder.DetailViewHolder;

import java.util.List;

public class HomeDetailAdapter extends RecyclerView.Adapter<DetailViewHolder> {
    private final Context context;
    private final List<CusTomerBean.CustomerStatusLineBean> list;

    public HomeDetailAdapter(Context context, List<CusTomerBean.CustomerStatusLineBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.client_detail_recycle_item,null);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
            holder.title.setText(list.get(position).getStatus_des());
            if (!TextUtils.isEmpty(list.get(position).getCreated_at())){
                // Keeping only the first two colon-separated pieces drops the seconds: a value
                // ending in 12:30:45 splits into three pieces and shows as ending in 12:30.
                String[] split = list.get(position).getCreated_at().split(":");
                holder.time.setText(split[0]+":"+split[1]);
            }
            // A note equal to the empty string hides the note view, so the card collapses to the
            // title and time.
            if (!list.get(position).getNote().equals("")){
                holder.pl.setText(list.get(position).getNote());
                holder.pl.setVisibility(View.VISIBLE);
            }else {
                holder.pl.setVisibility(View.GONE);
            }

        // Padding is converted from dp to pixels on each bind, so it scales with the device's
        // screen density.
        int px_10 = dip2px(context, 10);
        int px_5 = dip2px(context, 5);

        if (list.get(position).getFlag()==1){
            holder.rela.setBackgroundResource(R.drawable.clint_detailed_rectangle_proceed);
            holder.title.setTextColor(Color.parseColor("#ffffff"));
            holder.time.setTextColor(Color.parseColor("#ffffff"));
            holder.pl.setTextColor(Color.parseColor("#ffffff"));

            holder.rela.setPadding(px_10, px_10, px_10, px_10);
            holder.title.setTextSize(14);
            holder.time.setTextSize(14);
            holder.pl.setTextSize(12);
        }else {
            holder.rela.setBackgroundResource(R.drawable.clint_detailed_rectangle_over);
            holder.title.setTextColor(Color.parseColor("#aaaaaa"));
            holder.time.setTextColor(Color.parseColor("#aaaaaa"));
            holder.pl.setTextColor(Color.parseColor("#aaaaaa"));
            holder.rela.setPadding(px_10, px_5, px_10, px_5);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue){
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 1.5, 5dp gives 7.5
        // + 0.5 = 8px and 10dp gives 15px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)( dpValue * scale + 0.5f);
    }

}
