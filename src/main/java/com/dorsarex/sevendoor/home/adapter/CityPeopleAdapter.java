/*
 * Lists cities with the number of people for each in a RecyclerView, binding two text views per
 * row from list_item_city_people.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;

import java.util.List;

/**
 * 投放人数
 */

public class CityPeopleAdapter extends CommonRecyclerAdapter<AdvertCityParams> {

    public CityPeopleAdapter(Context context, List<AdvertCityParams> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding dataBinding, AdvertCityParams item, int position) {
        // The city name gets a full-width colon, the people count the people suffix.
        holder.setTextView(R.id.city_tv, item.getCity_name() + "：");
        holder.setTextView(R.id.people_tv, item.getPeople() + "人");
    }

    /**
     * Every view type uses the same layout.
     */
    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.list_item_city_people;
    }
}
