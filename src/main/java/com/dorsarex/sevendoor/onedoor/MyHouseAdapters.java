/*
 * Lists plain strings, writing each one as the label of the check box in the item_filter_selects
 * row layout; no listener or checked state is set here.
 */
package com.dorsarex.sevendoor.onedoor;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.CheckBox;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;

import java.util.List;

public class MyHouseAdapters extends CommonRecyclerAdapter<String> {

    public MyHouseAdapters(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_filter_selects;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, final String item, final int position) {

        // The view with id cb_box in the row layout must be a CheckBox for this cast to succeed.
        CheckBox box = (CheckBox) holder.get(R.id.cb_box);
        box.setText(item);
    }
}
