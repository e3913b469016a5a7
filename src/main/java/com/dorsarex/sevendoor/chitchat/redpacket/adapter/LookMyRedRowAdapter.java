package com.dorsarex.sevendoor.chitchat.redpacket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.base.*;

import java.util.List;

/**
 * One red packet the user received: the sender, time, amount, and the best-luck mark.
 * The list is held by reference, so rows the caller appends show after notifyDataSetChanged().
 */
public class LookMyRedRowAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<LookMyRedRowEntity.DataBean.ListBean> mList;

    public LookMyRedRowAdapter(Context context, List<LookMyRedRowEntity.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.red_packet_row_item, parent, false);
        }
        LookMyRedRowEntity.DataBean.ListBean item = mList.get(position);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.iv_red_row_avatar);
        TextView name = (TextView) convertView.findViewById(R.id.tv_red_row_name);
        TextView time = (TextView) convertView.findViewById(R.id.tv_red_row_time);
        TextView money = (TextView) convertView.findViewById(R.id.tv_red_row_money);
        TextView best = (TextView) convertView.findViewById(R.id.tv_red_row_best);
        avatar.setVisibility(View.GONE);
        name.setText(item.getBroker_name());
        time.setText(item.getR_time());
        money.setText(item.getMoney() + "元");
        best.setVisibility(item.getIs_best() == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
