/* Stand-in for the UI kit's (com.hyphenate.easeui) message adapter: the rows of one conversation's
 * loaded messages. Custom rows keep the provider's type numbers (1..n); the kit's own row
 * (EaseChatRowDefault) is type 0 for received messages and n+1 for sent ones. */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowDefault;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageAdapter extends BaseAdapter {
    private final Context context;
    private final EMConversation conversation;
    private final EaseCustomChatRowProvider provider;
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;
    private List<EMMessage> messages = new ArrayList<EMMessage>();
    private int messageType;

    public EaseMessageAdapter(Context context, EMConversation conversation, EaseCustomChatRowProvider provider) {
        this.context = context;
        this.conversation = conversation;
        this.provider = provider;
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    private boolean shown(EMMessage m) {
        switch (messageType) {
            case 1:
                return m.direct() == EMMessage.Direct.RECEIVE && m.getType() == EMMessage.Type.VOICE && !m.isListened();
            case 2:
                return m.getBooleanAttribute("is_at", false);
            case 3:
                return m.direct() == EMMessage.Direct.SEND;
            default:
                return true;
        }
    }

    /** Reloads the conversation's messages and redraws. */
    public void refresh() {
        List<EMMessage> list = new ArrayList<EMMessage>();
        for (EMMessage m : conversation.getAllMessages()) {
            if (shown(m)) {
                list.add(m);
            }
        }
        messages = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int customCount() {
        return provider == null ? 0 : Math.max(provider.getCustomChatRowTypeCount(), 0);
    }

    /**
     * Unlike the kit's adapter, which gives each message kind (text, image, voice and so on) its
     * own sent and received row types and views, this stub draws every non-custom message with one
     * default row, told apart only by direction: received is 0, sent is one past the custom types,
     * so three custom types give 0..4 and a count of 5.
     */
    @Override
    public int getViewTypeCount() {
        return customCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage m = getItem(position);
        int t = provider == null ? 0 : provider.getCustomChatRowType(m);
        if (t > 0 && t <= customCount()) {
            return t;
        }
        return m.direct() == EMMessage.Direct.SEND ? customCount() + 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRow row = null;
        if (convertView instanceof EaseChatRow) {
            row = (EaseChatRow) convertView;
        } else {
            int type = getItemViewType(position);
            if (provider != null && type > 0 && type <= customCount()) {
                row = provider.getCustomChatRow(message, position, this);
            }
            if (row == null) {
                row = new EaseChatRowDefault(context, message, position, this);
            }
        }
        row.setUpView(message, position, itemClickListener);
        return row;
    }
}
