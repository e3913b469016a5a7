/*
 * Holds the views of one complaint list row for a RecyclerView, finding the row container and its
 * title text once, when the holder is created.
 */
package com.dorsarex.sevendoor.myself.mytask.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

/**
 * 投诉
 */

public class ComplaintViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rela;
    public TextView title;

    public ComplaintViewHolder(View itemView) {
        super(itemView);
        // A missing id leaves the field null, and a view of another type throws ClassCastException
        // here.
        rela = (RelativeLayout) itemView.findViewById(R.id.complaint_recycle_item);
        title= (TextView) itemView.findViewById(R.id.complaint_recycle_tv);
    }
}
