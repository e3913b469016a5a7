/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): one chat message: who from and
 * to, time, direction, send status, read flags, a body and typed extension attributes. Messages are
 * kept on this device by EMChatManager/EMConversation. */
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps a whole chat message in plain Java fields. The private constructor fills the sender of an
 * outgoing message, or the recipient and unread flag of an incoming one, from the current user,
 * and the create...SendMessage factories add a body and a recipient. The typed attribute getters
 * also accept values stored as text ("1" or "true" gives true) and throw HyphenateException with
 * code 404 for a missing key or 400 for a value they cannot convert. Parceling writes the four
 * read flags as bits 1, 2, 4 and 8 and tags each attribute with a one-letter type, then rebuilds
 * the body from its class's simple name.
 */
public class EMMessage implements Parcelable {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private final Type type;
    private ChatType chatType = ChatType.Chat;
    private Direct direct;
    private Status status = Status.CREATE;
    private String msgId = UUID.randomUUID().toString();
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private long localTime = msgTime;
    private EMMessageBody body;
    private final Map<String, Object> attributes = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
    private boolean unread;
    private boolean acked;
    private boolean delivered;
    private boolean listened;
    public int progress;
    EMCallBack messageStatusCallBack;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        String me = EMClient.getInstance().getCurrentUser();
        if (direct == Direct.SEND) {
            from = me;
        } else {
            to = me;
            unread = true;
        }
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND);
    }

    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage m = createSendMessage(Type.TXT);
        m.addBody(new EMTextMessageBody(content));
        m.setTo(username);
        return m;
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        EMMessage m = createSendMessage(Type.IMAGE);
        EMImageMessageBody body = new EMImageMessageBody(new File(imagePath));
        body.sendOriginalImage = sendOriginalImage;
        m.addBody(body);
        m.setTo(username);
        return m;
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        EMMessage m = createSendMessage(Type.VOICE);
        m.addBody(new EMVoiceMessageBody(new File(filePath), timeLength));
        m.setTo(username);
        return m;
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String username) {
        EMMessage m = createSendMessage(Type.VIDEO);
        m.addBody(new EMVideoMessageBody(videoPath, thumbPath, timeLength));
        m.setTo(username);
        return m;
    }

    public static EMMessage createFileSendMessage(String filePath, String username) {
        EMMessage m = createSendMessage(Type.FILE);
        m.addBody(new EMFileMessageBody(new File(filePath)));
        m.setTo(username);
        return m;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public Status status() {
        return status;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The conversation this message belongs to: the group for group chats, else the other party. */
    public String conversationId() {
        if (chatType != ChatType.Chat) {
            return to;
        }
        return direct == Direct.SEND ? to : from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isAcked() {
        return acked;
    }

    void setAcked(boolean acked) {
        this.acked = acked;
    }

    public boolean isDelivered() {
        return delivered;
    }

    void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    public boolean isListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallBack = callback;
    }

    // ---- extension attributes ----

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, long value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    /** All extension attributes, by key (a live view). */
    public Map<String, Object> ext() {
        return attributes;
    }

    private Object attr(String key) throws HyphenateException {
        Object v = attributes.get(key);
        if (v == null) {
            throw new HyphenateException(404, "attribute " + key + " not found");
        }
        return v;
    }

    public String getStringAttribute(String key) throws HyphenateException {
        return String.valueOf(attr(key));
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object v = attributes.get(key);
        return v == null ? defaultValue : String.valueOf(v);
    }

    public int getIntAttribute(String key) throws HyphenateException {
        Object v = attr(key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            throw new HyphenateException(400, "attribute " + key + " is not an int");
        }
    }

    public int getIntAttribute(String key, int defaultValue) {
        try {
            return getIntAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public long getLongAttribute(String key) throws HyphenateException {
        Object v = attr(key);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            throw new HyphenateException(400, "attribute " + key + " is not a long");
        }
    }

    public long getLongAttribute(String key, long defaultValue) {
        try {
            return getLongAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanAttribute(String key) throws HyphenateException {
        Object v = attr(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof Number) {
            return ((Number) v).intValue() != 0;
        }
        String s = String.valueOf(v).trim();
        if ("true".equalsIgnoreCase(s) || "1".equals(s)) {
            return true;
        }
        if ("false".equalsIgnoreCase(s) || "0".equals(s)) {
            return false;
        }
        throw new HyphenateException(400, "attribute " + key + " is not a boolean");
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        try {
            return getBooleanAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        Object v = attr(key);
        if (v instanceof JSONObject) {
            return (JSONObject) v;
        }
        try {
            return new JSONObject(String.valueOf(v));
        } catch (JSONException e) {
            throw new HyphenateException(400, "attribute " + key + " is not a JSON object");
        }
    }

    // ---- Parcelable: a message handed to another screen. Within this process the stored message
    // with the same id is handed back; otherwise a copy is rebuilt from the parcel. ----

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type.name());
        out.writeString(chatType.name());
        out.writeString(direct.name());
        out.writeString(status.name());
        out.writeString(msgId);
        out.writeString(from);
        out.writeString(to);
        out.writeLong(msgTime);
        out.writeLong(localTime);
        out.writeInt((unread ? 1 : 0) | (acked ? 2 : 0) | (delivered ? 4 : 0) | (listened ? 8 : 0));
        Map<String, Object> copy;
        synchronized (attributes) {
            copy = new LinkedHashMap<String, Object>(attributes);
        }
        out.writeInt(copy.size());
        for (Map.Entry<String, Object> e : copy.entrySet()) {
            Object v = e.getValue();
            out.writeString(e.getKey());
            out.writeString(v instanceof Integer ? "i" : v instanceof Long ? "l" : v instanceof Boolean ? "b"
                    : v instanceof JSONObject ? "o" : "s");
            out.writeString(String.valueOf(v));
        }
        out.writeString(body == null ? "" : body.getClass().getSimpleName());
        if (body instanceof EMTextMessageBody) {
            out.writeString(((EMTextMessageBody) body).getMessage());
        } else if (body instanceof EMCmdMessageBody) {
            out.writeString(((EMCmdMessageBody) body).action());
        } else if (body instanceof EMFileMessageBody) {
            EMFileMessageBody f = (EMFileMessageBody) body;
            out.writeString(f.localUrl);
            out.writeString(f.remoteUrl);
            out.writeString(f.fileName);
            out.writeString(f.secret);
            out.writeLong(f.fileLength);
            if (f instanceof EMImageMessageBody) {
                EMImageMessageBody b = (EMImageMessageBody) f;
                out.writeString(b.thumbnailUrl);
                out.writeInt(b.sendOriginalImage ? 1 : 0);
            } else if (f instanceof EMVoiceMessageBody) {
                out.writeInt(((EMVoiceMessageBody) f).getLength());
            } else if (f instanceof EMVideoMessageBody) {
                out.writeString(((EMVideoMessageBody) f).getLocalThumb());
                out.writeInt(((EMVideoMessageBody) f).getDuration());
            }
        }
    }

    private static EMMessage readFrom(Parcel in) {
        EMMessage m = new EMMessage(Type.valueOf(in.readString()), Direct.SEND);
        m.chatType = ChatType.valueOf(in.readString());
        m.direct = Direct.valueOf(in.readString());
        m.status = Status.valueOf(in.readString());
        m.msgId = in.readString();
        m.from = in.readString();
        m.to = in.readString();
        m.msgTime = in.readLong();
        m.localTime = in.readLong();
        int bits = in.readInt();
        m.unread = (bits & 1) != 0;
        m.acked = (bits & 2) != 0;
        m.delivered = (bits & 4) != 0;
        m.listened = (bits & 8) != 0;
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            String key = in.readString();
            String kind = in.readString();
            String v = in.readString();
            try {
                switch (kind) {
                    case "i": m.attributes.put(key, Integer.valueOf(v)); break;
                    case "l": m.attributes.put(key, Long.valueOf(v)); break;
                    case "b": m.attributes.put(key, Boolean.valueOf(v)); break;
                    case "o": m.attributes.put(key, new JSONObject(v)); break;
                    default: m.attributes.put(key, v);
                }
            } catch (JSONException e) {
                m.attributes.put(key, v);
            }
        }
        String kind = in.readString();
        if ("EMTextMessageBody".equals(kind)) {
            m.body = new EMTextMessageBody(in.readString());
        } else if ("EMCmdMessageBody".equals(kind)) {
            m.body = new EMCmdMessageBody(in.readString());
        } else if (kind.length() > 0) {
            String local = in.readString();
            String remote = in.readString();
            String name = in.readString();
            String secret = in.readString();
            long length = in.readLong();
            EMFileMessageBody f;
            if ("EMImageMessageBody".equals(kind)) {
                EMImageMessageBody b = new EMImageMessageBody(null);
                b.thumbnailUrl = in.readString();
                b.sendOriginalImage = in.readInt() == 1;
                f = b;
            } else if ("EMVoiceMessageBody".equals(kind)) {
                f = new EMVoiceMessageBody(null, in.readInt());
            } else if ("EMVideoMessageBody".equals(kind)) {
                String thumb = in.readString();
                f = new EMVideoMessageBody(local, thumb, in.readInt());
            } else {
                f = new EMFileMessageBody(null);
            }
            f.localUrl = local;
            f.remoteUrl = remote;
            f.fileName = name;
            f.secret = secret;
            f.fileLength = length;
            m.body = f;
        }
        EMMessage stored = EMClient.getInstance().chatManager().getMessage(m.msgId);
        return stored != null ? stored : m;
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            return readFrom(in);
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", body:" + body + "}";
    }
}
