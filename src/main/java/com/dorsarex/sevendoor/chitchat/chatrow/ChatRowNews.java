/*
 * Card row filled from message attributes: the "image" picture with a default image, the
 * "new_title" title, and the "content" text, falling back to the message body.
 */
package com.dorsarex.sevendoor.chitchat.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;

/**
 * Row of a shared headline or listing (types "share_new", "share_find"): its picture, title ("new_title") and text ("content").
 */
public class ChatRowNews extends ChatRowCard {

    public ChatRowNews(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        String body = body();
        // A missing or empty "image" attribute shows R.mipmap.default_image instead of hiding the
        // picture.
        showImage(message.getStringAttribute("image", null), R.mipmap.default_image);
        titleView.setText(message.getStringAttribute("new_title", ""));
        String content = message.getStringAttribute("content", null);
        // The "content" attribute wins whenever it exists, even if empty; only its absence uses
        // the text body.
        contentView.setText(EaseSmileUtils.getSmiledText(context, content != null ? content : body), TextView.BufferType.SPANNABLE);
    }
}
