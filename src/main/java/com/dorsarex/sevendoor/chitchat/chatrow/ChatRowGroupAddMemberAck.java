package com.dorsarex.sevendoor.chitchat.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Centred notice that members joined a circle (sd_chat_type_circle_message with special_message).
 */
public class ChatRowGroupAddMemberAck extends EaseChatRow {
    private TextView noticeView;

    public ChatRowGroupAddMemberAck(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.ease_row_notice, this);
    }

    @Override
    protected void onFindViewById() {
        noticeView = (TextView) findViewById(R.id.tv_notice);
    }

    @Override
    protected void onSetUpView() {
        String body = message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
        noticeView.setText(EaseSmileUtils.getSmiledText(context, body), TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
    }
}
