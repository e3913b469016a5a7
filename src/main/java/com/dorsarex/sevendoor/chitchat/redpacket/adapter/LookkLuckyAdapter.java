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
 * Who took a share of a red packet the user sent: avatar, name, time, amount, and the best-luck mark.
 * The list is held by reference, so rows the caller appends show after notifyDataSetChanged().
 */
public class LookkLuckyAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<LookLuckyEntity.DataBean.BonusInfoBean.ReceiveBrokerListBean> mList;

    public LookkLuckyAdapter(Context context, List<LookLuckyEntity.DataBean.BonusInfoBean.ReceiveBrokerListBean> list) {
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
        LookLuckyEntity.DataBean.BonusInfoBean.ReceiveBrokerListBean item = mList.get(position);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.iv_red_row_avatar);
        TextView name = (TextView) convertView.findViewById(R.id.tv_red_row_name);
        TextView time = (TextView) convertView.findViewById(R.id.tv_red_row_time);
        TextView money = (TextView) convertView.findViewById(R.id.tv_red_row_money);
        TextView best = (TextView) convertView.findViewById(R.id.tv_red_row_best);
        avatar.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(item.getFavicon()).into(avatar);
        name.setText(item.getBroker_name());
        time.setText(item.getR_time());
        money.setText(item.getReceive_money() + "元");
        best.setVisibility(item.getIs_best() == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
