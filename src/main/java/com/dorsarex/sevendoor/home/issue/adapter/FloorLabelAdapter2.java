/*
 * List adapter for label chips: it gets data storage, counting and item lookup from MBaseAdapter
 * and only supplies createView, which reuses a recycled cell when the list passes one and puts the
 * label's property_value text into it.
 */
package com.dorsarex.sevendoor.home.issue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.LoupanResponse;

import java.util.List;

/**
 * 楼盘列表行里的标签 (最多四个, 由调用方截取): 每个标签一格文字.
 */
public class FloorLabelAdapter2 extends MBaseAdapter<LoupanResponse.DataBean.ListBean.LabelsBean> {

    public FloorLabelAdapter2(List<LoupanResponse.DataBean.ListBean.LabelsBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View view, ViewGroup group) {
        // Inflate only when nothing is recycled; attachToRoot is false because the list view adds
        // the row itself.
        if (view == null) {
            view = inflater.inflate(R.layout.item_floor_label, group, false);
        }
        ((TextView) view.findViewById(R.id.tv_floor_label)).setText(list.get(position).getProperty_value());
        return view;
    }
}
