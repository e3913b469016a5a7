/*
 * Builds the red-packet-taken notice line, choosing among four wordings by message direction, chat
 * type and, in groups, whose packet was taken. Names come from EaseUserUtils lookups, keyed on ids
 * from the money_sender_id and s_red_packet_id attributes or on the message's to and from fields.
 * Inflation depends on the sd_red_type attribute. The row has no click or update behaviour.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.EaseUserUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatRowRedPacketAck extends EaseChatRow {
    private TextView mTvMessage;   //正文

    public ChatRowRedPacketAck(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        if(message.getBooleanAttribute("sd_red_type", false)) {
            inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.em_row_red_packet_ack_message : R.layout.em_row_red_packet_ack_message, this);
        }
    }

    @Override
    protected void onFindViewById() {
        mTvMessage = (TextView) findViewById(R.id.ease_tv_money_msg);
    }

    @Override
    protected void onSetUpView() {
        // In group chats the current login name decides whether the packet taken was the user's
        // own.
        String userName = EMClient.getInstance().getCurrentUser();
        // Read from money_sender_id. It is the id whose user info fills the someone's-packet text
        // in outgoing group acks.
        String forward_msg_id = message.getStringAttribute("money_sender_id", "");
        String oldStringAttribute = message.getStringAttribute("s_red_packet_id", "");

        if (message.direct() == EMMessage.Direct.SEND) {

            // For outgoing acks the other name comes from money_sender_id in groups and from the
            // message recipient in one-to-one chats.
            if(message.getChatType().equals(EMMessage.ChatType.GroupChat)){

                // 如果是群聊信息
                if(message.getStringAttribute("money_sender_id", "").equals(userName))//那么发给自己的
                {
                    mTvMessage.setText(R.string.money_msg_take_money);
                }else{
                    //否则是别人发的  显示的是你领取了某人的红包
                    mTvMessage.setText(String.format(getResources().getString(R.string.money_msg_take_someone_money), EaseUserUtils.getUserInfo(forward_msg_id)));
                }
            }else{
                //单聊显示的是你领取了对方的红包
                mTvMessage.setText(String.format(getResources().getString(R.string.money_msg_take_someone_money), EaseUserUtils.getUserInfo(message.getTo())));
            }

        }else{
            //从对方进来的 显示是对方领取了红包
            String nicknmae = EaseUserUtils.getUserInfo(oldStringAttribute).toString();
            // For incoming acks the name comes from s_red_packet_id in groups and from the message
            // sender in one-to-one chats. The closing quote is appended to the name before
            // formatting, so it lands right after the name wherever the format places it. The
            // opening quote is prepended to the whole formatted text.
            if(message.getChatType().equals(EMMessage.ChatType.GroupChat))//如果是群聊的话
            {
                mTvMessage.setText("\"" + String.format(getResources().getString(R.string.money_msg_someone_take_money), nicknmae+"\"")) ;
            }else{
                mTvMessage.setText("\"" + String.format(getResources().getString(R.string.money_msg_someone_take_money), EaseUserUtils.getUserInfo(message.getFrom()).toString()+"\""));
            }
        }

    }

    /**
     * Left empty, so unlike the other acknowledgement rows this one does not trigger an adapter
     * refresh.
     */
    @Override
    protected void onUpdateView() {

    }

    @Override
    protected void onBubbleClick() {
    }
}
