/*
 * Shows the same top-level comments as CommentAdapter, but in a ListView through BaseAdapter,
 * reusing convertView with a CommentHolder kept in its tag. Replies go into a nested
 * CommentItemAdapter list, as in the RecyclerView version. Content longer than 100 characters is
 * cut to five lines with a toggle. The toggle state lives in the holder, not the bean, and each
 * getView resets it to collapsed, so expansion is lost when the row scrolls away. Taps go to an
 * OnDeleteClickListener set with setOnDeleteClickListener; the content and reply handlers need it
 * set beforehand.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.wheadline.bean.CommentsListBean;
import com.dorsarex.sevendoor.wheadline.util.CopyUtils;
import com.dorsarex.sevendoor.wheadline.util.TimeCaseUtils;

import java.util.List;

/*
   评论列表的适配器ListView
 */
public class CommentListAdapter extends BaseAdapter {
    /**
     * Collapsed state: source text limited to five lines with "点击展开" shown.
     */
    private static final int SHRINK_UP_STATE = 1;
    /**
     * Expanded state: all lines shown with "点击收起".
     */
    private static final int SPREAD_STATE = 2;

    private List<CommentsListBean> mList;
    private Context mContext;
    private final CopyUtils copyUtils;
    private OnDeleteClickListener mClickListener;
    private LayoutInflater layoutInflater;

    public CommentListAdapter(List<CommentsListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
        copyUtils = new CopyUtils(context);
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CommentsListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommentHolder holder;

        final CommentsListBean bean = mList.get(position);

        // Views are inflated and looked up only the first time; recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            holder = new CommentHolder();
            convertView = layoutInflater.inflate(R.layout.item_comments, parent, false);
            holder.ivHeader = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.iv_dianzan = (ImageView) convertView.findViewById(R.id.iv_dianzan);
            holder.ll_nickitem = (LinearLayout) convertView.findViewById(R.id.ll_nickitem);
            holder.tvNickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.tv_comments_time = (TextView) convertView.findViewById(R.id.tv_comments_time);
            holder.tv_praise_num = (TextView) convertView.findViewById(R.id.tv_praise_num);
            holder.rv_twolist = (RecyclerView) convertView.findViewById(R.id.rv_twolist);
            holder.rl_layout = (LinearLayout) convertView.findViewById(R.id.rl_layout);
            holder.id_source_textview = (TextView) convertView.findViewById(R.id.id_source_textview);
            holder.id_expand_textview = (TextView) convertView.findViewById(R.id.id_expand_textview);
            // Keeps the nested reply list from taking part in nested scrolling inside the ListView
            // row.
            holder.rv_twolist.setHasFixedSize(true);
            holder.rv_twolist.setNestedScrollingEnabled(false);
            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }


        // A null comment_level clears the inner adapter so a reused row does not keep replies from
        // its previous comment.
        if(bean.getComment_level() != null){

            // A layout manager that refuses vertical scrolling makes the inner list lay out all
            // replies and leave drags to the ListView.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.rv_twolist.setLayoutManager(layoutManager);
            // This comment's id is passed as the parent id for the reply-prefix check; reply taps
            // go on to onitemclicktwo.
            holder.rv_twolist.setAdapter(new CommentItemAdapter(mContext,bean.getComment_level(), bean.getId(), new CommentItemAdapter.onitemclik() {
                @Override
                public void onclick(int id,String broker_uid,String name) {
                    mClickListener.onitemclicktwo(id,broker_uid,name);
                }
            }));
        } else {
            holder.rv_twolist.setAdapter(null);
        }

        holder.id_source_textview.setText(bean.getContent());
        // The reset is needed because a reused holder may still be in the expanded state from
        // another row.
        holder.mState = SHRINK_UP_STATE;
        // Example: 150 characters means five lines and a visible "点击展开" toggle; 80 characters
        // means no line limit and no toggle.
        if (bean.getContent().length()>100){
            holder.id_expand_textview.setVisibility(View.VISIBLE);
            holder.id_source_textview.setMaxLines(5);
            holder.id_expand_textview.setText("点击展开");
        }else {
            holder.id_expand_textview.setVisibility(View.GONE);
            holder.id_source_textview.setMaxLines(Integer.MAX_VALUE);
        }

        // A final copy lets the anonymous listeners below use the holder.
        final CommentHolder finalHolder = holder;
        holder.id_expand_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips between the two states and changes the line limit and the toggle
                // label together.
                if (finalHolder.mState == SPREAD_STATE) {
                    //当前全部展开了，需要收起,把一个数字改小
                    finalHolder.mState = SHRINK_UP_STATE;
                    finalHolder.id_source_textview.setMaxLines(5);
                    finalHolder.id_expand_textview.setText("点击展开");
                } else {
                    //设置为Integer.MAX_VALUE,显示全部
                    finalHolder.id_source_textview.setMaxLines(Integer.MAX_VALUE);
                    finalHolder.id_expand_textview.setText("点击收起");
                    finalHolder.mState = SPREAD_STATE;
                }
            }
        });


        holder.id_source_textview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the full content, not just the visible lines; returning true stops a
                // click from firing afterwards.
                copyUtils.copy(finalHolder.id_source_textview, bean.getContent());
                return true;
            }
        });

        // The "" concatenation turns the formatted timestamp into the text shown.
        holder.tv_comments_time.setText(""+ TimeCaseUtils.getTimestampString(bean.getCreated()));

        holder.tvNickname.setText(mList.get(position).getBroker().getStage_name());
        //加载头像
        GlideUtils.newInstance().loadYuanIamge(mContext, bean.getBroker().getFavicon(), holder.ivHeader);
        //首先判断给出的条目的用户是否为自己
        if (TextUtils.equals(PreferencesUtils.getString(mContext, "broker_uid"), bean.getBroker().getBroker_uid())) {
            // The delete button shows only when the stored "broker_uid" preference matches the
            // author's uid; two nulls also match.
            holder.tvDelete.setVisibility(View.VISIBLE);
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mClickListener) {
                        // Reports the row position captured when getView ran.
                        mClickListener.onDeleteClick(position);
                    }
                }
            });
        } else {
            // INVISIBLE keeps the button's space so row layout does not shift between authors.
            holder.tvDelete.setVisibility(View.INVISIBLE);
        }

        //点击头像调到个人主页
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, BrokerDetialActivity.class);
                // Opens the author's detail screen with the uid passed as a String extra.
                intent.putExtra("broker_uid", "" + mList.get(position).getBroker().getBroker_uid());
                mContext.startActivity(intent);
            }
        });

        holder.id_source_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the content starts a reply to this top-level comment with its id, author
                // uid and stage name.
                int id = bean.getId();
                mClickListener.onitemclick(id,bean.getBroker().getBroker_uid(),bean.getBroker().getStage_name());
            }
        });


        // Returns the same view that was passed in whenever one was given, so the ListView can
        // keep reusing it.
        return convertView;
    }

    /**
     * 设置回调监听
     */
    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        // Only one listener is held; setting another replaces it.
        this.mClickListener = listener;
    }

    /**
     * Same three callbacks as CommentAdapter's interface: delete by position, reply to a top-level
     * comment, reply to a nested reply.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(int i);
        void onitemclick(int id,String broker_uid,String stage_name);
        void onitemclicktwo(int id,String broker_uid,String stage_name);
    }

    /**
     * Caches the row's views once per inflated view. mState belongs to the view, not to a list
     * item.
     */
    static class CommentHolder {
        //评论列表的头像
        ImageView ivHeader;
        //评论列表的点赞图标
        ImageView iv_dianzan;
        //评论列表的整个点击条目
        LinearLayout ll_nickitem;
        //评论列表的昵称
        TextView tvNickname;
        //评论列表的删除按钮
        TextView tvDelete;
        //评论时间
        TextView tv_comments_time;
        //评论列表点赞数
        TextView tv_praise_num;
        //评论列表回复评论
        RecyclerView rv_twolist;
        /**
         * Looked up once but not used again in getView.
         */
        LinearLayout rl_layout;
        //自适应的TextView
        TextView id_source_textview,id_expand_textview;
        //当前行的展开状态
        int mState = SHRINK_UP_STATE;
    }
}
