/*
 * Base row for card-shaped chat messages: it picks the received or sent card layout, finds the
 * image, title and content views, and leaves onSetUpView to subclasses, which fill the views
 * through body() and showImage. Status updates redraw the whole list through the adapter, and
 * bubble taps do nothing at this level.
 */
package com.dorsarex.sevendoor.chitchat.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Row drawn as a card (picture, title, text); each kind (here, ChatRowVoiceCall, ChatRowRedPacket)
 * fills it in onSetUpView.
 */
public abstract class ChatRowCard extends EaseChatRow {
    protected ImageView imageView;
    protected TextView titleView;
    protected TextView contentView;

    public ChatRowCard(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        // The message's direction picks the mirrored layout; every direction other than RECEIVE
        // uses the sent card.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_card : R.layout.ease_row_sent_card, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = (ImageView) findViewById(R.id.card_image);
        titleView = (TextView) findViewById(R.id.card_title);
        contentView = (TextView) findViewById(R.id.card_content);
    }

    /** The message's text, or "" when it has no text body. */
    protected String body() {
        // Card subclasses that show this text need it to be non-null.
        return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
    }

    protected void showImage(String url, int fallback) {
        // A URL loads through Glide, a non-zero fallback resource is shown when the URL is empty,
        // and with neither the image view is hidden.
        if (!TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).into(imageView);
        } else if (fallback != 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(fallback);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onUpdateView() {
        // Any status change redraws the whole list, not just this row.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
    }
}
