/*
 * Holds one greeting record as shown by HelloActivity and bound by HelloAdapter. category picks
 * the row's action in HelloAdapter: "1" gives an accept button, "2" a red-packet button. is_friend
 * or is_click set to true shows the row as added. bonus_id identifies the red packet to query or
 * open.
 */
package com.dorsarex.sevendoor.messagefriend;

public class HelloEntity {

    /**
     * Sent as "id" when a friend request is accepted.
     */
    private int id;
    private boolean is_click;
    private String bonus_id;
    private String broker_mobile;
    /**
     * Sent as "phone" when accepting, and handed to the delete popup and the past-due red-packet
     * popup.
     */
    private String broker_uid;
    private String favicon;
    private boolean is_friend;
    private String name;
    private String message;
    /**
     * Compared only with the strings "1" and "2" in HelloAdapter.
     */
    private String category;
    private String source_id;

    /**
     * Boxed, so it may be null. A null value skips the time label and makes the row below start a
     * new time group.
     */
    private Long created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIs_click() {
        return is_click;
    }

    public void setIs_click(boolean is_click) {
        this.is_click = is_click;
    }

    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }



    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBonus_id() {
        return bonus_id;
    }

    public void setBonus_id(String bonus_id) {
        this.bonus_id = bonus_id;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }
}
