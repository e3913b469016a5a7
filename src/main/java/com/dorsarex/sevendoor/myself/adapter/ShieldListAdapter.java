/*
 * Shows a list of blocked users, each row with an avatar, a name and a control to lift the block.
 * Rows reuse views through a ViewHolder kept in the view's tag. Confirming in the popup does not
 * change the list itself; it posts a Message whose what is the user's uid to the Handler given by
 * the host, which is left to act on it.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.ChangeBlackedEntity;
import com.dorsarex.sevendoor.myself.bean.ShieldEntity;
import com.dorsarex.sevendoor.popupwindow.SheildingPop;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShieldListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ShieldEntity> mList;
    private ChangeBlackedEntity mChangeBlackedEntity;

    Handler mHandler;

    /**
     * The list is kept by reference, so the host must call notifyDataSetChanged after changing it.
     */
    public ShieldListAdapter(Context mContext, List<ShieldEntity> mList, Handler handler) {
        this.mContext = mContext;
        this.mList = mList;
        this.mHandler = handler;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.sheild_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused row keeps its old click listener until the setOnClickListener below
            // replaces it, so every bind rebinds the current position.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mNickname.setText(mList.get(position).getStage_name());
        GlideUtils.loadCircleImageView(mContext, mList.get(position).getFavicon(), holder.mMyAllyItemIcon);
        holder.mCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SheildingPop(mContext, null, "确定要取消屏蔽此用户吗？", "取消", "确定") {
                    @Override
                    public void onShieldingTa() {

                    }

                    // The uid is parsed with Integer.valueOf, so getBroker_uid must be a decimal
                    // integer string or a NumberFormatException is thrown; position is the one
                    // captured when the row was bound.
                    @Override
                    public void onDeleteCurrent() {
                        // 以被屏蔽用户的 uid 作为消息 what 通知取消屏蔽
                        Message.obtain(mHandler, Integer.valueOf(mList.get(position).getBroker_uid()).intValue())
                                .sendToTarget();
                    }
                }.showPopupWindow();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.my_ally_item_icon)     //头像
                CircleImageView mMyAllyItemIcon;
        @BindView(R.id.name)         //姓名
                TextView mNickname;
        /**
         * This view serves as the button that opens the unblock confirmation.
         */
        @BindView(R.id.ping)
                TextView mCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
