/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): one conversation kept on this
 * device: its messages in time order, unread counts, paging, removal. All of them stay in memory, so
 * getAllMessages() holds every message and loadMoreMsgFromDB() adds only what is not yet shown. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String id;
    private final EMConversationType type;
    /** Every message of the conversation, oldest first. */
    private final List<EMMessage> stored = new ArrayList<EMMessage>();
    /** Index in stored of the first message handed out by getAllMessages (the loaded window). */
    private int loadedFrom;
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

    /** The loaded messages, oldest first (a copy). */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(stored.subList(loadedFrom, stored.size()));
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

    public synchronized void markMessageAsRead(String msgId) {
        EMMessage m = find(msgId);
        if (m != null) {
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
     * Loads up to pageSize messages older than startMsgId (or the newest ones when startMsgId is
     * null or unknown) that are not loaded yet, and returns them oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = indexOf(startMsgId);
        if (end < 0) {
            end = stored.size();
        }
        end = Math.min(end, loadedFrom);
        int start = Math.max(0, end - Math.max(pageSize, 0));
        List<EMMessage> page = new ArrayList<EMMessage>(stored.subList(start, end));
        loadedFrom = Math.min(loadedFrom, start);
        return page;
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
        if (i < loadedFrom) {
            loadedFrom++;
        }
        return true;
    }

    /** Adds a message at the end (sent, received or saved now). */
    public synchronized boolean appendMessage(EMMessage msg) {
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
            if (i < loadedFrom) {
                loadedFrom--;
            }
        }
    }

    /** Empties the conversation. */
    public synchronized boolean clearAllMessages() {
        stored.clear();
        loadedFrom = 0;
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
