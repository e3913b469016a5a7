/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): the conversations and
 * messages kept on this device, each user's apart: EMClient's login shows the user's own (those of a
 * user who logs in again come back); what arrived while nobody was logged in goes to the next user
 * who logs in. Sending stores the message and reports success (status SUCCESS, EMCallBack.onSuccess
 * on the main thread); command messages are not stored. receiveMessages() is
 * how messages from elsewhere (a test, a stand-in server) arrive: they are stored and the
 * EMMessageListeners hear them. Recall removes a message; delete empties a conversation. */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** Each user's conversations; "" holds those that arrived while nobody was logged in. */
    private final Map<String, Map<String, EMConversation>> byUser = new HashMap<String, Map<String, EMConversation>>();
    private Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<EMMessageListener>();
    private Handler mainHandler;

    EMChatManager() {
        byUser.put("", conversations);
    }

    /** EMClient's login ("" at logout): the user's own conversations are the ones kept from now on;
     * at a login, those that arrived while nobody was logged in join his. */
    synchronized void switchUser(String user) {
        Map<String, EMConversation> waiting = byUser.get("");
        conversations = byUser.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<String, EMConversation>();
            byUser.put(user, conversations);
        }
        if (conversations == waiting) {
            return;
        }
        for (EMConversation c : waiting.values()) {
            EMConversation mine = conversations.get(c.conversationId());
            if (mine == null) {
                conversations.put(c.conversationId(), c);
            } else {
                for (EMMessage m : c.getAllMessages()) {
                    mine.appendMessage(m);
                }
            }
        }
        waiting.clear();
    }

    private void onMain(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    private static EMConversation.EMConversationType typeOf(EMMessage msg) {
        switch (msg.getChatType()) {
            case GroupChat:
                return EMConversation.EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }

    private synchronized EMConversation conversationOf(EMMessage msg) {
        return getConversation(msg.conversationId(), typeOf(msg), true);
    }

    // ---- conversations ----

    /** The conversation with this id, or null when there is none. */
    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation c = conversations.get(id);
        if (c == null && createIfNotExists && id != null) {
            c = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
            conversations.put(id, c);
        }
        return c;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<String, EMConversation>(conversations);
    }

    public synchronized List<EMConversation> getConversationsByType(EMConversation.EMConversationType type) {
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (EMConversation c : conversations.values()) {
            if (c.getType() == type) {
                list.add(c);
            }
        }
        return list;
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation c = conversations.remove(id);
        if (c != null && deleteMessages) {
            c.clearAllMessages();
        }
        return c != null;
    }

    public synchronized int getUnreadMessageCount() {
        int n = 0;
        for (EMConversation c : conversations.values()) {
            n += c.getUnreadMsgCount();
        }
        return n;
    }

    // ---- messages ----

    public void sendMessage(final EMMessage msg) {
        msg.setDirection(EMMessage.Direct.SEND);
        if (msg.getFrom() == null) {
            msg.setFrom(EMClient.getInstance().getCurrentUser());
        }
        final EMCallBack cb = msg.messageStatusCallBack;
        if (msg.getTo() == null || msg.getTo().length() == 0) {
            msg.setStatus(EMMessage.Status.FAIL);
            if (cb != null) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        cb.onError(208, "no receiver");
                    }
                });
            }
            return;
        }
        msg.setStatus(EMMessage.Status.INPROGRESS);
        if (msg.getType() != EMMessage.Type.CMD) {
            conversationOf(msg).appendMessage(msg);
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                msg.progress = 100;
                msg.setStatus(EMMessage.Status.SUCCESS);
                msg.setDelivered(true);
                // read now: callers may set the callback just after sendMessage, as the SDK allows
                EMCallBack sent = msg.messageStatusCallBack;
                if (sent != null) {
                    sent.onProgress(100, "sent");
                    sent.onSuccess();
                }
            }
        });
    }

    /** Stores a message on this device without sending it. */
    public void saveMessage(EMMessage msg) {
        if (msg.getType() == EMMessage.Type.CMD) {
            return;
        }
        conversationOf(msg).appendMessage(msg);
    }

    public boolean updateMessage(EMMessage msg) {
        EMConversation c = getConversation(msg.conversationId());
        return c != null && c.updateMessage(msg);
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation c : getAllConversations().values()) {
            EMMessage m = c.find(msgId);
            if (m != null) {
                return m;
            }
        }
        return null;
    }

    /** Takes back a sent message: it is removed from its conversation. */
    public void recallMessage(EMMessage msg) throws HyphenateException {
        if (msg == null || msg.direct() != EMMessage.Direct.SEND) {
            throw new HyphenateException(500, "only a message sent from this device can be recalled");
        }
        EMConversation c = getConversation(msg.conversationId());
        if (c == null || c.find(msg.getMsgId()) == null) {
            throw new HyphenateException(500, "message not found");
        }
        c.removeMessage(msg.getMsgId());
    }

    /** Marks a received message as read and acknowledged. */
    public void ackMessageRead(String to, String msgId) throws HyphenateException {
        EMConversation c = getConversation(to);
        EMMessage m = c == null ? null : c.find(msgId);
        if (m == null) {
            throw new HyphenateException(500, "message not found");
        }
        m.setAcked(true);
        m.setUnread(false);
    }

    /**
     * Messages arriving from elsewhere: each is marked received and unread, stored in its
     * conversation (command messages are not stored), and the listeners hear them.
     */
    public void receiveMessages(List<EMMessage> messages) {
        List<EMMessage> normal = new ArrayList<EMMessage>();
        List<EMMessage> cmds = new ArrayList<EMMessage>();
        for (EMMessage m : messages) {
            m.setDirection(EMMessage.Direct.RECEIVE);
            m.setStatus(EMMessage.Status.SUCCESS);
            if (m.getTo() == null) {
                m.setTo(EMClient.getInstance().getCurrentUser());
            }
            if (m.getType() == EMMessage.Type.CMD) {
                cmds.add(m);
            } else {
                m.setUnread(true);
                conversationOf(m).appendMessage(m);
                normal.add(m);
            }
        }
        for (EMMessageListener l : listeners) {
            if (!normal.isEmpty()) {
                l.onMessageReceived(Collections.unmodifiableList(normal));
            }
            if (!cmds.isEmpty()) {
                l.onCmdMessageReceived(Collections.unmodifiableList(cmds));
            }
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Copies remoteUrl (http(s) or file URL) to localPath on a worker thread, reporting progress. */
    public void downloadFile(final String remoteUrl, final String localPath, final Map<String, String> headers, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = remoteUrl.contains("://") ? new URL(remoteUrl) : new File(remoteUrl).toURI().toURL();
                    URLConnection conn = url.openConnection();
                    if (headers != null) {
                        for (Map.Entry<String, String> e : headers.entrySet()) {
                            conn.setRequestProperty(e.getKey(), e.getValue());
                        }
                    }
                    long total = conn.getContentLengthLong();
                    File out = new File(localPath);
                    if (out.getParentFile() != null) {
                        out.getParentFile().mkdirs();
                    }
                    InputStream in = conn.getInputStream();
                    OutputStream os = new FileOutputStream(out);
                    try {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            os.write(buf, 0, n);
                            done += n;
                            if (total > 0 && callback != null) {
                                callback.onProgress((int) (done * 100 / total), "");
                            }
                        }
                    } finally {
                        os.close();
                        in.close();
                    }
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onError(400, String.valueOf(e.getMessage()));
                    }
                }
            }
        }, "em-download").start();
    }
}
