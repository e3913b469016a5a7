/*
 * Turns a list of AndroidEntityBean top-up options into item views for an adapter-backed widget.
 * getView inflates top_up_item only when no recycled view is offered and keeps its three child
 * views in a ViewHolder stored as the view's tag. It then styles each item by its is_choose flag
 * and fills in the amount and coin text. The list is kept by reference, not copied, so changes
 * made to it, such as flipping is_choose, appear on the next redraw.
 */
package com.dorsarex.sevendoor.home.advert.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.AndroidEntityBean;

import java.util.List;

public class TopUpAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<AndroidEntityBean> alldata;

    public TopUpAdapter(Context context, List<AndroidEntityBean> data) {
        this.mContext = context;
        this.alldata = data;
    }

    @Override
    public int getCount() {
        return alldata.size();
    }

    @Override
    public Object getItem(int position) {
        return alldata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id shifts when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is nothing to reuse; otherwise the holder comes back from
        // the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.top_up_item, null);
            holder.gridName = (TextView) convertView.findViewById(R.id.grid_name);
            holder.gridMoney = (TextView) convertView.findViewById(R.id.grid_money);
            holder.gridTop = (LinearLayout) convertView.findViewById(R.id.grid_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the background and both text colours, so a recycled view never keeps
        // the previous item's look.
        if (alldata.get(position).isIs_choose()) { // 选中
            holder.gridTop.setBackgroundResource(R.drawable.gray_line_border_xx);
            holder.gridName.setTextColor(Color.parseColor("#ffffff"));
            holder.gridMoney.setTextColor(Color.parseColor("#ffffff"));

        } else {
            holder.gridTop.setBackgroundResource(R.drawable.gray_line_border_top);
            holder.gridName.setTextColor(Color.parseColor("#00af36"));
            holder.gridMoney.setTextColor(Color.parseColor("#00af36"));
        }

        // The last position is special. With four items, position 3 hides the coin line and shows
        // the raw amount without the 元 suffix.
        if (alldata.size() - 1 == position) {
            // 最后一项只显示金额，不显示广告币
            holder.gridMoney.setVisibility(View.GONE);
            holder.gridName.setText(alldata.get(position).getValue().getAmount());

        } else {
            // Visibility is reset here because a recycled view may come from the last item, where
            // the coin line was GONE.
            holder.gridMoney.setVisibility(View.VISIBLE);
            holder.gridName.setText(alldata.get(position).getValue().getAmount() + "元");
        }

        // coin is an int joined into text, so 100 becomes "100广告币". The text is set even when the
        // line is hidden, and getValue() must not be null for any item.
        holder.gridMoney.setText(alldata.get(position).getValue().getCoin() + "广告币");

        return convertView;
    }

    class ViewHolder {
        public TextView gridName;
        public TextView gridMoney;
        public LinearLayout gridTop;
    }
}
