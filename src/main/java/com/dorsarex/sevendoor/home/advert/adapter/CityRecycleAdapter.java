/*
 * Shows one row per section key. Each row holds a title and a nested grid of that key's cities,
 * looked up in a map. Tapping a grid cell flips the city's is_choose flag in place, reports the
 * city and the direction of the change to a setDatas listener, and refreshes only that row's grid.
 */
package com.dorsarex.sevendoor.home.advert.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.utils.MyGridView;
import com.dorsarex.sevendoor.home.bean.CityBean;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分城市设置的recycelerview
 */

public class CityRecycleAdapter extends CommonRecyclerAdapter<String> {

    /**
     * The listener that is told about every toggle in any row's grid.
     */
    private final setDatas datas;
    /**
     * Maps each section title to its city list. Every key in the row list needs an entry here,
     * because the grid adapter calls size() on the looked-up list.
     */
    private final Map<String, ArrayList<CityBean>> maps;

    public CityRecycleAdapter(Context context, List<String> datas, Map<String, ArrayList<CityBean>> maps, setDatas datas1) {
        super(context, datas);
        this.maps = maps;
        this.datas = datas1;
    }

    @Override
    public int onCreateViewLayoutID(int i) {
        return R.layout.item_city_search;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, String data, int position) {
        TextView city_tile = holder.get(R.id.city_title);
        MyGridView city_gv = holder.get(R.id.city_promote_all);

        // The row's title doubles as the key into maps.
        String key = list.get(position);
        city_tile.setText(key);
        final ArrayList<CityBean> cityBeans = maps.get(key);
       // A new grid adapter is built on each bind. It works on the very list held in the map, so
       // flags toggled here persist when the row is rebound.
       final CItyGridAdapter cItyGridAdapter = new CItyGridAdapter(getContext(), cityBeans);
        city_gv.setAdapter(cItyGridAdapter);
        city_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Toggles the tapped city. The listener gets type 1 when the city was deselected
                // and type 2 when it was selected. The flag is changed before the call, so the
                // listener sees the new state.
                if (cityBeans.get(i).getValue().isIs_choose()){
                    cityBeans.get(i).getValue().setIs_choose(false);
                    datas.getData((cityBeans.get(i)),1);
                }else {
                    cityBeans.get(i).getValue().setIs_choose(true);
                    datas.getData((cityBeans.get(i)),2);
                }
                cItyGridAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Callback for grid toggles. type is 1 for deselect and 2 for select.
     */
    public  interface  setDatas{
        void getData(CityBean cityBean,int type);
    }
}
