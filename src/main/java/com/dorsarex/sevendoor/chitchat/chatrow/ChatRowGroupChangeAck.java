package com.dorsarex.sevendoor.chitchat.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Centred notice that a circle's owner changed (sd_chat_type_circle_change_mg with special_message).
 * Drawn as ChatRowDraftAck draws it.
 */
public class ChatRowGroupChangeAck extends ChatRowDraftAck {

    public ChatRowGroupChangeAck(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
