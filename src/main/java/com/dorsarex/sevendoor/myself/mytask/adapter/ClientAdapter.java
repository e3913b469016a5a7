/*
 * Shows client records as list rows with the buyer's name, phone, project, registration time and
 * status, plus an adviser or broker with a photo. Rows are inflated from item_client_statistical
 * and filled from mList by position. A tap on the photo opens BrokerDetialActivity directly. Taps
 * on the phone icon, the message icon, the status button and the whole row are passed on as the
 * row's position to the OnListener registered through setOnListener. The list is stored as given,
 * so the caller must notify the adapter after changing it.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.mytask.bean.StatusClientDetailedEntity;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 客户统计列表
 */
public class ClientAdapter extends RecyclerView.Adapter<ClientAdapter.ClientHolder> {
    private Context mContext;
    private List<StatusClientDetailedEntity> mList;

    public ClientAdapter(Context context, List<StatusClientDetailedEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * 第一步 定义接口
     */
    public interface OnListener {
        /**
         * Called with the adapter position of a row that was tapped anywhere on ll_whole.
         */
        void onItemClick(int position);

        //电话
        void onPhone(int position);

        //聊天
        void onMsg(int position);

        //修改状态
        void onChange(int position);
    }

    /**
     * 第二步， 定义一个OnListener的成员变量
     */
    private OnListener onListener;

    /**
     * 第三步  写一个公共的方法
     */
    public void setOnListener(OnListener onListener) {
        // Replaces any earlier listener. Passing null turns the four delegated taps into no-ops.
        this.onListener = onListener;
    }

    @Override
    public ClientHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_client_statistical, null, false);
        return new ClientHolder(view);
    }

    @Override
    public void onBindViewHolder(ClientHolder holder, final int position) {
        // Every value comes from the entity at the same position, and getItemCount keeps that
        // position within mList.
        holder.mName.setText(mList.get(position).getBuyer_name());
        holder.mPhone.setText(mList.get(position).getBuyer_mobile());
        holder.mProjectName.setText(mList.get(position).getHouses_name());
        holder.mTime.setText(mList.get(position).getReg_time());
        holder.mStatus.setText(mList.get(position).getStatus_des());
        // is_admin decides which person the row shows: true uses counselor_info with the label
        // 置业顾问, and false uses broker_info with 经纪人. The chosen info object must be non-null, or
        // this line throws.
        if (mList.get(position).is_admin() == true) {
            holder.mBuyer.setText("置业顾问: " + mList.get(position).getCounselor_info().getBroker_name());
            GlideUtils.newInstance().loadImage(mContext, mList.get(position).getCounselor_info().getFavicon(), holder.mGwPhoto);
        } else {
            holder.mBuyer.setText("经纪人: " + mList.get(position).getBroker_info().getBroker_name());
            GlideUtils.newInstance().loadImage(mContext, mList.get(position).getBroker_info().getFavicon(), holder.mGwPhoto);
        }
        if (mList.get(position).is_my_customer() == true) {
            holder.mChangeStatus.setVisibility(View.GONE);
        } else {
            holder.mChangeStatus.setVisibility(View.GONE);
        }
        // The click repeats the same is_admin choice, so the broker_uid sent to
        // BrokerDetialActivity belongs to the person whose name and photo the row shows.
        holder.mGwPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mList.get(position).is_admin() == true) {
                    Intent intent = new Intent(mContext, BrokerDetialActivity.class);
                    intent.putExtra("broker_uid", mList.get(position).getCounselor_info().getBroker_uid());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, BrokerDetialActivity.class);
                    intent.putExtra("broker_uid", mList.get(position).getBroker_info().getBroker_uid());
                    mContext.startActivity(intent);
                }
            }
        });
        // This listener and the three after it only report the position to onListener. If no
        // listener is set, the taps do nothing.
        holder.mBrokerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onPhone(position);
                }
            }
        });
        holder.mBrokerMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onMsg(position);
                }
            }
        });
        holder.mChangeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onChange(position);
                }
            }
        });
        holder.mLlWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onItemClick(position);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size, so notify calls must follow any change to
        // mList.
        return mList.size();
    }

    class ClientHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gw_photo)
        CircleImageView mGwPhoto;
        @BindView(R.id.buyer)
        TextView mBuyer;
        @BindView(R.id.broker_phone)
        ImageView mBrokerPhone;
        @BindView(R.id.broker_msg)
        ImageView mBrokerMsg;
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
        @BindView(R.id.ll_whole)
        LinearLayout mLlWhole;

        public ClientHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
