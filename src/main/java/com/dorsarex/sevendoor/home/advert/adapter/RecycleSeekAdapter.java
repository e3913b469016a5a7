/*
 * Shows one seek-bar row per hot city. The bar's maximum is the city's total people and its
 * progress is the chosen people count. Dragging writes the new count back into the shared list
 * item as a string and updates the two labels. When a drag ends, the whole list goes to a
 * setOnSeekBarChange listener. Every position gets its own view type, so a row's views and
 * listener are only reused for that same position.
 */
package com.dorsarex.sevendoor.home.advert.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;

import java.util.ArrayList;

/**
 * 编辑广告界面，选择城市，投放热点城市recycleview的adapter
 */

public class RecycleSeekAdapter extends CommonRecyclerAdapter<AdvertCityParams> {
    /**
     * Holds the constructor's list, which is also given to the base class. Seek-bar changes are
     * written into its items and the list is what stopTrack receives.
     */
    private ArrayList<AdvertCityParams> arrayList = new ArrayList<>();

    public RecycleSeekAdapter(Context context, ArrayList<AdvertCityParams> arrayList, setOnSeekBarChange setOnseekBar) {
        super(context, arrayList);
        this.setOnseekBar = setOnseekBar;
        this.arrayList = arrayList;
    }

    private final setOnSeekBarChange setOnseekBar;


    @Override
    public int onCreateViewLayoutID(int i) {
        return R.layout.city_jdt_item;
    }

    /**
     * Using the position as the view type means a holder is only reused for the same row, so a
     * bar's listener and state never move to another city.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, AdvertCityParams data, final int position) {

        final TextView city_name, city_choose;
        SeekBar seekBar;
        TextView city_money;
        TextView city_sum;
        city_name = holder.get(R.id.city_name);
        city_choose = holder.get(R.id.city_choose);
        seekBar = holder.get(R.id.city_seekbar);
        city_money = holder.get(R.id.city_money);
        city_sum = holder.get(R.id.city_sum);
        // The maximum is set before the progress because progress is clamped to the current
        // maximum. With sumpeople "150" and people "120", setting progress first against the
        // default maximum of 100 would leave 100. Both values are parsed with Integer.parseInt, so
        // non-numeric strings throw.
        if (!TextUtils.isEmpty(arrayList.get(position).getSumpeople())) {
            seekBar.setMax(Integer.parseInt(arrayList.get(position).getSumpeople()));
        }
        String city_name1 = arrayList.get(position).getCity_name();

        // The label shows only the part of the city name before the first space. The total "N/人"
        // is filled only when the name is not empty.
        if (!TextUtils.isEmpty(city_name1)){
            city_name.setText(city_name1.split(" ")[0]);
            city_sum.setText(arrayList.get(position).getSumpeople()+"/人");
        }
        if (!TextUtils.isEmpty(arrayList.get(position).getPeople())) {
            city_money.setText(arrayList.get(position).getPeople() + "/人");
        } else {
            city_money.setText("0/人");
        }
        if (!TextUtils.isEmpty(arrayList.get(position).getPeople())) {
            city_choose.setText(arrayList.get(position).getPeople() + "人");
            seekBar.setProgress(Integer.parseInt(arrayList.get(position).getPeople()));
        } else {
            city_choose.setText("0人");
        }


        // Attached after the initial setProgress, so this bind's own progress setting does not go
        // through the new listener. Afterwards every change, including programmatic ones, stores i
        // as the item's people string, for example 35 becomes "35", and refreshes "35人" and
        // "35/人".
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                //seekBar当前进度
                arrayList.get(position).setPeople(i + "");

                city_choose.setText(i + "人");
                city_money.setText(i + "/人");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The whole list is handed over, not just this row, so the listener sees every city's
            // current people count.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //seekBar结束
                setOnseekBar.stopTrack(arrayList);
            }


        });

    }

    //自定义接口
    public interface setOnSeekBar {
        void mChange(String string, int i);
    }

    public interface setOnSeekBarChange {
        void stopTrack(ArrayList<AdvertCityParams> arrayList);
    }
}
