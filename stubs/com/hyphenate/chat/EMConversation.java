/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): one conversation kept on this
 * device: its messages in time order, unread counts, removal. All messages stay in memory, so
 * getAllMessages() already holds every one and loadMoreMsgFromDB() finds none left to load. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String id;
    private final EMConversationType type;
    /** Every message of the conversation, oldest first. */
    private final List<EMMessage> stored = new ArrayList<EMMessage>();
    private String extField = "";

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    /** The messages, oldest first (a copy). */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(stored);
    }

    public synchronized int getAllMsgCount() {
        return stored.size();
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : stored) {
            if (m.isUnread() && m.direct() == EMMessage.Direct.RECEIVE) {
                n++;
            }
        }
        return n;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : stored) {
            m.setUnread(false);
        }
    }

    public synchronized EMMessage getLastMessage() {
        return stored.isEmpty() ? null : stored.get(stored.size() - 1);
    }

    public synchronized EMMessage getMessage(String msgId, boolean markAsRead) {
        EMMessage m = find(msgId);
        if (m != null && markAsRead) {
            m.setUnread(false);
        }
        return m;
    }

    /**
     * The older messages before startMsgId that were not loaded yet: none, since every stored
     * message is already in getAllMessages().
     */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        return new ArrayList<EMMessage>();
    }

    /** Adds a message in time order (used for messages from the past). */
    public synchronized boolean insertMessage(EMMessage msg) {
        if (find(msg.getMsgId()) != null) {
            return false;
        }
        int i = stored.size();
        while (i > 0 && stored.get(i - 1).getMsgTime() > msg.getMsgTime()) {
            i--;
        }
        stored.add(i, msg);
        return true;
    }

    /** Adds a message at the end (sent, received or saved now). */
    synchronized boolean appendMessage(EMMessage msg) {
        int i = indexOf(msg.getMsgId());
        if (i >= 0) {
            stored.set(i, msg);
            return false;
        }
        stored.add(msg);
        return true;
    }

    synchronized boolean updateMessage(EMMessage msg) {
        int i = indexOf(msg.getMsgId());
        if (i < 0) {
            return false;
        }
        stored.set(i, msg);
        return true;
    }

    public synchronized void removeMessage(String msgId) {
        int i = indexOf(msgId);
        if (i >= 0) {
            stored.remove(i);
        }
    }

    /** Empties the conversation. */
    public synchronized boolean clearAllMessages() {
        stored.clear();
        return true;
    }

    synchronized EMMessage find(String msgId) {
        int i = indexOf(msgId);
        return i < 0 ? null : stored.get(i);
    }

    private int indexOf(String msgId) {
        if (msgId == null) {
            return -1;
        }
        for (int i = stored.size() - 1; i >= 0; i--) {
            if (msgId.equals(stored.get(i).getMsgId())) {
                return i;
            }
        }
        return -1;
    }
}
