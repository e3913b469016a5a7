/*
 * Connects the red packet screens to the Hyphenate chat SDK. A fragment first starts the send
 * screen for its chat type, and the Intent that screen returns is turned by createRPMessage into a
 * text message carrying red-packet attributes. Opening a packet shows a popup window. When a
 * packet is claimed, sendRedPacketAckMessage sends a CMD message to the packet's sender and stores
 * a local notice once delivery succeeds. On the receiving device, the two receive methods turn
 * incoming acknowledgements into stored notices. The class holds no state of its own; every step
 * goes through the EMClient singleton.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.dorsarex.sevendoor.chitchat.redpacket.pop.PopWindowOpenRedPacket;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;

import java.util.UUID;

public class RedPacketUtil {


    /**
     * chatType 1 opens the single-chat send screen and 2 opens the group one; any other value
     * starts nothing, so no result will arrive. The chosen screen's result returns to the fragment
     * under REQUEST_CODE_RP.
     */
    public static void startRedPacketActivityForResult(Fragment fragment, int chatType, String toChatusername, int REQUEST_CODE_RP) {
        if (chatType == 1) {
            // single chat red packet
            Intent intent = new Intent(fragment.getContext(), SendSingleRedActivity.class);
            intent.putExtra("toChatUsername", toChatusername);
            fragment.startActivityForResult(intent, REQUEST_CODE_RP);
        } else if (chatType == 2) {
            // group chat red packet
            Intent intent = new Intent(fragment.getContext(), SendGroupRedActivity.class);
            intent.putExtra("toChatUsername", toChatusername);
            fragment.startActivityForResult(intent, REQUEST_CODE_RP);
        }
    }


    /**
     * Expects the Intent returned by a send screen. The greeting becomes the visible message text,
     * and the packet's id, type, kind and sender travel as attributes.
     */
    public static EMMessage createRPMessage(Context context, Intent data, String toChatUsername) {
        String redpacketGreeting = data.getStringExtra("money_greeting"); // 获取祝福语
        String redpacketID = data.getStringExtra("ID");//红包id

        String redpacketId = data.getStringExtra("s_red_packet_id"); // 获取红包id
        String type = data.getStringExtra("s_type"); // 获取消息类型
        String redtype = data.getStringExtra("red_type");
        String from_who = data.getStringExtra("from_who");// 发红包的人
        EMMessage message;

        message = EMMessage.createTxtSendMessage(redpacketGreeting, toChatUsername);

        // A missing chatType extra counts as 1, which means single chat. A value other than 1 or 2
        // leaves the chat type as createTxtSendMessage set it.
        if (data.getIntExtra("chatType", 1) == 1) {
            message.setChatType(EMMessage.ChatType.Chat);

        } else if (data.getIntExtra("chatType", 1) == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);

        }


        // The "is_redpacket" flag is set true on every message this method builds.
        message.setAttribute("is_redpacket", true);
        message.setAttribute("from_who", from_who);
        message.setAttribute("s_type", type);
        message.setAttribute("s_red_packet_id", redpacketId);
        message.setAttribute("red_type", redtype);
        return message;
    }

    /**
     * open red packet
     * @param conversationId conversationId
     * @param message 当前消息
     */
    public static void openRedPacket(final FragmentActivity context, int chatType, EMMessage message, String conversationId, final EaseChatMessageList messageList, String redpacketType, String redpacketId, String from_who, String color) {

        // The activity serves as both context arguments and also supplies the window that the
        // popup attaches to.
        PopWindowOpenRedPacket dialog = new PopWindowOpenRedPacket(context, context, context.getWindow(), message, redpacketType, redpacketId, from_who, color) ;
        dialog.showPopupWindow();
    }




    /**
     * Sent to the packet sender after someone claims a packet. The CMD message goes as a single
     * chat addressed to moneySenderId, and the receiving side's receiveRedPacketAckMessage reads
     * the same attribute keys.
     */
    public static void sendRedPacketAckMessage(final EMMessage message, final String moneySenderId, final String moneySender, final String redpacketID, final String moneyReceiver, final EMCallBack callBack) {
        //create a CMD Message
        final EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setChatType(EMMessage.ChatType.Chat);

        String action = "refresh_group_money_action";
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
        cmdMsg.addBody(cmdBody);
        cmdMsg.setTo(moneySenderId);
        cmdMsg.setAttribute("sd_red_type", true); // 消息类型
        cmdMsg.setAttribute("money_sender", moneySender); //发送红包的人的名字
        cmdMsg.setAttribute("money_receiver", moneyReceiver);//领取红包的人的名字
        cmdMsg.setAttribute("money_sender_id", moneySenderId);//发送红包的人的环信id
        cmdMsg.setAttribute("s_red_packet_id", redpacketID);
        // Records the original packet message's recipient, which is the group for a group packet,
        // so the sender's device can file its notice in that conversation.
        cmdMsg.setAttribute("money_from_group_id", message.getTo());


        // The local notice depends on delivery. On error nothing is saved and callBack receives the
        // error; progress is ignored.
        cmdMsg.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // The local notice goes into the conversation of the original message's recipient
                // and shows the original sender as its author. Its fresh UUID keeps it from
                // clashing with the CMD message's id, and it reuses the CMD's timestamp.
                EMMessage redPacketAckMessage = EMMessage.createTxtSendMessage("content", message.getTo());

                redPacketAckMessage.setChatType(EMMessage.ChatType.GroupChat);
                redPacketAckMessage.setFrom(message.getFrom());
                redPacketAckMessage.setTo(message.getTo());
                redPacketAckMessage.setMsgId(UUID.randomUUID().toString());
                redPacketAckMessage.setMsgTime(cmdMsg.getMsgTime());
                redPacketAckMessage.setUnread(false);
                redPacketAckMessage.setDirection(EMMessage.Direct.SEND);
                redPacketAckMessage.setAttribute("sd_red_type", true); // 消息类型
                redPacketAckMessage.setAttribute("money_sender", moneySender); //发送红包的人的名字
                redPacketAckMessage.setAttribute("money_receiver", moneyReceiver);//领取红包的人的名字
                redPacketAckMessage.setAttribute("money_sender_id", moneySenderId);//发送红包的人的环信id

                EMClient.getInstance().chatManager().saveMessage(redPacketAckMessage);
                // callBack must be non-null, and it hears of success only after the notice is
                // saved.
                callBack.onSuccess();
            }

            @Override
            public void onError(int code, String error) {
                callBack.onError(code, error);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
        // The status callback is attached above, before this call, so the delivery outcome reaches
        // it.
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
    }


    /**
     * Handles an incoming acknowledgement CMD message. Missing attributes read as empty strings.
     */
    public static void receiveRedPacketAckMessage(EMMessage message) {

        String moneySender = message.getStringAttribute("money_sender", "");
        String moneyReceiver = message.getStringAttribute("money_receiver", "");
        String moneySenderId = message.getStringAttribute("money_sender_id", "");
        String redpacketId = message.getStringAttribute("s_red_packet_id", "");
        String moneyFromGroupId = message.getStringAttribute("money_from_group_id", "");

        // A notice is stored only on the packet sender's own device, and only when someone else
        // claimed the packet. For example, if bob claims alice's packet, the message comes from
        // bob and alice is the current user, so a notice is saved; if alice claims her own,
        // nothing is saved.
        if (EMClient.getInstance().getCurrentUser().equals(moneySenderId)
                && !moneySenderId.equals(message.getFrom())) {
            EMMessage redPacketAckMessage = EMMessage.createTxtSendMessage("content", moneyFromGroupId);

            redPacketAckMessage.setChatType(EMMessage.ChatType.GroupChat);
            redPacketAckMessage.setFrom(message.getFrom());
            // An ack with no group id falls back to the ack's own recipient as the conversation.
            if (TextUtils.isEmpty(moneyFromGroupId)) {
                redPacketAckMessage.setTo(message.getTo());
            } else {
                redPacketAckMessage.setTo(moneyFromGroupId);
            }
            redPacketAckMessage.setMsgId(UUID.randomUUID().toString());
            redPacketAckMessage.setMsgTime(message.getMsgTime());
            // Stored as an incoming, already-read message; nothing is sent over the network.
            redPacketAckMessage.setDirection(EMMessage.Direct.RECEIVE);
            redPacketAckMessage.setUnread(false);
            redPacketAckMessage.setAttribute("sd_red_type", true); // 消息类型
            redPacketAckMessage.setAttribute("money_sender", moneySender); //发送红包的人的名字
            redPacketAckMessage.setAttribute("money_receiver", moneyReceiver);//领取红包的人的名字
            redPacketAckMessage.setAttribute("money_sender_id", moneySenderId);//发送红包的人的环信id
            redPacketAckMessage.setAttribute("s_red_packet_id", redpacketId);/// 红包id

            EMClient.getInstance().chatManager().saveMessage(redPacketAckMessage);

        }
    }



    /**
     * Single-chat version of the acknowledgement. Unlike the group case, it saves a notice without
     * checking who the current user is.
     */
    public static void receiveChatRedPacketAckMessage(EMMessage message) {

        String moneyReceiver = message.getStringAttribute("money_receiver", "");
        String moneySender = message.getStringAttribute("money_sender", "");
        String fromID = EMClient.getInstance().getCurrentUser();

        // The recipient given here is replaced by the setTo call below with the incoming message's
        // own recipient.
        EMMessage redPacketAckMessage = EMMessage.createTxtSendMessage("content", message.getFrom());

        redPacketAckMessage.setChatType(EMMessage.ChatType.Chat);
        redPacketAckMessage.setFrom(message.getFrom());
        redPacketAckMessage.setTo(message.getTo());
        redPacketAckMessage.setMsgId(UUID.randomUUID().toString());
        redPacketAckMessage.setMsgTime(message.getMsgTime());
        redPacketAckMessage.setDirection(EMMessage.Direct.RECEIVE);
        redPacketAckMessage.setUnread(false);
        redPacketAckMessage.setAttribute("sd_red_type", true); // 消息类型
        redPacketAckMessage.setAttribute("money_receiver", moneyReceiver); //领取红包的人的名字
        redPacketAckMessage.setAttribute("money_sender", moneySender);//发紅包的人的名字

        EMClient.getInstance().chatManager().saveMessage(redPacketAckMessage);
    }
}
