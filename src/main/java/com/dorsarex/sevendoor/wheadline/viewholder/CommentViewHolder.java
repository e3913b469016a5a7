/*
 * Caches the views of a top-level comment row: the avatar, like and hot icons, the name, delete,
 * time and like-count texts, the expandable body, and a nested RecyclerView for the comment's
 * second-level list. Each findViewById runs once per holder, so recycled rows reuse these
 * references.
 */
package com.dorsarex.sevendoor.wheadline.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.ExpandableTextView;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    public final ImageView ivHeader,iv_dianzan,iv_hot;
    /**
     * Both views are cast to LinearLayout, so the row layout must use that class for these ids, or
     * construction throws ClassCastException.
     */
    public final LinearLayout ll_nickitem,rl_layout;
    public final TextView tvNickname,tvDelete,tv_comments_time,tv_praise_num;
    public final ExpandableTextView expandtextview;
    public final RecyclerView rv_twolist;
    public CommentViewHolder(View itemView) {
        super(itemView);
        ivHeader = (ImageView)itemView.findViewById(R.id.iv_head);
        iv_dianzan = (ImageView)itemView.findViewById(R.id.iv_dianzan);
        iv_hot = (ImageView)itemView.findViewById(R.id.iv_hot);
        ll_nickitem= (LinearLayout) itemView.findViewById(R.id.ll_nickitem);
        tvNickname = (TextView)itemView.findViewById(R.id.tv_nickname);
        tvDelete = (TextView)itemView.findViewById(R.id.tv_delete);
        tv_comments_time= (TextView) itemView.findViewById(R.id.tv_comments_time);
        tv_praise_num= (TextView) itemView.findViewById(R.id.tv_praise_num);
        // This holder only finds the nested list; its adapter and layout manager must be set by
        // whoever binds the row.
        rv_twolist = (RecyclerView) itemView.findViewById(R.id.rv_twolist);
        rl_layout=(LinearLayout)itemView.findViewById(R.id.rl_layout);
        expandtextview=(ExpandableTextView) itemView.findViewById(R.id.expand_text_view);
    }
}
