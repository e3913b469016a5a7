/*
 * Plain data holder for one broker's card: ids, phone, nickname, avatar url, a level and two
 * flags. It has no logic beyond getters and setters, so it starts with null strings, zero ints and
 * false until setters or a mapper fill it.
 */
package com.dorsarex.sevendoor.houses.bean;

/**
 * A broker's card as sent in a chat message.
 */
public class IntentionBrokerInfoEntity {
    private String id;
    private String broker_uid;
    private String phone;
    private String nickName;
    private String favicon;
    /**
     * An int, so an absent value reads as 0, the same as a real level 0.
     */
    private int level;
    private int is_broker_detail;
    private boolean is_broker_v;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIs_broker_detail() {
        return is_broker_detail;
    }

    public void setIs_broker_detail(int is_broker_detail) {
        this.is_broker_detail = is_broker_detail;
    }

    /**
     * The getter for the boolean is_broker_v takes the "is" prefix in front of the field's full
     * name, giving isIs_broker_v.
     */
    public boolean isIs_broker_v() {
        return is_broker_v;
    }

    public void setIs_broker_v(boolean is_broker_v) {
        this.is_broker_v = is_broker_v;
    }
}
