/*
 * Same chip adapter as FloorLabelAdapter2, but over a building's detail labels: MBaseAdapter keeps
 * the list and count, and createView fills one item_floor_label cell per label with its
 * property_value, inflating a cell only when no recycled one is given.
 */
package com.dorsarex.sevendoor.home.issue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity;

import java.util.List;

/**
 * 楼盘详情的全部标签: 每个标签一格文字.
 */
public class FloorLabelAdapter4 extends MBaseAdapter<LouPanInfoEntity.DataEntity.LabelsBean> {

    public FloorLabelAdapter4(List<LouPanInfoEntity.DataEntity.LabelsBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View view, ViewGroup group) {
        // A recycled view already holds the text view, so only a null one needs inflating.
        if (view == null) {
            view = inflater.inflate(R.layout.item_floor_label, group, false);
        }
        ((TextView) view.findViewById(R.id.tv_floor_label)).setText(list.get(position).getProperty_value());
        return view;
    }
}
