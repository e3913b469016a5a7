/*
 * Holds four String request fields, buyer_uid, note, revisit_time and status, with plain
 * accessors; BaseHttpParam's toString turns the set ones into JSON.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Description:  修改顾客状态的参数
 */

public class ChangeStatusParams extends BaseHttpParam {
    /**
     * buyer_uid is a String here but an int in FloorCustomerStatusParam, so this class writes it
     * quoted, "5" rather than 5.
     */
    private String buyer_uid;
    private String note;
    private String revisit_time;
    /**
     * Any text is accepted; no set of allowed status values is enforced in this class.
     */
    private String status;


    public String getBuyer_uid() {
        return buyer_uid;
    }

    public void setBuyer_uid(String buyer_uid) {
        this.buyer_uid = buyer_uid;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRevisit_time() {
        return revisit_time;
    }

    public void setRevisit_time(String revisit_time) {
        this.revisit_time = revisit_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
