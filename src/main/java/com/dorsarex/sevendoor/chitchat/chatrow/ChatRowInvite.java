/*
 * Card row with no picture, a fixed title and the message text with its emoticons turned into
 * images.
 */
package com.dorsarex.sevendoor.chitchat.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;

/**
 * Row of a consultation about a shared listing (sd_chat_type_invitation); a tap opens the listing.
 */
public class ChatRowInvite extends ChatRowCard {

    public ChatRowInvite(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        String body = body();
        // Null and 0 select the hidden-image case of showImage.
        showImage(null, 0);
        titleView.setText("公盘咨询");
        contentView.setText(EaseSmileUtils.getSmiledText(context, body), TextView.BufferType.SPANNABLE);
    }
}
