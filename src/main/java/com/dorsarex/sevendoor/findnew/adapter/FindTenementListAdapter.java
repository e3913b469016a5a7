/*
 * Supplies RentHouseEntity rows to a list for an Activity. The base CommonListAdapter keeps the
 * data, and getView replaces its layout-based rows. Each call wraps the entity at that position in
 * a new RentHouseItem, passing the Activity and this adapter, and returns the view that item's
 * getView builds from convertView.
 */
package com.dorsarex.sevendoor.findnew.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.home.adapter.RentHouseItem;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;

import java.util.List;

public class FindTenementListAdapter extends CommonListAdapter<RentHouseEntity> {
    private Activity context;
    public FindTenementListAdapter(Activity activity, List<RentHouseEntity> musicList) {
        // Layout id 0 goes to the base because this class's getView never calls into a base
        // layout.
        super(activity, musicList, 0);
        context = activity;
    }

    @Override
    protected void convert(ListViewHolder listViewHolder, RentHouseEntity o) {

    }

    public List<RentHouseEntity> getList(){
        return getDatas();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RentHouseItem PositionItem = new RentHouseItem(context, getItem(position), this, true);
        return PositionItem.getView(convertView);
    }
}
