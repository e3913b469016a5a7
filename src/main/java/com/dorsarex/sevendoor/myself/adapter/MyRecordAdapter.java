/*
 * Binds a list of record entries to RecyclerView rows and opens a detail screen for the tapped
 * row. onCreateViewHolder inflates one myrecord_item row per holder, onBindViewHolder fills it
 * from the entry at that position, and getItemCount takes its size from the list passed in. The
 * adapter holds that list by reference, so the caller's later changes show only after it notifies
 * the adapter.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.activity.FindRecruitInfoDataActivity;
import com.dorsarex.sevendoor.myself.bean.MyRecordbean;
import com.dorsarex.sevendoor.myself.viewholder.MyRecordViewHolder;

import java.util.List;

public class MyRecordAdapter extends RecyclerView.Adapter<MyRecordViewHolder> {
    private final Context context;
    private final List<MyRecordbean.DataBean> data;

    public MyRecordAdapter(Context context, List<MyRecordbean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.myrecord_item, parent, false);
        return new MyRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecordViewHolder holder, int position) {
        // dataBean is final so the click listener below can capture the entry bound to this row.
        final MyRecordbean.DataBean dataBean = data.get(position);
        holder.name.setText("职位名称："+dataBean.getJob_name());
        // Concatenating with "" turns each field into text, and a null field shows as the word
        // "null" rather than throwing.
        holder.shijian.setText(dataBean.getCreated_at()+"");
        holder.zhaoname.setText(dataBean.getCompany()+"");
        holder.xiangmuname.setText(dataBean.getProject()+"");
        holder.gongzuoquyu.setText(dataBean.getArea()+"");
        holder.dixin.setText(dataBean.getSalar()+"");
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FindRecruitInfoDataActivity.class);
                // The id is sent as a String under the key "id", so it has to be read back as a
                // String extra.
                intent.putExtra("id", dataBean.getId() + "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

}
