package com.dorsarex.sevendoor.chitchat.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Centred notice of a review, confirmation, flow or authorisation message; a tap opens the partner app.
 * Drawn as ChatRowDraftAck draws it.
 */
public class ChatrowOneSystem extends ChatRowDraftAck {

    public ChatrowOneSystem(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
