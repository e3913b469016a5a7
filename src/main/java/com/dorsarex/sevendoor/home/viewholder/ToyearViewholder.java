/*
 * Caches a check box, a text view, a bare view and a linear layout of one list row, each found
 * once by id in the constructor; the fields are final, so a holder stays tied to the row it was
 * built with.
 */
package com.dorsarex.sevendoor.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

public class ToyearViewholder extends RecyclerView.ViewHolder {

    public  final TextView tv;
    public final LinearLayout ll;

    public final View line;
    public final CheckBox checkBox;

    public ToyearViewholder(View itemView) {
        super(itemView);

        checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        tv = (TextView) itemView.findViewById(R.id.tv);
        line = itemView.findViewById(R.id.line);

        ll = (LinearLayout) itemView.findViewById(R.id.linear_ll);

    }
}
