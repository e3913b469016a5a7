/*
 * Binds one received red packet into the shared row and hides the avatar view.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.chitchat.redpacket.base.*;

import java.util.List;

/**
 * One red packet the user received: the sender, time, amount, and the best-luck mark.
 */
public class LookMyRedRowAdapter extends RedPacketRowAdapter<LookMyRedRowEntity.DataBean.ListBean> {

    public LookMyRedRowAdapter(Context context, List<LookMyRedRowEntity.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(LookMyRedRowEntity.DataBean.ListBean item, ImageView avatar, TextView name, TextView time, TextView money, TextView best) {
        avatar.setVisibility(View.GONE);
        name.setText(item.getBroker_name());
        time.setText(item.getR_time());
        // Shows the amount string as given with 元 added, e.g. "0.88" becomes "0.88元".
        money.setText(item.getMoney() + "元");
        // Only is_best 1 shows the mark and every other value hides it; setting it on each bind
        // keeps recycled rows correct.
        best.setVisibility(item.getIs_best() == 1 ? View.VISIBLE : View.GONE);
    }
}
