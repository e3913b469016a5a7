package com.dorsarex.sevendoor.chitchat.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dorsarex.sevendoor.R;
import com.hyphenate.chat.EMMessage;

/**
 * Row of a red packet sent with a request for the phone number (sd_chat_type_nearby_phone); a tap opens the packet.
 */
public class ChatrowNearByRed extends ChatRowCard {

    public ChatrowNearByRed(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        String body = body();
        showImage(null, R.drawable.ease_chat_red_packet_selector);
        titleView.setText(body);
        contentView.setText("看号码抢红包");
    }
}
