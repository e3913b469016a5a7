/*
 * Holds a list row's container, its text and the view with id line, all resolved once per holder.
 */
package com.dorsarex.sevendoor.myself.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

public class PopwinViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout itemll;
    public final TextView text;
    public final View view;

    public PopwinViewHolder(View view) {
        super(view);
        itemll = (LinearLayout) view.findViewById(R.id.ll);
        text = (TextView) view.findViewById(R.id.text);
        // The field named view shadows the constructor parameter, so this.view is needed; it holds
        // the line view, not the row root.
        this.view = view.findViewById(R.id.line);
    }
}
