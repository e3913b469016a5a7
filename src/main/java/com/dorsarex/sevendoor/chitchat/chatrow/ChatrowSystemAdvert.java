/*
 * Draws a chat row for a text message that carries a system title. Both sending and receiving
 * messages use the received-side layout. onSetUpView reads the views that onFindViewById stores,
 * so it must run after onFindViewById. handleTextMessage covers the two directions: for a sent
 * message it switches the progress and status indicators by send state, and for a received
 * one-to-one message it acknowledges the read.
 */
package com.dorsarex.sevendoor.chitchat.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;

public class ChatrowSystemAdvert extends EaseChatRow {

    private TextView contentView;
    private TextView tv_chatcontent_system_title;

    public ChatrowSystemAdvert(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        // Both directions use the received layout
        inflater.inflate(R.layout.ease_row_received_system_advert, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        tv_chatcontent_system_title = (TextView) findViewById(R.id.tv_chatcontent_system_title);

    }

    @Override
    public void onSetUpView() {
        // The cast assumes a text body; a message with any other body type throws
        // ClassCastException here.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        // EaseSmileUtils turns the raw text into a Spannable, which is why the text is set with
        // the SPANNABLE buffer type.
        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        contentView.setText(span, TextView.BufferType.SPANNABLE);
        // If the system_title attribute is missing, the default is null and the TextView shows
        // empty text.
        tv_chatcontent_system_title.setText(message.getStringAttribute("system_title",null));
        // INVISIBLE hides the inherited unread marker but keeps its space in the layout.
        unread_msg_rank.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
    }


    /**
     * Only sent messages touch progressBar and statusView; received messages only take the
     * read-ack branch.
     */
    protected void handleTextMessage() {
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
            // CREATE and FAIL show the status icon, INPROGRESS shows only the spinner, and SUCCESS
            // hides both.
            switch (message.status()) {
                case CREATE:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    break;
                case FAIL:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS:
                    progressBar.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        } else {
            // Acks at most once per message (guarded by isAcked) and only in one-to-one chats, so
            // group messages are skipped.
            if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    // A failed ack is only printed, and the row keeps working as before.
                    e.printStackTrace();
                }
            }
        }

    }

}
