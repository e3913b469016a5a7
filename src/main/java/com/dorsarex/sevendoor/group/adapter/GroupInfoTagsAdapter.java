/*
 * Shows a circle's tags from a list of TagsBean in the same cell layout the create screen uses.
 * Every cell gets the same selected state, taken from isOther, with no per-tag choice. A null list
 * counts as zero cells.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.bean.GroupInfoEntity;

import java.util.List;

/**
 * A circle's tags on its profile. isOther is true on another's circle (tags shown plain) and
 * false on my own circle (tags shown selected, the colour of my choices).
 */
public class GroupInfoTagsAdapter extends BaseAdapter {
    private final List<GroupInfoEntity.DataBean.TagsBean> mList;
    private final Context mContext;
    /**
     * Fixed at construction, so switching between my circle and another's needs a new adapter.
     */
    private final boolean isOther;

    public GroupInfoTagsAdapter(List<GroupInfoEntity.DataBean.TagsBean> list, Context context, boolean isOther) {
        mList = list;
        mContext = context;
        this.isOther = isOther;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so getView and getItem are never asked for a position in
        // it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is taken as in range, since the list view asks only for 0 up to getCount()
        // - 1.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_daohang_all, parent, false);
        }
        TextView textTag = (TextView) convertView.findViewById(R.id.text_tag);
        textTag.setText(mList.get(position).getTag_name_zh());
        // The flag is inverted: isOther false marks every cell selected. It is set on every bind,
        // so a recycled cell can't keep an old state.
        textTag.setSelected(!isOther);
        return convertView;
    }
}
