/*
 * Shows a group-exit notice as a text row within the EaseChatRow lifecycle. Inflation depends on
 * the em_exit_group_chatmessage attribute, and the body text is rendered with emoji spans. It uses
 * the same layout and text view id as the withdrawal acknowledgement row.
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

public class ChatRowQuitAck extends EaseChatRow {
    private TextView mTvMessage;   //正文
    public ChatRowQuitAck(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        // Nothing is inflated unless the attribute is true, and senders and receivers get the same
        // layout.
        if(message.getBooleanAttribute("em_exit_group_chatmessage", false)) {
            inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.em_row_chehui_ack_message : R.layout.em_row_chehui_ack_message, this);
        }
    }

    @Override
    protected void onFindViewById() {
        mTvMessage = (TextView) findViewById(R.id.text_chehui);
    }

    @Override
    protected void onSetUpView() {
        // The message body must be an EMTextMessageBody for this cast to hold.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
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
