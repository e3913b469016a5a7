package com.dorsarex.sevendoor.chitchat.domain;

/**
 * A friend or group invitation received over chat: who sent it, when, and the note.
 */
public class InviteMessage {
    private String from;
    private long time;
    private String reason;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
