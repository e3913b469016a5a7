/*
 * Caches the views of one reply row in a RecyclerView. The lookups run once, when the holder is
 * constructed, so binding a recycled row can reach the avatar, container, name, time and
 * expandable text without searching again.
 */
package com.dorsarex.sevendoor.wheadline.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.ExpandableTextView;
import com.dorsarex.sevendoor.publish.view.CircleImageView;

public class CommentItemViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView commentiv;
    public final LinearLayout commentll;
    public final TextView commectname,commecttime;
    public final ExpandableTextView commectpl;
    public CommentItemViewHolder(View itemView) {
        super(itemView);
        commentiv = (CircleImageView)itemView.findViewById(R.id.commen_two_itemiv);
        commentll=(LinearLayout)itemView.findViewById(R.id.commen_two_itemll);
        commectname=(TextView)itemView.findViewById(R.id.commen_two_itemname);
        commecttime=(TextView)itemView.findViewById(R.id.commen_two_itemtime);
        // CommentViewHolder uses the same id; the lookup is scoped to itemView, so it finds this
        // row's own view.
        commectpl=(ExpandableTextView)itemView.findViewById(R.id.expand_text_view);
    }
}
