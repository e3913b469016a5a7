/*
 * Binds the user's groups (GroupDataEntity.DataBean) into list rows. Each row shows the group name
 * and image, a preview of the last chat message from the Hyphenate conversation for the group's
 * easemob id, a mention marker, a draft marker, pinned styling, an unread badge, the time, an
 * activity icon and a muted icon. An optional EaseConversationListHelper set through
 * setCvsListHelper can supply the preview text, and it takes effect on the next getView. The list
 * reference passed in is the one the adapter reads from.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.EaseConversationList;
import com.dorsarex.sevendoor.chitchat.EaseUserUtils;
import com.dorsarex.sevendoor.group.bean.GroupDataEntity;
import com.dorsarex.sevendoor.messagefriend.DataUitls;
import com.dorsarex.sevendoor.utilpakage.utils.TextUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.circleimageview.CircleImageView;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.List;

public class MyGroupAdapter extends BaseAdapter {

    Context mContext;

    List<GroupDataEntity.DataBean> mList;

    public MyGroupAdapter(Context context, List<GroupDataEntity.DataBean> dataBeanList) {
        this.mContext = context;
        this.mList = dataBeanList;

    }

    SharedPreferences sharedPreferences;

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
        // The position doubles as the item id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.group_my_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTextName.setText(mList.get(position).getGroup_name());
        Glide.with(mContext).load(mList.get(position).getImage()).into(holder.mAvatar);
        // the last message of conversation
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mList.get(position).getEasemob_groupid());
        // The mention marker is shown when the @-message helper has recorded a message mentioning
        // the user in this group.
        if (EaseAtMessageHelper.get().hasAtMeMsg(mList.get(position).getEasemob_groupid())) {
            holder.mMentioned.setVisibility(View.VISIBLE);
        } else {
            holder.mMentioned.setVisibility(View.GONE);
        }
        if (conversation != null) {
            conversation.getUnreadMsgCount();
            EMMessage lastMessage = conversation.getLastMessage();
            String secondaryText = null;
            // The helper's text is computed first, but red-packet text below replaces it, and
            // either one overrides the plain digest.
            if (cvsListHelper != null) {
                secondaryText = cvsListHelper.onSetItemSecondaryText(lastMessage);
            }
            if (lastMessage != null) {
                // A red-packet message picks one of three texts. A received message names the user
                // found under "s_red_packet_id". A message whose "money_sender_id" equals the
                // current user uses the self form. Any other message names that sender id.
                if (lastMessage.getBooleanAttribute("sd_red_type",false)) {
                    String finalAccount = lastMessage.getStringAttribute("money_sender_id", "");
                    String nick = lastMessage.getStringAttribute("s_red_packet_id", "");
                    if(lastMessage.direct()== EMMessage.Direct.RECEIVE){
                        secondaryText = String.format(mContext.getResources().getString(R.string.money_msg_someone_take_money), EaseUserUtils.getUserInfo(nick)) + "红包";
                    }else if(finalAccount.equals(EMClient.getInstance().getCurrentUser())){
                        secondaryText = mContext.getResources().getString(R.string.money_msg_take_money) + "红包";
                    }else {
                        secondaryText = String.format(mContext.getResources().getString(R.string.money_msg_take_someone_money), EaseUserUtils.getUserInfo(finalAccount)) + "红包";
                    }
                }

                // The emoji-rendered digest is set first and is then replaced whenever
                // secondaryText is non-null.
                holder.mTextGroupDesc.setText(EaseSmileUtils.getSmiledText(mContext,
                        EaseCommonUtils.getMessageDigest(lastMessage, (mContext))),
                        TextView.BufferType.SPANNABLE);
                if (secondaryText != null) {
                    holder.mTextGroupDesc.setText(secondaryText);
                }
            } else {
                // A conversation with no messages shows the group description instead.
                holder.mTextGroupDesc.setText("" + mList.get(position).getGroup_desc());
            }
            String extField = conversation.getExtField();
            if (!TextUtils.isEmpty(extField)) {
                // A draft stored in the conversation's ext field overrides every other preview.
                // The range 0 to 4 colours exactly the four characters of the "[草稿]" prefix.
                holder.mTextGroupDesc.setText(TextUtil.showTextWithColor("[草稿]" + extField, 0, 4, 0xffaf2418));
            }
        } else {
            holder.mTextGroupDesc.setText("" + mList.get(position).getGroup_desc());
        }
        // Pinned groups (is_up) get a grey background and the long divider, and other groups get
        // white with the short divider.
        if (mList.get(position).isIs_up()) {
            holder.mRelaveGroup.setBackgroundColor(mContext.getResources().getColor(R.color.quanzi_hui));
            holder.mViewShot.setVisibility(View.GONE);
            holder.mViewLong.setVisibility(View.VISIBLE);
        } else {
            holder.mRelaveGroup.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.mViewShot.setVisibility(View.VISIBLE);
            holder.mViewLong.setVisibility(View.GONE);
        }
        // With unread messages and reminders on, the count is shown capped: 5 shows "5" and 120
        // shows "99+". With reminders off, a red dot replaces the number. A count of zero hides
        // both.
        if (mList.get(position).getUnreadMsgCount() > 0) {
            // show unread message count
            holder.mUnreadMsgNumber.setVisibility(View.VISIBLE);
            holder.mUnreadMsgRed.setVisibility(View.GONE);
            if (mList.get(position).isIs_remind()) {
                if (mList.get(position).getUnreadMsgCount() <= 99) {
                    holder.mUnreadMsgNumber.setText("" + mList.get(position).getUnreadMsgCount());
                } else {
                    holder.mUnreadMsgNumber.setText("99+");
                }
            } else {
                holder.mUnreadMsgNumber.setVisibility(View.GONE);
                holder.mUnreadMsgRed.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mUnreadMsgNumber.setVisibility(View.GONE);
            holder.mUnreadMsgRed.setVisibility(View.GONE);
        }

        // The time text comes from the bean's msgTime as formatted by DataUitls.msgTime.
        holder.mTextTime.setText("" + DataUitls.msgTime(mList.get(position).getMsgTime()));
        // The activity icon appears only when activity_info is neither null nor empty.
        if (mList.get(position).getActivity_info() == null || mList.get(position).getActivity_info().equals("")) {
            holder.mImageAct.setVisibility(View.GONE);
        } else {
            holder.mImageAct.setVisibility(View.VISIBLE);
        }
        // The notify icon is shown exactly when reminders are off, matching the red-dot case
        // above.
        if (mList.get(position).isIs_remind()) {
            holder.mImageNotify.setVisibility(View.GONE);
        } else {
            holder.mImageNotify.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * A null helper is allowed, in which case getView skips the helper text.
     */
    public void setCvsListHelper(EaseConversationList.EaseConversationListHelper cvsListHelper) {
        this.cvsListHelper = cvsListHelper;
    }

    private EaseConversationList.EaseConversationListHelper cvsListHelper;

    static class ViewHolder {
        @BindView(R.id.avatar)
        CircleImageView mAvatar;
        @BindView(R.id.unread_msg_number)
        TextView mUnreadMsgNumber;
        @BindView(R.id.unread_msg_red)
        TextView mUnreadMsgRed;
        @BindView(R.id.avatar_container)
        RelativeLayout mAvatarContainer;
        @BindView(R.id.text_name)
        TextView mTextName;
        @BindView(R.id.mentioned)
        TextView mMentioned;
        @BindView(R.id.text_group_desc)
        TextView mTextGroupDesc;
        @BindView(R.id.image_notify)
        ImageView mImageNotify;
        @BindView(R.id.text_time)
        TextView mTextTime;
        @BindView(R.id.image_act)
        ImageView mImageAct;
        @BindView(R.id.relave_group)
        RelativeLayout mRelaveGroup;
        @BindView(R.id.view_shot)
        View mViewShot;
        @BindView(R.id.view_long)
        View mViewLong;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
