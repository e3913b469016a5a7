/*
 * Lists day-count options, each labelled with its days and an optional discount, on a background
 * chosen by the item's is_black flag. The discount string is parsed as a float and scaled to the
 * tenths form shown before "折". For example 0.75 is shown as 7.5, and exactly 1 means no discount.
 */
package com.dorsarex.sevendoor.home.advert.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.utils.NumberUtils;
import com.dorsarex.sevendoor.home.bean.DaysBean;

import java.util.ArrayList;

/**
 * 已选择天数recycle的adapter
 */

public class DaysChooseAdapter extends BaseAdapter{
    private final Context mContext;
    private final ArrayList<DaysBean> alldata;
    NumberUtils numberUtils;

    public DaysChooseAdapter(Context context, ArrayList<DaysBean> alldata) {
        this.mContext = context;
        this.alldata = alldata;
        numberUtils = new NumberUtils();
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
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.hot_recycle_item, null);
            viewHolder.itemtv = (TextView) convertView.findViewById(R.id.item_tv);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (alldata.size()>0){
            // The discount is parsed on every bind, so a non-numeric string throws. Values above
            // zero other than 1 are multiplied by 10, for example 0.75 becomes 7.5. Exactly 1 is
            // kept as 1. Zero or negative becomes 0.
            float discount =Float.parseFloat(alldata.get(position).getValue().getDiscount());
            if (discount>0){
                if (discount == 1){
                    //类似于1.00之类的直接乘以1
                }else {
                    discount=discount*10;
                }
            }else {
                //如果值小于0，那么就将值赋值为0
                discount=0;
            }

            // Labels depend on the float's text form. "0.0" gives "N天/0折". "1.0" from an original
            // of exactly 1 gives just "N天". Other values ending in 0, such as 0.5 scaled to "5.0",
            // drop the fraction to give "N天/5折". Otherwise the decimal is kept, as in "N天/7.5折".
            String s = discount+"";
            if (s.endsWith("0")){
                if ("0.0".equals(s)){
                    viewHolder.itemtv.setText(alldata.get(position).getValue().getDays()+"天/0折");
                }else if ("1.0".equals(s) && Float.parseFloat(alldata.get(position).getValue().getDiscount()) == 1){
                    viewHolder.itemtv.setText(alldata.get(position).getValue().getDays()+"天");
                }else {
                    int k= (int) discount;
                    viewHolder.itemtv.setText(alldata.get(position).getValue().getDays()+"天/"+k+"折");
                }
            }else {
                viewHolder.itemtv.setText(alldata.get(position).getValue().getDays()+"天/"+discount+"折");
            }
        }
        // is_black selects white text on the filled background, otherwise #00af36 text on a gray
        // border. Both cases are set so recycled views are restyled.
        if (alldata.get(position).isIs_black()){
            viewHolder.itemtv.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.itemtv.setBackgroundResource(R.drawable.clint_detailed_rectangle_proceed);
        }else {
            viewHolder.itemtv.setTextColor(Color.parseColor("#00af36"));
            viewHolder.itemtv.setBackgroundResource(R.drawable.gray_line_border);
        }
        return convertView;
    }

    class ViewHolder{
        public TextView itemtv;
    }

}
