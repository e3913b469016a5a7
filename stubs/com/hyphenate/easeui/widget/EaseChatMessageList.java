/* Stand-in for the UI kit's (com.hyphenate.easeui) message list: a pull-to-refresh ListView built in
 * code that shows one conversation's loaded messages through EaseMessageAdapter (the screen's own
 * rows from its EaseCustomChatRowProvider, the kit's rows otherwise). setMessageType filters what
 * is shown, as the broadcast screen uses it: 0 all, 1 received voices not yet heard, 2 those marked
 * "is_at", 3 those sent from here. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EaseChatMessageList extends RelativeLayout {
    protected ListView listView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected EaseMessageAdapter messageAdapter;
    protected EMConversation conversation;
    protected String toChatUsername;
    protected int chatType;
    private int messageType;

    public interface MessageListItemClickListener {
        /** True when the tap was handled and the row should do nothing more. */
        boolean onBubbleClick(EMMessage message);

        boolean onResendClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);
    }

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        swipeRefreshLayout.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the conversation with this user or group (chatType 1 single, 2 group, 3 room). */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        this.toChatUsername = toChatUsername;
        this.chatType = chatType;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        messageAdapter = new EaseMessageAdapter(getContext(), conversation, customChatRowProvider);
        messageAdapter.setMessageType(messageType);
        listView.setAdapter(messageAdapter);
        refreshSelectLast();
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            post(r);
        }
    }

    public void refresh() {
        if (messageAdapter == null) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                messageAdapter.refresh();
            }
        });
    }

    /** Refreshes and scrolls to the newest message. */
    public void refreshSelectLast() {
        if (messageAdapter == null) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                messageAdapter.refresh();
                if (messageAdapter.getCount() > 0) {
                    listView.setSelection(messageAdapter.getCount() - 1);
                }
            }
        });
    }

    /** Refreshes and scrolls to a position (used after older messages were loaded). */
    public void refreshSeekTo(final int position) {
        if (messageAdapter == null) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                messageAdapter.refresh();
                listView.setSelection(position);
            }
        });
    }

    public EMMessage getItem(int position) {
        return messageAdapter == null ? null : messageAdapter.getItem(position);
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        if (messageAdapter != null) {
            messageAdapter.setItemClickListener(listener);
        }
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
        if (messageAdapter != null) {
            messageAdapter.setMessageType(messageType);
            refreshSelectLast();
        }
    }

    /** Lets a tapped row stay marked as selected. */
    public void setSupportSelect(boolean supportSelect) {
        listView.setChoiceMode(supportSelect ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_NONE);
    }
}
