/*
 * Groups a list of AppointmentBrokerEntity records under a batch id, with a last total, a type and
 * an expiry time all kept as strings.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

import java.io.Serializable;
import java.util.List;

public class BatchEntity implements Serializable {

    private String batch_id;
    private String last_total;
    /**
     * The list itself is stored and returned, not copied, so changes through either reference show
     * in both; it is null until set.
     */
    private List<AppointmentBrokerEntity> data;
    private String type;
    private String expired_at;

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getLast_total() {
        return last_total;
    }

    public void setLast_total(String last_total) {
        this.last_total = last_total;
    }

    public List<AppointmentBrokerEntity> getData() {
        return data;
    }

    public void setData(List<AppointmentBrokerEntity> data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

}
