/*
 * Lists activity entries by handing each row to ActivityItem instead of the base class's layout
 * inflation. That is why the layout id is 0 and convert is empty. getList exposes the base class's
 * data list, so callers can add to it or read from it.
 */
package com.dorsarex.sevendoor.findnew.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.home.adapter.ActivityItem;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;

import java.util.List;

public class FindActivityListAdapter extends CommonListAdapter<ActiveEntity> {
    Activity activity;
    public FindActivityListAdapter(Activity activity,Context context, List<ActiveEntity> mData) {
        // Layout id 0, because getView below builds its rows itself.
        super(activity, mData, 0);
        this.activity = activity;
    }
    public List<ActiveEntity> getList() {
        return getDatas();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call builds a new ActivityItem from the entry at i and lets it fill or replace the
        // recycled view.
        return new ActivityItem(activity, getItem(i), this, true,false).getView(view);
    }

    @Override
    protected void convert(ListViewHolder viewHolder, ActiveEntity item) {

    }
}
