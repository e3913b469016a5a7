/*
 * Supplies the cells of a per-city selection grid. Each cell shows the city name, optionally split
 * into a name and an amount, and is styled by the city's is_choose flag. The adapter only reads
 * the flags. Toggling happens in the grid's item-click handler, which then calls
 * notifyDataSetChanged. Views are inflated once and reused through a tag-held ViewHolder.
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
import com.dorsarex.sevendoor.home.bean.CityBean;

import java.util.ArrayList;

/**
 * 分城市设置gridview的adapter
 */

public class CItyGridAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<CityBean> alldata;

    public CItyGridAdapter(Context context, ArrayList<CityBean> alldata) {
        this.mContext = context;
        this.alldata = alldata;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The layout is inflated and its views cached only when there is no recycled cell.
        // Otherwise the cached holder is taken back from the tag.
        if (convertView == null){
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.city_grid_item, null);
            viewHolder.gridLl = (LinearLayout) convertView.findViewById(R.id.grid_ll);
            viewHolder.gridName = (TextView) convertView.findViewById(R.id.grid_name);
            viewHolder.gridMoney = (TextView) convertView.findViewById(R.id.grid_money);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The same split rule as the chosen-city grid applies. "CityA 200" gives the name "CityA"
        // and the amount "200". A single token hides the amount view.
        String[] s = alldata.get(position).getValue().getName().split(" ");

        if (s.length == 1){
            viewHolder.gridName.setText(alldata.get(position).getValue().getName());
            viewHolder.gridMoney.setVisibility(View.GONE);
        }else {
            viewHolder.gridName.setText(s[0]);
            viewHolder.gridMoney.setText(s[1]);
            viewHolder.gridMoney.setVisibility(View.VISIBLE);
        }

        // Selected cells get the edit_share_cccccc background and white text. Unselected cells get
        // a gray border with #00af36 text. Both branches set the background and both text colours,
        // so a recycled cell never keeps the previous city's style.
        if (alldata.get(position).getValue().isIs_choose()){
            viewHolder.gridLl.setBackgroundResource(R.drawable.edit_share_cccccc);
            viewHolder.gridName.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.gridMoney.setTextColor(Color.parseColor("#ffffff"));
        }else {
            viewHolder.gridLl.setBackgroundResource(R.drawable.gray_line_border);
            viewHolder.gridName.setTextColor(Color.parseColor("#00af36"));
            viewHolder.gridMoney.setTextColor(Color.parseColor("#00af36"));
        }
        return convertView;
    }
    class ViewHolder{
        public TextView gridName,gridMoney;
        public LinearLayout gridLl;
    }
}
