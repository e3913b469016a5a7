/*
 * Lists customer entries by handing each row to ClientItem, so the base class gets layout id 0 and
 * an empty convert. getList returns the base class's data list for callers to append to or read.
 */
package com.dorsarex.sevendoor.findnew.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.home.adapter.ClientItem;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;

import java.util.ArrayList;
import java.util.List;

public class FindClientListAdapter extends CommonListAdapter<CustomerEntity> {

    Activity activity;
    public FindClientListAdapter(Activity activity,ArrayList<CustomerEntity> list) {
        // Layout id 0, because getView below builds its rows itself.
        super(activity, list, 0);
        this.activity = activity;
    }
    public List<CustomerEntity> getList() {
        return getDatas();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call builds a new ClientItem from the entry at i and lets it fill or replace the
        // recycled view.
        return new ClientItem(activity, getItem(i), this, true,false).getView(view);
    }

    @Override
    protected void convert(ListViewHolder viewHolder, CustomerEntity item) {

    }
}
