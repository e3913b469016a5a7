/*
 * Supplies grid cells for cities that are already chosen. Each cell splits the city name into a
 * label and an optional amount. When isShow is set, it shows a grid_x image whose tap reports the
 * cell position to a ClientGridViewutil listener. Views are inflated once and reused through a
 * tag-held ViewHolder.
 */
package com.dorsarex.sevendoor.home.advert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.bean.CityBean;
import com.dorsarex.sevendoor.myself.mytask.params.ClientGridViewutil;

import java.util.ArrayList;

/**
 * 已选择城市recycle的adapter
 */

public class CItyChooseAdapter extends BaseAdapter{

    private final Context mContext;
    private final ArrayList<CityBean> alldata;
    /**
     * Receives taps on the grid_x image as the cell position, through oncliklication.
     */
    private final ClientGridViewutil OnXClickListener;
    /**
     * Fixed at construction. Decides for every cell whether the grid_x image is visible.
     */
    private final boolean isShow;


    public CItyChooseAdapter(Context context, ArrayList<CityBean> alldata, boolean isShow, ClientGridViewutil clientGridViewutil) {
        this.mContext = context;
        this.alldata = alldata;
        this.OnXClickListener = clientGridViewutil;
        this.isShow = isShow;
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
       // A null convertView means no recycled cell is available. The layout is inflated and its
       // three views are cached in a ViewHolder stored as the tag. Recycled cells take the holder
       // back from the tag and skip the lookups.
       if (convertView == null){
           viewHolder = new ViewHolder();
           convertView = LayoutInflater.from(mContext).inflate(R.layout.city_grid_item_true, null);
           viewHolder.imageView = (ImageView) convertView.findViewById(R.id.grid_x);
           viewHolder.gridName = (TextView) convertView.findViewById(R.id.grid_name);
           viewHolder.gridMoney = (TextView) convertView.findViewById(R.id.grid_money);
           convertView.setTag(viewHolder);

       }else {
           viewHolder = (ViewHolder) convertView.getTag();
       }
        // The name is split on single spaces. "CityA 200" shows "CityA" with "200" in the money
        // view. A name with no space shows whole, with the money view hidden. Tokens after the
        // second are ignored.
        String[] s = alldata.get(position).getValue().getName().split(" ");
        if (s.length == 1){
            viewHolder.gridName.setText(alldata.get(position).getValue().getName());
            viewHolder.gridMoney.setVisibility(View.GONE);
        }else {
            viewHolder.gridName.setText(s[0]);
            viewHolder.gridMoney.setText(s[1]);
            viewHolder.gridMoney.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind, so a recycled cell reports its current position
        // rather than the one it was first built for.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              if (position >=0){
                  OnXClickListener.oncliklication(position);
              }
            }
        });
       if (isShow){
           viewHolder.imageView.setVisibility(View.VISIBLE);
       }else {
           viewHolder.imageView.setVisibility(View.GONE);
       }
        return convertView;
    }

    class ViewHolder{
        public TextView gridName,gridMoney;
        public ImageView imageView;
    }
}
