/*
 * Binds one taker of a red packet into the shared row, loading the avatar image from its URL with
 * Glide.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.chitchat.redpacket.base.*;

import java.util.List;

/**
 * Who took a share of a group red packet: avatar, name, time, amount, and the best-luck mark.
 */
public class CheckLuckyAdapter extends RedPacketRowAdapter<GroupYIReviceEntity.DataBean.BonusInfoBean.ReceiveBrokerListBean> {

    public CheckLuckyAdapter(Context context, List<GroupYIReviceEntity.DataBean.BonusInfoBean.ReceiveBrokerListBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(GroupYIReviceEntity.DataBean.BonusInfoBean.ReceiveBrokerListBean item, ImageView avatar, TextView name, TextView time, TextView money, TextView best) {
        // Set on every bind, because a recycled row keeps whatever the last bind left.
        avatar.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(item.getFavicon()).into(avatar);
        name.setText(item.getBroker_name());
        time.setText(item.getR_time());
        // The server's amount string with 元 added, e.g. "1.50" shows "1.50元".
        money.setText(item.getReceive_money() + "元");
        // Only is_best 1 shows the mark; any other value hides it.
        best.setVisibility(item.getIs_best() == 1 ? View.VISIBLE : View.GONE);
    }
}
