/*
 * Caches one resume row's text views, its container and a plain view from the inflated layout, all
 * fixed at construction so an adapter can rebind them without further lookups.
 */
package com.dorsarex.sevendoor.myself.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

public class MyResumeViewHolder extends RecyclerView.ViewHolder {
    public final TextView resume_name;
    public final TextView jianli_name;
    public final TextView resume_xingbie;
    public final TextView resume_phone;
    public final TextView toudi;
    public final LinearLayout item;
    public final View viewById;

    public MyResumeViewHolder(View view) {
        super(view);
        resume_name = (TextView) view.findViewById(R.id.resume_name);
        jianli_name = (TextView) view.findViewById(R.id.jianli_name);
        resume_xingbie = (TextView) view.findViewById(R.id.jianli_xingbie);
        resume_phone = (TextView) view.findViewById(R.id.jianli_dianhua);
        toudi = (TextView) view.findViewById(R.id.toudi);
        // Kept as a plain View without a cast, so any view type under that id works, but only View
        // methods are available on it.
        viewById = view.findViewById(R.id.jianli_view);
        item = (LinearLayout) view.findViewById(R.id.item);
    }
}
