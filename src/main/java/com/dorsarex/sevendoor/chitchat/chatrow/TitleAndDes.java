/*
 * Draws a chat row with an optional title above a text description. The body text is converted
 * with EaseSmileUtils, and the title comes from the system_title attribute. The title view is
 * shown only when that attribute is non-empty, and the inherited unread marker is hidden.
 */
package com.dorsarex.sevendoor.chitchat.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class TitleAndDes extends EaseChatRow {
    private TextView contentView;
    private TextView tv_chatcontent_system_title;
    public TitleAndDes(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.ease_row_title_and_des
                , this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        tv_chatcontent_system_title = (TextView) findViewById(R.id.tv_chatcontent_system_title);

    }

    @Override
    public void onSetUpView() {
        // The cast assumes a text body; other body types throw ClassCastException.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        contentView.setText(span, TextView.BufferType.SPANNABLE);
        // A missing attribute gives null here, which shows as empty text before the visibility
        // check below.
        tv_chatcontent_system_title.setText(message.getStringAttribute("system_title",null));
        // Both branches set visibility explicitly, so each onSetUpView call leaves the title
        // matching the current message. GONE removes the title's space, so an untitled row has no
        // blank gap.
        if(!TextUtil.isEmpty(message.getStringAttribute("system_title",null))){
            tv_chatcontent_system_title.setVisibility(VISIBLE);
        }else{
            tv_chatcontent_system_title.setVisibility(GONE);
        }

        // INVISIBLE keeps the marker's space, unlike the title's GONE above.
        unread_msg_rank.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onUpdateView() {
        // Any update redraws every row through the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
    }


}
