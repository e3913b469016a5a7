/*
 * Supplies a wheel view with area names, one per entry in the list given at construction.
 */
package com.dorsarex.sevendoor.commonality.loction;

import android.content.Context;

import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity;

import java.util.List;

public class AreaAdapter extends AbstractWheelTextAdapter {
    private List<LocationCitySuccessEntity.DataEntity.ListEntity> mList;
    private Context mContext;
    public AreaAdapter(Context context, List<LocationCitySuccessEntity.DataEntity.ListEntity> list) {
        super(context);
        // The caller's list is kept by reference, so later changes to it show up in the wheel. A
        // null list fails at the first count or item request.
        this.mList=list;
        this.mContext=context;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // The wheel asks for indexes from 0 up to getItemsCount() minus 1.
        return mList.get(index).getName();
    }

    @Override
    public int getItemsCount() {
        return mList.size();
    }
}
