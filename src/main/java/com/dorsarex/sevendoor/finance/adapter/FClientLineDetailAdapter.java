/*
 * Binds a timeline of customer progress steps into a RecyclerView, one DetailViewHolder per
 * LineBean. Each row shows the status name, a creation time cut down to its first two
 * colon-separated parts, and the note when it is not empty. A flag of 1 gives the row a
 * highlighted background, white text and larger padding; any other flag uses the muted style.
 */
package com.dorsarex.sevendoor.finance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.finance.bean.FCustomerInfoEntity;
import com.dorsarex.sevendoor.myself.mytask.viewholder.DetailViewHolder;

import java.util.List;

public class FClientLineDetailAdapter extends RecyclerView.Adapter<DetailViewHolder> {
    private final Context context;
    private final List<FCustomerInfoEntity.LineBean> list;

    public FClientLineDetailAdapter(Context context,  List<FCustomerInfoEntity.LineBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = View.inflate(context, R.layout.client_detail_recycle_item, null);
        return new DetailViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, final int position) {
        holder.title.setText(list.get(position).getStatus_name());
        // Example: "12:30:45" splits into three parts and shows as "12:30"; anything before the
        // first colon stays in the first part.
        if (!TextUtils.isEmpty(list.get(position).getCreated_at())){
            String[] split = list.get(position).getCreated_at().split(":");
            holder.time.setText(split[0]+":"+split[1]);
        }
        // Visibility is set in both branches because a recycled holder may still show an earlier
        // row's note.
        if (!list.get(position).getNote().equals("")){
            holder.pl.setText(list.get(position).getNote());
            holder.pl.setVisibility(View.VISIBLE);
        }else {
            holder.pl.setVisibility(View.GONE);
        }

        // Padding values in pixels for 10 dp and 5 dp, rounded by dip2px.
        int large = dip2px(context, 10);
        int small = dip2px(context, 5);
        if (list.get(position).getFlag()==1){
            holder.rela.setBackgroundResource(R.drawable.clint_detailed_rectangle_proceed);
            holder.title.setTextColor(Color.parseColor("#ffffff"));
            holder.time.setTextColor(Color.parseColor("#ffffff"));
            holder.pl.setTextColor(Color.parseColor("#ffffff"));
            holder.rela.setPadding(large,large,large,large);
            holder.title.setTextSize(14);
            holder.time.setTextSize(14);
            holder.pl.setTextSize(12);
        }else {
            holder.rela.setBackgroundResource(R.drawable.clint_detailed_rectangle_over);
            holder.title.setTextColor(Color.parseColor("#aaaaaa"));
            holder.time.setTextColor(Color.parseColor("#aaaaaa"));
            holder.pl.setTextColor(Color.parseColor("#aaaaaa"));
            // Muted rows keep 10 dp side padding but use only 5 dp at the top and bottom.
            holder.rela.setPadding(large,small,large,small);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public  static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
