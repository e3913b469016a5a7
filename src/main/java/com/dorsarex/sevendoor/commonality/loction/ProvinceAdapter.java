/*
 * Wheel adapter that shows each entry's name as one row, with the row count taken from the list it
 * was given. It holds that list by reference, so callers build a new adapter for each new list.
 */
package com.dorsarex.sevendoor.commonality.loction;

import android.content.Context;

import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity.DataEntity.ListEntity;

import java.util.List;

public class ProvinceAdapter extends AbstractWheelTextAdapter {

	public List<ListEntity> mList;
	private Context mContext;

	public ProvinceAdapter(Context context, List<ListEntity> list) {
		super(context);
		this.mList = list;
		this.mContext = context;
	}

	@Override
	public int getItemsCount() {
		return mList.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		return mList.get(index).getName();
	}

	
}
