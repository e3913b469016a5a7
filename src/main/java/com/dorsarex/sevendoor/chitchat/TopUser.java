package com.dorsarex.sevendoor.chitchat;

/**
 * A conversation pinned to the top of the message list, and when it was pinned.
 */
public class TopUser {
    private String userName;
    private long time;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
