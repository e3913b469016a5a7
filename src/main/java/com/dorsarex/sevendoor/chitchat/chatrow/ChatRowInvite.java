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
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Row of a consultation about a shared listing (sd_chat_type_invitation); a tap opens the listing.
 */
public class ChatRowInvite extends EaseChatRow {
    private ImageView imageView;
    private TextView titleView;
    private TextView contentView;

    public ChatRowInvite(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_card : R.layout.ease_row_sent_card, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = (ImageView) findViewById(R.id.card_image);
        titleView = (TextView) findViewById(R.id.card_title);
        contentView = (TextView) findViewById(R.id.card_content);
    }

    @Override
    protected void onSetUpView() {
        String body = message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
        showImage(null, 0);
        titleView.setText("公盘咨询");
        contentView.setText(EaseSmileUtils.getSmiledText(context, body), TextView.BufferType.SPANNABLE);
    }

    private void showImage(String url, int fallback) {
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
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
    }
}
