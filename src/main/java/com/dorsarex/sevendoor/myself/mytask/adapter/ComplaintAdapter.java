/*
 * Lists complaint reasons, one tappable row per ComplaintBean.DataBean, each showing its label.
 * Tapping a row starts WriteComplaintActivity with that reason's value and label. It also sends
 * the buyer and source strings the adapter was built with, so every row passes the same buyer and
 * source.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.activity.WriteComplaintActivity;
import com.dorsarex.sevendoor.myself.mytask.bean.ComplaintBean;
import com.dorsarex.sevendoor.myself.mytask.viewholder.ComplaintViewHolder;

import java.util.List;

/**
 * 投诉原因适配器
 */

public class ComplaintAdapter extends RecyclerView.Adapter<ComplaintViewHolder> {


    private final Context context;
    private final List<ComplaintBean.DataBean> data;
    /**
     * Passed unchanged to every complaint screen this adapter opens, together with source.
     */
    private final String buyer;
    private final String source;

    public ComplaintAdapter(Context context, List<ComplaintBean.DataBean> data, String buyer, String source) {
        this.context = context;
        this.data = data;
        this.buyer = buyer;
        this.source = source;
    }

    /**
     * 创建和item 相关视图
     */
    @Override
    public ComplaintViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.complaint_recycle_item, null);
        return new ComplaintViewHolder(view);
    }

    /**
     * 给视图的控件加载数据
     */
    @Override
    public void onBindViewHolder(ComplaintViewHolder holder, final int position) {
        // Appending empty strings turns the label into text, so a null label shows as "null".
        holder.title.setText(data.get(position).getLabel() + "" + "");

        holder.rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WriteComplaintActivity.class);
                // Every extra is sent as a String, and the + "" makes a null value arrive as the
                // text "null". The key is spelled lable, and any reader must use that same
                // spelling.
                intent.putExtra("buyer", buyer + "");
                intent.putExtra("type", data.get(position).getValue() + "");
                intent.putExtra("lable", data.get(position).getLabel() + "");
                intent.putExtra("source", source + "");
                context.startActivity(intent);
            }
        });
    }

    /**
     * 返回View-Item数量
     */
    @Override
    public int getItemCount() {
        return data.size();
    }
}
