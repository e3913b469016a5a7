/*
 * Draws a chat row whose status line comes from the caller, not from the message. The constructor
 * stores the statusText string. onSetUpView then fills the title from the system_title attribute,
 * the body from the text message body, and the status view from that stored string.
 */
package com.dorsarex.sevendoor.chitchat.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class CompanyStatus extends EaseChatRow {

    private TextView contentView;
    Context mContext;
    private TextView nameTv;
    private TextView statusTv;
    /**
     * Fixed at construction; a row built with null shows an empty status line.
     */
    private String statusText;

    public CompanyStatus(Context context, EMMessage message, int position, BaseAdapter adapter, String statusText) {
        super(context, message, position, adapter);
        mContext = context;
        this.statusText = statusText;
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.ease_company_refuse, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        nameTv = (TextView) findViewById(R.id.name_tv);
        statusTv = (TextView) findViewById(R.id.status_tv);
    }

    @Override
    public void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        // If system_title is absent, the name view gets null and shows empty text.
        nameTv.setText(message.getStringAttribute("system_title", null));
        contentView.setText(span, TextView.BufferType.SPANNABLE);
        unread_msg_rank.setVisibility(View.INVISIBLE);
        // Set last, after the message-derived fields, from the constructor argument only.
        statusTv.setText(statusText);
    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
    }
}
