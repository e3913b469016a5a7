/*
 * Feeds a horizontal row of avatar images: each position maps to one user-info entry, and that
 * entry's broker favicon is loaded with Glide into the reused row view.
 */
package com.dorsarex.sevendoor.home.tuijian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;

import java.util.List;

/**
 * 装修公司行里横排的驻场顾问头像.
 */
public class HorizontalIconAdapter extends BaseAdapter {
    private Context mContext;
    private List<DecorateEntity.DataBean.ListBean.DecCompanyUserInfoBean> mList;

    public HorizontalIconAdapter(Context context, List<DecorateEntity.DataBean.ListBean.DecCompanyUserInfoBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero items.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_icon, parent, false);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.iv_horizontal_icon);
        DecorateEntity.DataBean.ListBean.DecCompanyUserInfoBean info = mList.get(position);
        // A missing broker passes a null URL to Glide, so the row shows the placeholder instead of
        // throwing.
        String favicon = info.getBroker() == null ? null : info.getBroker().getFavicon();
        // Loading into the view on every getView replaces any image left from the row's earlier
        // position.
        Glide.with(mContext).load(favicon).placeholder(R.mipmap.home_icon_placeholder).into(icon);
        return convertView;
    }
}
