package com.dorsarex.sevendoor.chitchat.entity;

/**
 * Payload ("data") of a broadcast revoke command: which broadcast message it removes, the notice
 * text (the sender's name first, then a space), and whether it is a broadcast itself.
 */
public class BroadcastMessage {
    private int broadcast_id;
    private String tips;
    private boolean broadcast;

    public int getBroadcast_id() {
        return broadcast_id;
    }

    public void setBroadcast_id(int broadcast_id) {
        this.broadcast_id = broadcast_id;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isBroadcast() {
        return broadcast;
    }

    public void setBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
    }
}
