/*
 * Holds the four views of one detail list row: the row container and the title, time and pl text
 * views. They are looked up once, so the adapter can bind them without searching again.
 */
package com.dorsarex.sevendoor.myself.mytask.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

public class DetailViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rela;
    public TextView title;
    public TextView time;
    public TextView pl;
    public DetailViewHolder(View itemView) {
        super(itemView);
        // The row layout must have these ids with these view types. A missing id leaves its field
        // null.
        rela = (RelativeLayout) itemView.findViewById(R.id.detail_recycle_recycle);
        title= (TextView) itemView.findViewById(R.id.detail_recycle_title);
        time= (TextView) itemView.findViewById(R.id.detail_recycle_time);
        pl= (TextView) itemView.findViewById(R.id.detail_recycle_pl);
    }

}
