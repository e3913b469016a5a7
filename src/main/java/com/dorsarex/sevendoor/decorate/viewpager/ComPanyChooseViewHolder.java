/*
 * Caches the checkbox, name text and clickable row layout of one choice-list row.
 * FComPanyChooseAdapter inflates the choose_list layout, builds this holder, and then sets the
 * check state, company name and row click listener on these fields.
 */
package com.dorsarex.sevendoor.decorate.viewpager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

/**
 * 这个是选择RecycleView的Holder，包含一个复选框和一行文字
 */

public class ComPanyChooseViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final TextView name;
    public final LinearLayout item;

    public ComPanyChooseViewHolder(View itemView) {
        super(itemView);
        checkBox = (CheckBox) itemView.findViewById(R.id.company_checkbox);
        name = (TextView) itemView.findViewById(R.id.company_name);
        item = (LinearLayout) itemView.findViewById(R.id.company_item);
    }
}
