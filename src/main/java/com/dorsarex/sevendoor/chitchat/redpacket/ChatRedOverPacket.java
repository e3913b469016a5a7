/*
 * Renders an overdue red packet notice as a chat row. The EaseChatRow base drives the hooks in
 * turn: it inflates the layout, binds four text views, then fills them from the message body and
 * its refund_time and refund_money attributes. For sent messages the row also registers the send
 * callback and maps the send status onto the progress bar and status icon. Refreshing goes through
 * the owning adapter.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.TimeChange;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 过期红包通知
 */

public class ChatRedOverPacket extends EaseChatRow {
    private TextView red_refund_msg;     //正文领取信息
    private TextView red_time;          //结束时间

    private TextView red_refund_money;  // 退款金额
    private TextView red_refund_time;   //退款时间
    public ChatRedOverPacket(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {

        // The layout is inflated only when the message carries is_overdue set to true, and both
        // directions get the same received-style layout.
        if(message.getBooleanAttribute("is_overdue", false)) {
            inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                    R.layout.em_received_red_over_packet : R.layout.em_received_red_over_packet, this);
        }
    }

    @Override
    protected void onFindViewById() {
        red_refund_msg = (TextView) findViewById(R.id.red_refund_msg);
        red_time = (TextView) findViewById(R.id.red_time);
        red_refund_money = (TextView) findViewById(R.id.red_refund_money);
        red_refund_time = (TextView) findViewById(R.id.red_refund_time);
    }

    @Override
    protected void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        // EaseSmileUtils turns emoji codes in the body text into image spans, which is why the
        // text is set with the SPANNABLE buffer type.
        Spannable span = EaseSmileUtils.getSmiledText(context,  txtBody.getMessage());
        red_refund_msg.setText(span, TextView.BufferType.SPANNABLE);
        // refund_time must hold a decimal number string for Long.valueOf. The one value is
        // formatted twice: MM-dd HH:mm for the short header time and the full date and seconds for
        // the refund line.
        String aftertime = message.getStringAttribute("refund_time", "");
        String time = TimeChange.formatUnixTime(Long.valueOf(aftertime), "MM-dd HH:mm");
        String time2 = TimeChange.formatUnixTime(Long.valueOf(aftertime), "yyyy-MM-dd HH:mm:ss");
        red_time.setText(time);
        red_refund_time.setText(time2);
        String money = message.getStringAttribute("refund_money", "");
        // The amount string is shown as stored with the yuan sign appended, and no number parsing
        // happens on it.
        red_refund_money.setText(money+"元");
        handleTextMessage();
    }

    /**
     * Only outgoing messages show send state. CREATE and FAIL show the status icon, INPROGRESS
     * shows the spinner, and SUCCESS hides both; any other status leaves the views unchanged.
     */
    protected void handleTextMessage() {
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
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
        }
    }

    @Override
    protected void onUpdateView() {
        // Redraws the whole list through the adapter rather than this row alone.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {

    }
}
