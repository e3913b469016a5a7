/*
 * Lists recruitment entries by handing each row to RecruitItem, so the base class gets layout id 0
 * and an empty convert. getList returns the base class's data list for callers to append to or
 * read.
 */
package com.dorsarex.sevendoor.findnew.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;

import java.util.List;

public class FindRecruitListAdapter extends CommonListAdapter<RecruitmentEntity> {
    Activity context;
    public FindRecruitListAdapter(Activity context,List<RecruitmentEntity> mData) {
        // Layout id 0, because getView below builds its rows itself.
        super(context, mData, 0);
        this.context = context;
    }
    public List<RecruitmentEntity> getList() {
        return getDatas();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call builds a new RecruitItem from the entry at i and lets it fill or replace the
        // recycled view.
        return new RecruitItem(context,getItem(i),this,true, false).getView(view);
    }

    @Override
    protected void convert(ListViewHolder viewHolder, RecruitmentEntity item) {
    }
}
