/*
 * Renders top-level comments in a RecyclerView, one item_comments row per element of the caller's
 * list, with content, time, nickname and avatar. Each row's replies go into a nested,
 * non-scrolling RecyclerView driven by a new CommentItemAdapter. The expanded state of the content
 * is kept on the bean, so it survives view recycling. Delete, reply and reply-to-reply taps go to
 * the single OnDeleteClickListener given through setOnDeleteClickListener. The content and
 * nested-reply handlers call that listener without a null check, so it must be set before the user
 * can tap.
 */
package com.dorsarex.sevendoor.wheadline.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.messagefriend.ExpandableTextView;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.wheadline.bean.CommentsListBean;
import com.dorsarex.sevendoor.wheadline.util.CopyUtils;
import com.dorsarex.sevendoor.wheadline.util.TimeCaseUtils;
import com.dorsarex.sevendoor.wheadline.viewholder.CommentViewHolder;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder> {

    private  Context mContext;
    /**
     * Held by reference, not copied, so the caller edits this list and then notifies the adapter.
     */
    private final List<CommentsListBean> mList;
    private final CopyUtils copyUtils;
    private OnDeleteClickListener mClickListener;
    private final LayoutInflater layoutInflater;


    public CommentAdapter(List<CommentsListBean> list, Context context) {

        this.mList = list;
        this.mContext = context;
        copyUtils = new CopyUtils(context);
        layoutInflater = LayoutInflater.from(mContext);

    }



    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comments, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {


        final CommentsListBean bean=mList.get(position);


        // A null comment_level means the comment has no replies; the else branch then clears the
        // inner list so a recycled row does not keep another comment's replies.
        if(bean.getComment_level() != null){

            // Turning off vertical scrolling makes the inner list lay out all its rows and leave
            // vertical drags to the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.rv_twolist.setLayoutManager(layoutManager);
            // This comment's id becomes the reply adapter's parent id, which it compares with each
            // reply's parent_id to decide whether to prefix the reply target. Taps on a reply come
            // back here and go on to onitemclicktwo.
            holder.rv_twolist.setAdapter(new CommentItemAdapter(mContext,bean.getComment_level(), bean.getId(), new CommentItemAdapter.onitemclik() {
                @Override
                public void onclick(int id,String broker_uid,String name) {
                    mClickListener.onitemclicktwo(id,broker_uid,name);
                }
            }));

        } else {
            holder.rv_twolist.setAdapter(null);
        }


        holder.iv_hot.setVisibility(bean.isIs_hot() ? View.VISIBLE : View.GONE);
        // The flag stored on the bean restores expanded or collapsed text when a recycled holder
        // is bound to this comment again.
        holder.expandtextview.setText(bean.getContent(), bean.isExpanded());
        holder.expandtextview.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean isExpanded) {

                bean.setExpanded(isExpanded);
                notifyDataSetChanged();
            }
        });

        holder.expandtextview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the click handler below does not also
                // fire.
                copyUtils.copy(holder.expandtextview,bean.getContent());
                return true;
            }
        });



        holder.tv_comments_time.setText(""+ TimeCaseUtils.getTimestampString(bean.getCreated()));
        holder.tvNickname.setText(mList.get(position).getBroker().getStage_name());
        //加载头像
        GlideUtils.newInstance().loadYuanIamge(mContext, bean.getBroker().getFavicon(), holder.ivHeader);

        //首先判断给出的条目的用户是否为自己
        if (TextUtils.equals(PreferencesUtils.getString(mContext, "broker_uid"), bean.getBroker().getBroker_uid())) {
            // The delete button shows only when the "broker_uid" preference equals the author's
            // uid; TextUtils.equals also counts two nulls as equal.
            holder.tvDelete.setVisibility(View.VISIBLE);
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mClickListener) {
                        // Passes the adapter position captured when this row was bound.
                        mClickListener.onDeleteClick(position);
                    }
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the row layout is the same
            // for every author.
            holder.tvDelete.setVisibility(View.INVISIBLE);
        }

        //点击头像调到个人主页
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, BrokerDetialActivity.class);
                // Concatenating with "" makes the extra a String even if the uid getter returns
                // another type or null.
                intent.putExtra("broker_uid", "" + mList.get(position).getBroker().getBroker_uid());
                mContext.startActivity(intent);
            }
        });


        //文章评论回复
        holder.expandtextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = bean.getId();
                // Tapping the content starts a reply to this top-level comment and passes its id,
                // author uid and stage name.
                mClickListener.onitemclick(id,bean.getBroker().getBroker_uid(),bean.getBroker().getStage_name());
            }
        });

    }

    /**
     * 设置回调监听
     */
    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        // Only one listener is held; a later call replaces the earlier one.
        this.mClickListener = listener;
    }

    /**
     * onDeleteClick gets the row position; onitemclick is for top-level comments and
     * onitemclicktwo for replies inside the nested list.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(int i);
        void onitemclick(int id,String broker_uid,String stage_name);
        void onitemclicktwo(int id,String broker_uid,String stage_name);
    }


    @Override
    public int getItemCount() {
        // The list must not be null here, since this adapter does not guard it.
        return mList.size();
    }
}
