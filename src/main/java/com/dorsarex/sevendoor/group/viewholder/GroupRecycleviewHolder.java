/*
 * Holds the circular image view and text view of one RecyclerView item. Both are looked up once in
 * the constructor, so binding code can reuse them without calling findViewById again.
 */
package com.dorsarex.sevendoor.group.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.CircleImageView;

public class GroupRecycleviewHolder extends RecyclerView.ViewHolder {

    public final CircleImageView iv;
    public final TextView tv;

    public GroupRecycleviewHolder(View view) {
        super(view);
        iv = (CircleImageView) view.findViewById(R.id.group_recycle_iv);
        tv = (TextView)view.findViewById(R.id.group_recycle_tv);
    }

}
