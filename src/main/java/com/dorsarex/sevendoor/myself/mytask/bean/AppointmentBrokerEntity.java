/*
 * Holds one record of thirteen fields: id, name, mobile, remark, content, expired_at,
 * broker_mobile, stage_name, favicon, level, batch_id, is_called and one boolean send_message
 * flag. Every field but send_message is a String, and each accessor only reads or writes its field
 * with no checks.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

import java.io.Serializable;

public class AppointmentBrokerEntity implements Serializable {

    private String id;
    private String name;
    private String mobile;
    private String remark;
    private String content;
    private String expired_at;
    /**
     * This is the only boolean field; it defaults to false and its getter is isSend_message.
     */
    private boolean send_message;
    private String broker_mobile;
    private String stage_name;
    private String favicon;
    /**
     * level is text as well, so no numeric range is enforced here.
     */
    private String level;
    /**
     * BatchEntity also has a batch_id and keeps a list of these records in data; nothing here
     * checks that the two match.
     */
    private String batch_id;
    /**
     * is_called is a String, not a boolean, so any text is kept as given and its getter is
     * getIs_called rather than an is getter.
     */
    private String is_called;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public boolean isSend_message() {
        return send_message;
    }

    public void setSend_message(boolean send_message) {
        this.send_message = send_message;
    }

    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getIs_called() {
        return is_called;
    }

    public void setIs_called(String is_called) {
        this.is_called = is_called;
    }

}
