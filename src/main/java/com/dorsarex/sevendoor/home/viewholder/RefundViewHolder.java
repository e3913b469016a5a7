/*
 * Holds the views of one refund row, each looked up once by id in the constructor so later binds
 * reuse the final fields; an id missing from the inflated layout leaves its field null.
 */
package com.dorsarex.sevendoor.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

public class RefundViewHolder extends RecyclerView.ViewHolder {

    public final TextView years;
    public final TextView month;
    public final TextView monty;
    public final View line;

    public RefundViewHolder(View itemView) {
        super(itemView);

        years = (TextView) itemView.findViewById(R.id.refund_recycle_item_years);
        line = itemView.findViewById(R.id.refund_recycle_item_line);
        month = (TextView) itemView.findViewById(R.id.refund_recycle_item_month);
        monty = (TextView) itemView.findViewById(R.id.refund_recycle_item_monty);

    }
}
