/*
 * Feeds region beans to a wheel picker: the wheel's item count is the list size, and each row
 * shows the bean's name, read from the list held by reference.
 */
package com.dorsarex.sevendoor.onedoor.adapter;

import android.content.Context;

import com.dorsarex.sevendoor.commonality.loction.AbstractWheelTextAdapter;
import com.dorsarex.sevendoor.onedoor.entity.CityDataEntity;

import java.util.List;

public class ProvinceAdapter extends AbstractWheelTextAdapter {
    // 文字集合
    public List<CityDataEntity.DataBean> mList;

    private Context mContext;


    public ProvinceAdapter(Context context, List<CityDataEntity.DataBean> list) {
        super(context);
        mList = list;
        this.mContext = context;


    }


    @Override
    protected CharSequence getItemText(int index) {
        // index must lie in 0 to size-1.
        return mList.get(index).getName();
    }



    @Override
    public int getItemsCount() {
        return mList.size();
    }
}
