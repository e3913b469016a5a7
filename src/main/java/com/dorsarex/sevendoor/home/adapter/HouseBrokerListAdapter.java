/*
 * Lays out building counselors as small avatar tiles. Each row is a BrokerView sized 40 by 30 dp
 * with 10 dp of right padding, and it shows the counselor's thumb image and a level badge.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.LoupanResponse;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.util.List;

public class HouseBrokerListAdapter extends BaseAdapter {

    /**
     * Must be non-null, since getCount reads its size directly; updateData replaces it and
     * redraws.
     */
    List<LoupanResponse.DataBean.ListBean.CounselorListBean> mList;
    Context mContext;

    public HouseBrokerListAdapter(List<LoupanResponse.DataBean.ListBean.CounselorListBean> bean, Context context) {
        mList = bean;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public void updateData(List<LoupanResponse.DataBean.ListBean.CounselorListBean> list){
        this.mList = list;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new BrokerView and its layout params are made only when there is no view to reuse; a
        // reused view carries its ViewHolder in its tag.
        if (convertView == null) {
            BrokerView view1 = new BrokerView(mContext);
            convertView = view1;
            viewHolder = new ViewHolder();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UiUtils.dp2px(40), UiUtils.dp2px(30));
            convertView.setLayoutParams(layoutParams);
            convertView.setPadding(0, 0, UiUtils.dp2px(10), 0);
            viewHolder.brokerView = view1;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null thumb also goes to Glide, which cancels the pending load and clears the image.
        Glide.with(mContext).load(mList.get(position).getThumb()).into(viewHolder.brokerView.getImageView());
        // Levels above 9 get the ten-style background: level 12 uses level_bg_ten, and level 9
        // uses level_bg_one.
        if (Integer.valueOf(mList.get(position).getLevel()) > 9) {
            viewHolder.brokerView.getLevelTv().setBackgroundResource(R.mipmap.level_bg_ten);
        } else {
            viewHolder.brokerView.getLevelTv().setBackgroundResource(R.mipmap.level_bg_one);
        }
        // The level number is shown as plain text over whichever background was chosen.
        viewHolder.brokerView.getLevelTv().setText(String.valueOf(mList.get(position).getLevel()));
        return convertView;
    }

    /**
     * Caches the BrokerView so that reused rows skip the setup above.
     */
    static class ViewHolder {
        BrokerView brokerView;

    }
}
