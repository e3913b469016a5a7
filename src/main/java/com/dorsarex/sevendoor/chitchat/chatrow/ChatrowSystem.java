package com.dorsarex.sevendoor.chitchat.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;

/**
 * Row of a system template message: its title ("system_title", or "系统消息") and text; a tap opens what it is about.
 */
public class ChatrowSystem extends ChatRowCard {

    public ChatrowSystem(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        String body = body();
        showImage(null, 0);
        String title = message.getStringAttribute("system_title", null);
        titleView.setText(TextUtils.isEmpty(title) ? "系统消息" : title);
        contentView.setText(EaseSmileUtils.getSmiledText(context, body), TextView.BufferType.SPANNABLE);
    }
}
