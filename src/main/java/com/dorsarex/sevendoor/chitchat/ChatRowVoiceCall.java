package com.dorsarex.sevendoor.chitchat;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dorsarex.sevendoor.chitchat.chatrow.ChatRowCard;
import com.hyphenate.chat.EMMessage;

/**
 * Row of a voice or video call record (is_voice_call / is_video_call): what happened on the call.
 */
public class ChatRowVoiceCall extends ChatRowCard {

    public ChatRowVoiceCall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        String body = body();
        showImage(null, 0);
        titleView.setText(message.getBooleanAttribute("is_video_call", false) ? "视频通话" : "语音通话");
        contentView.setText(body);
    }
}
