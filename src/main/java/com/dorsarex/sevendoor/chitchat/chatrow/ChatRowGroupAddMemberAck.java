package com.dorsarex.sevendoor.chitchat.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Centred notice that members joined a circle (sd_chat_type_circle_message with special_message).
 * Drawn as ChatRowDraftAck draws it.
 */
public class ChatRowGroupAddMemberAck extends ChatRowDraftAck {

    public ChatRowGroupAddMemberAck(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
