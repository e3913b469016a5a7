/*
 * Holds the views of one checkbox list row: a checkbox, a name line and a location line inside a
 * row layout. They are looked up once when the holder is built, so an adapter can rebind them
 * without repeated view searches.
 */
package com.dorsarex.sevendoor.decorate.viewpager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

/**
 * 这个是复选框的ViewHolder
 */

public class CheckBoxViewHolder extends RecyclerView.ViewHolder {

    public final CheckBox checkBox;

    public final TextView checkname;

    public final TextView checklocation;

    public final LinearLayout checkitem;

    public CheckBoxViewHolder(View itemView) {
        super(itemView);
        // Each lookup casts to the expected widget type, so an id that resolves to a different
        // widget fails with a ClassCastException when the holder is created.
        checkitem = (LinearLayout) itemView.findViewById(R.id.company_check_item);
        checkBox = (CheckBox) itemView.findViewById(R.id.company_checkbox);
        checkname = (TextView) itemView.findViewById(R.id.company_check_nane);
        checklocation = (TextView) itemView.findViewById(R.id.company_check_location);
    }

}
