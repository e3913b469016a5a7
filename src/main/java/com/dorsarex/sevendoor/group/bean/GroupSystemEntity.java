/*
 * Plain holder for one circle system message row. It links a message id to a circle through
 * circles_id, and to a broker given both by numeric id and by mobile, and it adds display fields
 * and a status. It extends nothing, so it is the row itself, not a response wrapper, and all
 * fields start at Java defaults.
 */
package com.dorsarex.sevendoor.group.bean;

/**
 * One circle system message (a join request); status 0 waiting, 1 agreed.
 */
public class GroupSystemEntity {
    private int id;
    private int circles_id;
    private int broker_id;
    /**
     * broker_mobile has the same String form as the entries of GroupDelParams.member_mobile, which
     * names members by mobile rather than by broker_id.
     */
    private String broker_mobile;
    private String favicon;
    private String label;
    private String msg;
    /**
     * status is a plain int with no range check, so any value is kept as given. A row whose status
     * was never set reads 0.
     */
    private int status;
    /**
     * created_at is a long timestamp whose unit is not fixed here, so check it before formatting
     * it as a date.
     */
    private long created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCircles_id() {
        return circles_id;
    }

    public void setCircles_id(int circles_id) {
        this.circles_id = circles_id;
    }

    public int getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(int broker_id) {
        this.broker_id = broker_id;
    }

    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
