/*
 * Flat model of one message-list row: an id, an icon string, a broker name, an integer invitation
 * status and two status name strings. Plain setters store each value and getters return it
 * unchanged.
 */
package com.dorsarex.sevendoor.home.advert.bean;

public class MyMessageListBean {

    private int id;
    private String favicon;
    /**
     * The int status and the two name strings are set independently, and nothing here keeps them
     * in agreement. An unset status reads 0.
     */
    private int invitation_status;
    private String broker_name;
    private String invitation_status_actual_name;
    private String invitation_status_name;

    public void setId(int id) {
        this.id = id;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public void setInvitation_status(int invitation_status) {
        this.invitation_status = invitation_status;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public void setInvitation_status_actual_name(String invitation_status_actual_name) {
        this.invitation_status_actual_name = invitation_status_actual_name;
    }

    public void setInvitation_status_name(String invitation_status_name) {
        this.invitation_status_name = invitation_status_name;
    }

    public int getId() {
        return id;
    }

    public String getFavicon() {
        return favicon;
    }

    public int getInvitation_status() {
        return invitation_status;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public String getInvitation_status_actual_name() {
        return invitation_status_actual_name;
    }

    public String getInvitation_status_name() {
        return invitation_status_name;
    }
}
