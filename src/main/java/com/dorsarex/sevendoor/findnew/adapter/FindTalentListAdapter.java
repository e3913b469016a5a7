/*
 * Supplies PositionEntity rows to a list for an Activity. The base CommonListAdapter keeps the
 * data, but getView skips its layout-based rows. Each call wraps the entity at that position in a
 * new PositionItem, passing the Activity and this adapter, and returns the view that item's
 * getView builds from convertView.
 */
package com.dorsarex.sevendoor.findnew.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.home.adapter.PositionItem;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;

import java.util.List;

public class FindTalentListAdapter extends CommonListAdapter<PositionEntity> {
    Activity context;
    public FindTalentListAdapter(Activity activity, List<PositionEntity> musicList) {
        // Layout id 0 goes to the base because this class's getView never calls into a base
        // layout.
        super(activity, musicList, 0);
        context = activity;
    }

    @Override
    protected void convert(ListViewHolder listViewHolder, PositionEntity o) {

    }

    public List<PositionEntity> getList(){
        return getDatas();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PositionItem PositionItem = new PositionItem(context, getItem(position), this, true,false);
        return PositionItem.getView(convertView);
    }
}
