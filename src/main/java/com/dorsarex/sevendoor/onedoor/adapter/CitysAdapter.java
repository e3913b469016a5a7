/*
 * Feeds city names to a wheel picker: getItemsCount reports the list size and getItemText returns
 * the name at an index. The list must be non-null and indexes in range; mList is public, so
 * callers can reach the list directly.
 */
package com.dorsarex.sevendoor.onedoor.adapter;

import android.content.Context;

import com.dorsarex.sevendoor.commonality.loction.AbstractWheelTextAdapter;
import com.dorsarex.sevendoor.onedoor.entity.CityDataEntity;

import java.util.List;

/**
 * 城市************************
 */
public class CitysAdapter extends AbstractWheelTextAdapter {
    public List<CityDataEntity.DataBean.CityBean> mList;
    private Context mContext;

    public CitysAdapter(Context context, List<CityDataEntity.DataBean.CityBean> list) {
        super(context);
        mList = list;
        mContext = context;
    }


    @Override
    protected CharSequence getItemText(int i) {
        return mList.get(i).getName();
    }

    @Override
    public int getItemsCount() {
        return mList.size();

    }


}
