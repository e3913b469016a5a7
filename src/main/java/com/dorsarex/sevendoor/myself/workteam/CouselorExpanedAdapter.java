/*
 * Expandable-list adapter that shows counselors grouped under a letter header: each
 * CouselorExpanedBean is one group, and its list of CounselorsBean supplies the children. The
 * caller's LinkedList is kept by reference, so changes the caller makes to it show up on the next
 * bind. Group and child views are inflated once, and their subviews are cached in holder tags,
 * then refilled from the beans on every bind.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

import java.util.LinkedList;
import java.util.List;

public class CouselorExpanedAdapter extends BaseExpandableListAdapter {


    private Context mContext;
    private LinkedList<CouselorExpanedBean> mDatas;
    private final LayoutInflater inflater;

    public CouselorExpanedAdapter(Context mContext, LinkedList<CouselorExpanedBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getGroupCount() {
        // A null list counts as zero groups; the other methods use mDatas without this check, so
        // they rely on the list view asking for no group when the count is 0.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<CounselorsBean> list = mDatas.get(groupPosition).getList();
        // A group whose list is null reports zero children, so the list view never asks getChild
        // for one.
        return list == null ? 0 : list.size();
    }

    @Override
    public CouselorExpanedBean getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public CounselorsBean getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which matches hasStableIds returning false: they change whenever
        // items are inserted or removed.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            // Inflate only when there is no recycled view; the holder in the tag saves repeating
            // findViewById on reuse.
            convertView = inflater.inflate(R.layout.item_group, parent, false);

            TextView textView = (TextView) convertView.findViewById(R.id.tv_group);

            holder = new GroupHolder();
            holder.textView = textView;

            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        String fisrtLetter = getGroup(groupPosition).getFisrtLetter();

        holder.textView.setText(fisrtLetter);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_coustomer, parent, false);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            CheckBox cbBox = (CheckBox) convertView.findViewById(R.id.cb_box);

            holder = new ChildHolder();
            holder.tvName = tvName;
            holder.tvPhone = tvPhone;
            holder.cbBox = cbBox;

            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        CounselorsBean child = getChild(groupPosition, childPosition);
        // Every field, including the checkbox, is set on each bind because a recycled row still
        // carries the previous child's state.
        holder.cbBox.setChecked(child.isChecked());
        holder.tvName.setText(child.getBroker_name());
        holder.tvPhone.setText(child.getBroker_mobile());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class GroupHolder {
        TextView textView;
    }

    private static class ChildHolder {
        TextView tvName;
        TextView tvPhone;
        CheckBox cbBox;
    }


}
