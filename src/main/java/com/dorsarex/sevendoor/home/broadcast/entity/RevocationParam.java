/*
 * Broadcast request parameters extended with the time of the message to recall.
 */
package com.dorsarex.sevendoor.home.broadcast.entity;

public class RevocationParam extends BroadcastParam {
    private long msgTime;

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }
}
