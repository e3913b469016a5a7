/*
 * A simpler RecyclerView adapter for top-level comments that shows only content, time, nickname
 * and avatar, with no replies, clicks or delete. Its holder gets its fields from ButterKnife at
 * construction, so every field is filled before onBindViewHolder reads it.
 */
package com.dorsarex.sevendoor.wheadline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.ExpandableTextView;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.wheadline.bean.CommentsListBean;
import com.dorsarex.sevendoor.wheadline.util.TimeCaseUtils;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentsHolder> {
    private Context mContext;
    /**
     * Held by reference; must not be null, since getItemCount reads its size directly.
     */
    private   List<CommentsListBean> mList;


    public CommentsAdapter(Context context, List<CommentsListBean> commentsListBeen) {

        this.mContext = context;
        this.mList = commentsListBeen;
    }

    @Override
    public CommentsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comments, parent, false);
        return new CommentsHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentsHolder holder, int position) {
        // Uses the single-argument setText, so no expanded state is restored for recycled rows.
        holder.eTv.setText(mList.get(position).getContent());
        // The "" concatenation turns the formatted timestamp into the displayed text.
        holder.tvCommentsTime.setText(""+ TimeCaseUtils.getTimestampString(mList.get(position).getCreated()));
        holder.tvNickname.setText(mList.get(position).getBroker().getStage_name());
        //加载头像
        GlideUtils.newInstance().loadYuanIamge(mContext, mList.get(position).getBroker().getFavicon(), holder.ivHead);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class CommentsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.expand_text_view)
        ExpandableTextView eTv;
        @BindView(R.id.tv_comments_time)
        TextView tvCommentsTime;
        /**
         * Bound like the other fields but never set during binding.
         */
        @BindView(R.id.tv_praise_num)
        TextView tvPraiseNum;
        @BindView(R.id.iv_dianzan)
        ImageView ivDianzan;

        public CommentsHolder(View itemView) {
            super(itemView);
            // Binding in the constructor runs the view binder once per inflated row, so fields are
            // ready before any bind call.
            ButterKnife.bind(this, itemView);
        }
    }
}
