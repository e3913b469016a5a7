/*
 * Shows the user's resumes as RecyclerView rows with two tap targets. A tap on the row opens the
 * resume's detail screen. The delivery-record button counts an analytics event and then opens the
 * delivery history for that resume. Both intents carry the same entry id as a String, under
 * different keys. The list is held by reference, and getItemCount reads its current size.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.base.DeliverResumeEntity;
import com.dorsarex.sevendoor.findnew.activity.FindnewResumeInfoDataActivity;
import com.dorsarex.sevendoor.myself.activity.MyRecordActivity;
import com.dorsarex.sevendoor.myself.viewholder.MyResumeViewHolder;

import java.util.List;

public class MyResumeAdapter extends RecyclerView.Adapter<MyResumeViewHolder> {
    private final Context context;
    private final List<DeliverResumeEntity.DataEntity> data;

    public MyResumeAdapter(Context context, List<DeliverResumeEntity.DataEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyResumeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the XML root's layout attributes are not turned into layout
        // params, so the RecyclerView's layout manager supplies defaults.
        final View view = LinearLayout.inflate(context, R.layout.item_findnew_resume_list_layout, null);
        return new MyResumeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyResumeViewHolder holder, int position) {
        final DeliverResumeEntity.DataEntity dataEntity = data.get(position);
        holder.resume_name.setText("简历名称: "+dataEntity.getVitae_name());
        holder.jianli_name.setText(""+dataEntity.getName());
        holder.resume_xingbie.setText(""+dataEntity.getSex());
        holder.resume_phone.setText(""+dataEntity.getMobile());
        // The label and the visibility of viewById are set on every bind, so every recycled row
        // shows the delivery-record button.
        holder.toudi.setText("投递记录");
        holder.viewById.setVisibility(View.VISIBLE);
        holder.toudi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is counted first, once per tap, before the history screen starts.
                Utils.count(context, "my_myresumedeliveryrecord");
                Intent intent = new Intent(context, MyRecordActivity.class);
                // The history screen gets this resume's id under the key "couselor_id", unlike the
                // "id" key the detail screen below receives.
                intent.putExtra("couselor_id", dataEntity.getId()+"");
                context.startActivity(intent);
            }
        });

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,FindnewResumeInfoDataActivity.class);
                intent.putExtra("id",dataEntity.getId()+"");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


}
