/*
 * Fills a ListView with task work records, one row per entry of the list given to the constructor.
 * Each row shows the buyer, project, phone, registration time and status. The person in the header
 * depends on the role set through setbroker_role: with "super" it shows a counselor plus a
 * separate broker section, otherwise only the broker. The message and phone icons chat with or
 * call that header person, the avatar opens their detail screen, and the status button and
 * whole-row taps are passed to an OnListener. setbroker_role must be called before the list is
 * drawn, since getView compares the role on every row.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.mytask.bean.MyTaskWorkEntity;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.hyphenate.easeui.utils.RankUtils;

import java.util.List;

public class MyTaskWorkAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied. Changes the caller makes show after notifyDataSetChanged, and
     * click handlers read the entry at the moment of the click.
     */
    List<MyTaskWorkEntity.DataBean> mList;
    Context mContext;
    private  OnListener onClickListener;
    /**
     * Only the value "super" selects the counselor layout, and any other non-null value selects
     * the broker layout.
     */
    String brokerRole;

    public MyTaskWorkAdapter(Context context, List<MyTaskWorkEntity.DataBean> recyclerViewList) {
        this.mList = recyclerViewList;
        this.mContext = context;
    }
    public void setbroker_role(String role) {
        brokerRole=role;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            // A new row is inflated only when no old view is passed in. The holder is stored in
            // the tag so that a reused view skips the id lookups.
            view = LayoutInflater.from(mContext).inflate(R.layout.task_work_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // With "super" the header shows the counselor and the broker moves to the extra section.
        // For example, a counselor_name of "A" shows as "置业顾问：A".
        if(brokerRole.equals("super")){
            holder.mLinearBrokerinfo.setVisibility(View.VISIBLE);
            holder.mTvName.setText("置业顾问："+mList.get(position).getCounselor_name());
            if(mList.get(position).getCounselor_favicon()!=null){
                GlideUtils.newInstance().loadYuanIamge(mContext, mList.get(position).getCounselor_favicon(), holder.mIvHeader);
            }else{
                // The image is cleared because the view may be reused; without this, a row with no
                // avatar would keep the previous row's image.
                holder.mIvHeader.setImageDrawable(null);
            }
            // A non-empty level must parse as an integer, because Integer.valueOf reads it. An
            // empty level clears the icon instead.
            if(!TextUtil.isEmpty(mList.get(position).getCounselor_level())){
                RankUtils.selectRank(Integer.valueOf(mList.get(position).getCounselor_level()),holder.mIvLevel);
            }else{
                holder.mIvLevel.setImageDrawable(null);
            }
            GlideUtils.newInstance().loadYuanIamge(mContext, mList.get(position).getFavicon(), holder.mBrokerHeader);
            if(!TextUtil.isEmpty(mList.get(position).getLevel())) {
                RankUtils.selectRank(Integer.valueOf(mList.get(position).getLevel()), holder.mBrokerRank);
            }else{
                holder.mBrokerRank.setImageDrawable(null);
            }
            // The broker name is made visible here because this section is hidden for other roles.
            holder.mBrokerName.setVisibility(View.VISIBLE);
            holder.mBrokerName.setText(mList.get(position).getBroker_name());
        }else{
            // Outside "super", the extra broker section is hidden and the header shows the broker
            // with the prefix "经纪人：".
            holder.mLinearBrokerinfo.setVisibility(View.GONE);
            holder.mTvName.setText("经纪人："+mList.get(position).getBroker_name());
            if(mList.get(position).getFavicon()!=null){
                GlideUtils.newInstance().loadYuanIamge(mContext, mList.get(position).getFavicon(), holder.mIvHeader);
            }else{
                holder.mIvHeader.setImageDrawable(null);
            }
            if(!TextUtil.isEmpty(mList.get(position).getLevel())){
                RankUtils.selectRank(Integer.valueOf(mList.get(position).getLevel()),holder.mIvLevel);
            }else{
                holder.mIvLevel.setImageDrawable(null);
            }
        }
        if(mList.get(position).isCan_change_status()){
            holder.mChangeStatus.setVisibility(View.GONE);
        }else{
            holder.mChangeStatus.setVisibility(View.GONE);
        }
        holder.mName.setText(mList.get(position).getBuyer_name());
        holder.mProjectName.setText(mList.get(position).getHouses_name());
        holder.mPhone.setText(mList.get(position).getBuyer_mobile());
        holder.mTime.setText(mList.get(position).getReg_time());
        holder.mStatus.setText(mList.get(position).getStatus());
        // Handlers are set again on each call, so a reused view acts for its new position rather
        // than the one it was first built for.
        holder.mImageMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a chat with the header person, the counselor for "super" and the broker
                // otherwise, using their mobile number as the chat user id.
                if(brokerRole.equals("super")){
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("userid", mList.get(position).getCounselor_mobile());
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("userid", mList.get(position).getBroker_mobile());
                    mContext.startActivity(intent);
                }

            }
        });
        holder.mImagePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(brokerRole.equals("super")){
                    // The number is passed twice, once with the "tel:" prefix and once bare,
                    // together with the person's name.
                    RingUp.getInstance().call(mContext, "tel:" + mList.get(position).getCounselor_mobile()
                            , mList.get(position).getCounselor_mobile(), mList.get(position).getCounselor_name());
                }else{
                    RingUp.getInstance().call(mContext, "tel:" + mList.get(position).getBroker_mobile()
                            , mList.get(position).getBroker_mobile(), mList.get(position).getBroker_name());
                }

            }
        });
        holder.mChangeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The status view is passed along so the listener can change its text
                    // directly.
                    onClickListener.onChangeStatus(position,holder.mStatus);
                }
            }
        });

        holder.llWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onItemClick(position);
                }
            }
        });
        holder.mIvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for the header person, sending their id as a string
                // under "broker_uid".
                if(brokerRole.equals("super")){
                    Intent  intent=new Intent(mContext,BrokerDetialActivity.class);
                    intent.putExtra("broker_uid",String.valueOf(mList.get(position).getCounselor_id()));
                    mContext.startActivity(intent);
                }else{
                    Intent  intent=new Intent(mContext,BrokerDetialActivity.class);
                    intent.putExtra("broker_uid",String.valueOf(mList.get(position).getBroker_uid()));
                    mContext.startActivity(intent);
                }
            }
        });
        holder.mLinearBrokerinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broker section opens the broker's detail only when the entry's
                // can_change_status flag is true; otherwise the tap does nothing.
                if(mList.get(position).isCan_change_status()){
                    Intent  intent=new Intent(mContext,BrokerDetialActivity.class);
                    intent.putExtra("broker_uid",String.valueOf(mList.get(position).getBroker_uid()));
                    mContext.startActivity(intent);
                }
            }
        });
        return view;
    }
    public void  setOnclickListener(OnListener onClickListener){
        this.onClickListener=onClickListener;
    }
    /**
     * Callbacks for status-button and whole-row taps. Both are skipped while no listener is set.
     */
    public interface  OnListener{
         void  onChangeStatus(int position,TextView mStatus);
         void  onItemClick(int position);
    }
    /**
     * Its fields are filled by ButterKnife.bind through MyTaskWorkAdapter$ViewHolder_ViewBinding,
     * which fails if the row lacks any of the listed ids.
     */
    static class ViewHolder {
        @BindView(R.id.iv_header)
        ImageView mIvHeader;
        @BindView(R.id.iv_level)
        ImageView mIvLevel;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.image_msg)
        ImageView mImageMsg;
        @BindView(R.id.image_phone)
        ImageView mImagePhone;
        @BindView(R.id.textView62)
        TextView mTextView62;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.textView65)
        TextView mTextView65;
        @BindView(R.id.project_name)
        TextView mProjectName;
        @BindView(R.id.status)
        TextView mStatus;
        @BindView(R.id.change_status)
        Button mChangeStatus;
        @BindView(R.id.textView67)
        TextView mTextView67;
        @BindView(R.id.phone)
        TextView mPhone;
        @BindView(R.id.textView70)
        TextView mTextView70;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.broker_header)
        ImageView mBrokerHeader;
        @BindView(R.id.broker_rank)
        ImageView mBrokerRank;
        @BindView(R.id.broker_name)
        TextView mBrokerName;
        @BindView(R.id.linear_brokerinfo)
        LinearLayout mLinearBrokerinfo;
        @BindView(R.id.ll_whole)
        LinearLayout llWhole;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
