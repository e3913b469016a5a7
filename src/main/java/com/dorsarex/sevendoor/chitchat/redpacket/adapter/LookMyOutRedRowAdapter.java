/*
 * Binds one sent red packet into the shared row, with no avatar and with the share count in the
 * mark view.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.chitchat.redpacket.base.*;

import java.util.List;

/**
 * One red packet the user sent: its kind, time, amount, and how many shares were taken.
 */
public class LookMyOutRedRowAdapter extends RedPacketRowAdapter<LookOutRedEntity.DataBean.ListBean> {

    public LookMyOutRedRowAdapter(Context context, List<LookOutRedEntity.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(LookOutRedEntity.DataBean.ListBean item, ImageView avatar, TextView name, TextView time, TextView money, TextView best) {
        avatar.setVisibility(View.GONE);
        // Only type "2" reads as a lucky packet; any other value, null included, reads as a normal
        // one.
        name.setText("2".equals(item.getType()) ? "拼手气红包" : "普通红包");
        time.setText(item.getCreate_time());
        money.setText(item.getS_money() + "元");
        best.setVisibility(View.VISIBLE);
        // Taken over total, e.g. receive_count 3 and s_count 5 give "3/5个".
        best.setText(item.getReceive_count() + "/" + item.getS_count() + "个");
    }
}
