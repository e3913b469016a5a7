package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.chatrow.ChatRowCard;
import com.hyphenate.chat.EMMessage;

/**
 * Row of a red packet (is_redpacket): the greeting, and a tap opens or shows the packet.
 */
public class ChatRowRedPacket extends ChatRowCard {

    public ChatRowRedPacket(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        String body = body();
        showImage(null, R.drawable.ease_chat_red_packet_selector);
        titleView.setText(body);
        contentView.setText("system".equals(message.getStringAttribute("s_type", null)) ? "官方红包" : "领取红包");
    }
}
