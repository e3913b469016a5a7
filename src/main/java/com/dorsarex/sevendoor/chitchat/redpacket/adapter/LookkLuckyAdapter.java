package com.dorsarex.sevendoor.chitchat.redpacket.adapter;

import android.content.Context;

import com.dorsarex.sevendoor.chitchat.redpacket.base.LookLuckyEntity;

import java.util.List;

/**
 * Who took a share of a red packet the user sent: the same rows as CheckLuckyAdapter
 * (LookLuckyEntity's takers are GroupYIReviceEntity's).
 */
public class LookkLuckyAdapter extends CheckLuckyAdapter {

    public LookkLuckyAdapter(Context context, List<LookLuckyEntity.DataBean.BonusInfoBean.ReceiveBrokerListBean> list) {
        super(context, list);
    }
}
