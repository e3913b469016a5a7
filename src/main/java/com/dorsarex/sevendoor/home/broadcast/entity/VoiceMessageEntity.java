/*
 * Data returned by a successful voice broadcast send or recall: a broadcast id and a tips string.
 * BroadcastPresenterImpl passes it to sendSuc and revocationSuc.
 */
package com.dorsarex.sevendoor.home.broadcast.entity;

public class VoiceMessageEntity {
    private int broadcast_id;
    private String tips;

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
}
