/*
 * Shows conversations in a ListView through a private adapter over a list the view owns. init
 * copies the given list in, attaching the adapter on the first call and notifying it on later
 * ones; refresh only redraws. Each row is filled from the EaseEMConversation wrapper and its SDK
 * conversation. The last message's text comes from the optional helper, or from the SDK digest
 * when the helper returns null.
 */
package com.dorsarex.sevendoor.chitchat;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.domain.EaseEMConversation;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The list of conversations: for each the other side's avatar and name, the last message (or the
 * helper's text for it), its time and the unread count.
 */
public class EaseConversationList extends ListView {
    /**
     * A copy owned by this view: changes to the caller's list appear only after init is called
     * again.
     */
    private final List<EaseEMConversation> mConversations = new ArrayList<>();
    private final ConversationAdapter mAdapter = new ConversationAdapter();
    private EaseConversationListHelper mHelper;

    /** Lets the screen give its own text for a conversation's last message (null = the default). */
    public interface EaseConversationListHelper {
        String onSetItemSecondaryText(EMMessage lastMessage);
    }

    public EaseConversationList(Context context) {
        super(context);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows these conversations. */
    public void init(List<EaseEMConversation> conversationList) {
        // The list is replaced, not appended to, so calling init twice with the same list shows
        // each conversation once.
        mConversations.clear();
        mConversations.addAll(conversationList);
        if (getAdapter() == null) {
            setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /** The conversation shown in this row, or null when there is none there. */
    public EaseEMConversation getItem(int position) {
        // Out of range gives null; the adapter's own getItem would throw from ArrayList.get
        // instead.
        if (position < 0 || position >= mConversations.size()) {
            return null;
        }
        return mConversations.get(position);
    }

    public void setConversationListHelper(EaseConversationListHelper helper) {
        mHelper = helper;
    }

    public void refresh() {
        mAdapter.notifyDataSetChanged();
    }

    private static String formatTime(long time) {
        // Today's messages show hours and minutes, older ones month and day without the year; for
        // example, a message from earlier today at 9:05 shows "09:05".
        String pattern = DateUtils.isToday(time) ? "HH:mm" : "MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mConversations.size();
        }

        @Override
        public Object getItem(int position) {
            return mConversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so it changes whenever the list is reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused and every field is set again below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.ease_row_chat_history, parent, false);
            }
            EaseEMConversation item = mConversations.get(position);
            EMConversation conversation = item.getEMConversation();
            ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
            TextView name = (TextView) convertView.findViewById(R.id.name);
            TextView message = (TextView) convertView.findViewById(R.id.message);
            TextView time = (TextView) convertView.findViewById(R.id.time);
            TextView unread = (TextView) convertView.findViewById(R.id.unread_msg_number);

            // With no name, the conversation id is shown.
            name.setText(TextUtils.isEmpty(item.getUsername()) ? conversation.conversationId() : item.getUsername());
            if (!TextUtils.isEmpty(item.getAvatar())) {
                Glide.with(getContext()).load(item.getAvatar()).into(avatar);
            } else {
                avatar.setImageResource(R.mipmap.my_morentouxiang_icon);
            }
            int count = conversation.getUnreadMsgCount();
            // INVISIBLE hides a zero count but keeps its space in the row.
            unread.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
            unread.setText(String.valueOf(count));
            EMMessage last = conversation.getLastMessage();
            if (last != null) {
                // A null from the helper, or no helper, falls back to the SDK digest; a null
                // digest becomes "" before emoji markup is turned into images.
                String text = mHelper == null ? null : mHelper.onSetItemSecondaryText(last);
                if (text == null) {
                    text = EaseCommonUtils.getMessageDigest(last, getContext());
                }
                message.setText(EaseSmileUtils.getSmiledText(getContext(), text == null ? "" : text), TextView.BufferType.SPANNABLE);
                time.setText(formatTime(last.getMsgTime()));
            } else {
                // Cleared because a recycled row would otherwise keep the previous conversation's
                // text.
                message.setText("");
                time.setText("");
            }
            return convertView;
        }
    }
}
