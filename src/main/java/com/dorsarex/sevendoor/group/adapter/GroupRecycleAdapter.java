/*
 * Feeds a RecyclerView with activity member entries, each showing a Glide-loaded avatar and a
 * stage name in a GroupRecycleviewHolder. The list is kept by reference, so getItemCount reads its
 * current size on each call.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.bean.GroupActInfoEntity;
import com.dorsarex.sevendoor.group.viewholder.GroupRecycleviewHolder;

import java.util.List;

public class GroupRecycleAdapter extends RecyclerView.Adapter<GroupRecycleviewHolder> {
    private final Context context;
    private final List<GroupActInfoEntity.DataBean.MemberListBean> list;
    public GroupRecycleAdapter(Context context, List<GroupActInfoEntity.DataBean.MemberListBean> list) {
        this.context =context;
        this.list = list;
    }

    @Override
    public GroupRecycleviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout parameters on the root of
        // group_recycle_item are not applied against the RecyclerView.
        View v = View.inflate(context, R.layout.group_recycle_item,null);
        return new GroupRecycleviewHolder(v);
    }

    @Override
    public void onBindViewHolder(GroupRecycleviewHolder holder, int position) {
        Glide.with(context).load(list.get(position).getFavicon()).into(holder.iv);
        holder.tv.setText(list.get(position).getStage_name());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
