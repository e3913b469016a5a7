/*
 * Supplies a wheel view with city names, one per entry in the list given at construction.
 */
package com.dorsarex.sevendoor.commonality.loction;

import android.content.Context;

import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity;

import java.util.List;

public class CitysAdapter extends AbstractWheelTextAdapter {
    /**
     * This list is public and held by reference, so outside code can read it or swap it. The wheel
     * then reflects the change on its next count or item request.
     */
    public List<LocationCitySuccessEntity.DataEntity.ListEntity> mList;
    private Context mContext;
    public CitysAdapter(Context context, List<LocationCitySuccessEntity.DataEntity.ListEntity> list) {
        super(context);
        this.mList=list;
        this.mContext=context;
    }
    @Override
    protected CharSequence getItemText(int index) {
        // Valid indexes run from 0 to the list size minus 1. A null name entry is passed to the
        // wheel as is.
        return mList.get(index).getName();
    }
    @Override
    public int getItemsCount() {
        return mList.size();
    }
}
