/*
 * Feeds tag cells from a list of GroupMenuEntity.DataBean and keeps the chosen positions in a set.
 * getView marks a cell selected when its position is in that set. setSelectedPosition only changes
 * the set, so the caller must call notifyDataSetChanged to redraw the cells.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.bean.GroupMenuEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tag cells of a new circle. setSelectedPosition toggles a cell, as the screen toggles its
 * labels: at most three are selected, a fourth is refused.
 */
public class CreateGroupTagAdapter extends BaseAdapter {
    /**
     * Caps the chosen positions; raising it lets more positions into mSelected with no other
     * change needed.
     */
    private static final int MAX_SELECTED = 3;
    private final Context mContext;
    private final List<GroupMenuEntity.DataBean> mList;
    /**
     * The selection is kept by position and not by item, so reordering or removing entries in
     * mList leaves the marks on the old positions.
     */
    private final Set<Integer> mSelected = new HashSet<>();

    public CreateGroupTagAdapter(Context context, List<GroupMenuEntity.DataBean> list) {
        mContext = context;
        mList = list;
    }

    public void setSelectedPosition(int position) {
        // A chosen position is removed even when the cap is reached; e.g. with three chosen,
        // tapping one of them leaves two, while tapping a fourth, unchosen one changes nothing.
        if (mSelected.contains(position)) {
            mSelected.remove(position);
        } else if (mSelected.size() < MAX_SELECTED) {
            mSelected.add(position);
        }
    }

    @Override
    public int getCount() {
        // The list given to the constructor must not be null, because it is used here with no
        // check.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as given; text and selected state are both set on every
            // bind, so a reused cell never keeps an old mark.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_daohang_all, parent, false);
        }
        TextView textTag = (TextView) convertView.findViewById(R.id.text_tag);
        textTag.setText(mList.get(position).getTag_name_zh());
        textTag.setSelected(mSelected.contains(position));
        return convertView;
    }
}
