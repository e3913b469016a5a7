/*
 * Renders comment entries as list rows. Each getView call inflates a new
 * item_findnew_pinglun_adapter_layout view, loads the entry's favicon into a round image through
 * Glide, and fills the name, content and creation-time text views. The list is kept by reference,
 * so entries the caller adds appear once the adapter's data-set change is notified.
 */
package com.dorsarex.sevendoor.findnew.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FindnewPinglunAdapter extends BaseAdapter {
    private Context mContext;
    private List<PingLunListEntity.DataEntity> list;

    public FindnewPinglunAdapter(Context mContext, List<PingLunListEntity.DataEntity> list) {
        this.mContext = mContext;
        this.list = list;
    }
    @Override
    public int getCount() {
        // The row count follows the shared list's current size, and a null list throws here.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    class Holder{
        CircleImageView img;
        TextView name,content,user_time;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder = new Holder();
        view = View.inflate(mContext, R.layout.item_findnew_pinglun_adapter_layout,null);
        holder.img = (CircleImageView) view.findViewById(R.id.user_img);
        holder.name = (TextView) view.findViewById(R.id.user_name);
        holder.content = (TextView) view.findViewById(R.id.user_content);
        holder.user_time = (TextView) view.findViewById(R.id.user_time);
        // Glide loads asynchronously and ties the request to mContext's lifecycle, so the image
        // can appear after this row has already been returned.
        Glide.with(mContext).load(list.get(i).getFavicon()).into(holder.img);
        holder.name.setText(list.get(i).getBroker_name());
        holder.content.setText(list.get(i).getContent());
        holder.user_time.setText(list.get(i).getCreated_at());
        return view;
    }

}
