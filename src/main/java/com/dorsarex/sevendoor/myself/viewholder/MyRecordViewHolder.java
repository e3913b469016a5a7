/*
 * Holds one record row's views, looked up once by id when the holder is created, so binding a
 * recycled row only sets values on these fields.
 */
package com.dorsarex.sevendoor.myself.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

public class MyRecordViewHolder extends RecyclerView.ViewHolder {
    public final TextView shijian;
    public final TextView name;
    public final TextView zhaoname;
    public final TextView xiangmuname;
    public final TextView gongzuoquyu;
    public final TextView dixin;
    public final LinearLayout item;

    public MyRecordViewHolder(View view) {
        super(view);
        // Each cast assumes the layout's view type, so a view of another type throws
        // ClassCastException and a missing id leaves the field null.
        item = (LinearLayout) view.findViewById(R.id.myrecord_item);
        shijian = (TextView) view.findViewById(R.id.myrecord_shijian);
        name = (TextView) view.findViewById(R.id.myrecord_name);
        zhaoname = (TextView) view.findViewById(R.id.myrecord_zhaoName);
        xiangmuname = (TextView) view.findViewById(R.id.myrecord_xiangmuName);
        gongzuoquyu = (TextView) view.findViewById(R.id.myrecord_gongzuoquyu);
        dixin = (TextView) view.findViewById(R.id.myrecord_dixin);
    }
}
