/*
 * Lists a client's status history as cards with a title, a shortened time and an optional note.
 * Entries with flag 1 get the highlighted card style: white text, larger padding and fixed text
 * sizes. All other entries get the muted style, with gray text and tighter vertical padding.
 * dip2px turns the dp paddings into pixels for the current screen.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.bean.ClientDetailedBean;
import com.dorsarex.sevendoor.myself.mytask.viewholder.DetailViewHolder;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailViewHolder>{


    private final Context context;
    private final List<ClientDetailedBean.DataBean.BuyerStatusLineBean> list;

    public DetailAdapter(Context context, List<ClientDetailedBean.DataBean.BuyerStatusLineBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * 创建和item 相关视图
     */
    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.client_detail_recycle_item,null);
        return new DetailViewHolder(view);
    }

    /**
     * 给视图的控件加载数据
     */
    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        holder.title.setText(list.get(position).getStatus_des());

        // Keeps the text before the second colon, so a value shaped a:b:c is shown as a:b.
        // created_at needs at least one colon, or split[1] is out of range.
        String[] split = list.get(position).getCreated_at().split(":");
        holder.time.setText(split[0]+":"+split[1]);

        // Hides the note view when the note is empty so it takes up no space. getNote must not
        // return null here.
        if (!list.get(position).getNote().equals("")){
            holder.pl.setText(list.get(position).getNote());
            holder.pl.setVisibility(View.VISIBLE);
        }else {
            holder.pl.setVisibility(View.GONE);
        }


        // Example: at density 2, 10 dp becomes 20 px and 5 dp becomes 10 px.
        int largePadding = dip2px(context, 10);//dp转化为px
        int smallPadding = dip2px(context, 5);//dp转化为px


        if (list.get(position).getFlag()==1){

            holder.rela.setBackgroundResource(R.drawable.clint_detailed_rectangle_proceed);

            holder.title.setTextColor(Color.parseColor("#ffffff"));
            holder.time.setTextColor(Color.parseColor("#ffffff"));
            holder.pl.setTextColor(Color.parseColor("#ffffff"));

            holder.rela.setPadding(largePadding, largePadding, largePadding, largePadding);

            // With one argument, setTextSize reads the value as sp.
            holder.title.setTextSize(14);
            holder.time.setTextSize(14);
            holder.pl.setTextSize(12);

        }else{

            holder.rela.setBackgroundResource(R.drawable.clint_detailed_rectangle_over);

            holder.title.setTextColor(Color.parseColor("#aaaaaa"));
            holder.time.setTextColor(Color.parseColor("#aaaaaa"));
            holder.pl.setTextColor(Color.parseColor("#aaaaaa"));

            // Same horizontal padding as the highlighted card, but half the vertical padding.
            holder.rela.setPadding(largePadding, smallPadding, largePadding, smallPadding);

        }

    }

    /**
     * 返回View-Item数量
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Converts dp to pixels and adds 0.5 before truncating, which rounds to the nearest pixel. For
     * example, 5 dp at density 1.5 is 7.5, plus 0.5 gives 8 px.
     */
    public static int dip2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * density + 0.5F);
    }
}
