/*
 * Fills the nested reply list under one top-level comment, one comment_two_listitem row per reply.
 * A reply whose target is another reply rather than the top comment gets a "回复<name>: " prefix.
 * Expanded state is stored on each reply bean. Content taps go back through onitemclik to the
 * adapter that built this one, and avatar taps open BrokerDetialActivity.
 */
package com.dorsarex.sevendoor.wheadline.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.messagefriend.ExpandableTextView;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.wheadline.bean.CommentsListBean;
import com.dorsarex.sevendoor.wheadline.util.TimeCaseUtils;
import com.dorsarex.sevendoor.wheadline.viewholder.CommentItemViewHolder;

import java.util.List;

public class CommentItemAdapter extends RecyclerView.Adapter<CommentItemViewHolder> {

    private final List<CommentsListBean.CommentLevelBean> mlist;
    private final Context mContext;
    private final onitemclik onitem;
    /**
     * The id of the top-level comment that owns these replies, used to tell direct replies from
     * replies to replies.
     */
    private final int buid;

    public CommentItemAdapter(Context context, List<CommentsListBean.CommentLevelBean> comment_level,int id,onitemclik onclik) {
        this.mContext=context;
        this.mlist=comment_level;
        this.onitem=onclik;
        this.buid=id;
    }

    @Override
    public CommentItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_two_listitem, parent, false);
        return new CommentItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentItemViewHolder holder, final int position) {

        //加载头像
        GlideUtils.loadHeadImageView(mContext, mlist.get(position).getBroker().getFavicon(),holder.commentiv);
        holder.commectname.setText(""+mlist.get(position).getBroker().getStage_name());

        holder.commecttime.setText(TimeCaseUtils.getTimestampString(mlist.get(position).getCreated()));

        // With no reply target name, the content is shown as is.
        if (mlist.get(position).getBroker().getReply_stage_name() != null) {

            // Example: buid 10. A reply with parent_id 10 answers the top comment and shows plain
            // text. One with parent_id 15 and reply name "Ann" shows "回复Ann: text".
            if (buid != mlist.get(position).getParent_id()) {

                holder.commectpl.setText("回复" + mlist.get(position).getBroker().getReply_stage_name()+": "+mlist.get(position).getContent(), mlist.get(position).isExpanded());
            } else {
                holder.commectpl.setText(mlist.get(position).getContent(), mlist.get(position).isExpanded());
            }
        } else {

            holder.commectpl.setText(mlist.get(position).getContent(), mlist.get(position).isExpanded());
        }


        holder.commectpl.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean isExpanded) {
                // Saving the state on the reply bean and refreshing only this inner list makes the
                // re-bind show the new expanded or collapsed text.
                mlist.get(position).setExpanded(isExpanded);
                notifyDataSetChanged();
            }
        });


        holder.commectpl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this reply's own id, author uid and stage name, so the answer targets
                // this reply and not the top comment.
                onitem.onclick(mlist.get(position).getId(),mlist.get(position).getBroker().getBroker_uid(),mlist.get(position).getBroker().getStage_name());
            }
        });


        holder.commentiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(mContext, BrokerDetialActivity.class);
                // The "" concatenation makes the broker_uid extra a String, as in the top-level
                // adapters.
                intent.putExtra("broker_uid", "" + mlist.get(position).getBroker().getBroker_uid());
                mContext.startActivity(intent);

            }
        });



    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Implemented by whichever outer adapter creates this one, to receive reply taps.
     */
    public interface  onitemclik{
        void onclick(int id,String broker_uid,String stage_name);
    }

}
