/*
 * Card row for a shared circle, built from message attributes: the "image" picture, the "title"
 * name, and the "group_desc" description, with the message body as the fallback.
 */
package com.dorsarex.sevendoor.chitchat.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;

/**
 * Row of a shared circle (message type "share"): the circle's picture, name ("title") and description.
 */
public class ChatrowShare extends ChatRowCard {

    public ChatrowShare(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        String body = body();
        // A missing or empty image URL shows the default image, so the picture is never hidden.
        showImage(message.getStringAttribute("image", null), R.mipmap.default_image);
        titleView.setText(message.getStringAttribute("title", ""));
        String desc = message.getStringAttribute("group_desc", null);
        // The body is used only when "group_desc" is absent; an empty description is shown as
        // empty.
        contentView.setText(EaseSmileUtils.getSmiledText(context, desc != null ? desc : body), TextView.BufferType.SPANNABLE);
    }
}
