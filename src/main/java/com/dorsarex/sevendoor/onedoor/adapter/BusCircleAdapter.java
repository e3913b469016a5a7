/*
 * Feeds business-circle names to a wheel picker: getItemsCount reports the list size and
 * getItemText returns the name at an index. The list must be non-null and indexes in range; mList
 * is public, so callers can reach the list directly.
 */
package com.dorsarex.sevendoor.onedoor.adapter;

import android.content.Context;

import com.dorsarex.sevendoor.commonality.loction.AbstractWheelTextAdapter;
import com.dorsarex.sevendoor.onedoor.entity.AddBusCircleEntity;

import java.util.List;

/**
 * 商业圈************************
 */
public class BusCircleAdapter extends AbstractWheelTextAdapter {
    public List<AddBusCircleEntity.DataBean> mList;
    private Context mContext;

    public BusCircleAdapter(Context context, List<AddBusCircleEntity.DataBean> list) {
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
