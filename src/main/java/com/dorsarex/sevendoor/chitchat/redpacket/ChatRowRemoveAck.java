/*
 * Shows a message-withdrawn acknowledgement as text with emoji spans, within the EaseChatRow
 * lifecycle. Unlike the group-exit row, it inflates its layout unconditionally for both
 * directions.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Context;
import android.text.Spannable;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatRowRemoveAck extends EaseChatRow {
    private TextView mTvMessage;   //正文

    public ChatRowRemoveAck(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        // Uses the same em_row_chehui_ack_message layout and text_chehui view as the group-exit
        // row.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.em_row_chehui_ack_message : R.layout.em_row_chehui_ack_message, this);

    }

    @Override
    protected void onFindViewById() {
        mTvMessage = (TextView) findViewById(R.id.text_chehui);
    }

    @Override
    protected void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        // Emoji codes in the body become image spans, so the body must be a text message body.
        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        mTvMessage.setText(span, TextView.BufferType.SPANNABLE);

    }

    @Override
    protected void onUpdateView() {
        // Refreshes the whole list through the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
    }
}
