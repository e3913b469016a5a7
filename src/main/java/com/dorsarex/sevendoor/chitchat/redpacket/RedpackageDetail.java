/*
 * Holds the fields of one red packet's details as plain strings, with a no-argument constructor
 * and a getter and setter for each field. Money and status are strings too, so any parsing or
 * checking is left to whoever reads them.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

public class RedpackageDetail {
    private String broker_name;

    private String favicon;

    /**
     * Kept as text exactly as set; nothing here checks that it is numeric.
     */
    private String s_money;

    private String leave_msg;

    private String bonus_id;

    private String red_status;

    public RedpackageDetail() {
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getS_money() {
        return s_money;
    }

    public void setS_money(String s_money) {
        this.s_money = s_money;
    }

    public String getLeave_msg() {
        return leave_msg;
    }

    public void setLeave_msg(String leave_msg) {
        this.leave_msg = leave_msg;
    }

    public String getBonus_id() {
        return bonus_id;
    }

    public void setBonus_id(String bonus_id) {
        this.bonus_id = bonus_id;
    }

    public String getRed_status() {
        return red_status;
    }

    public void setRed_status(String red_status) {
        this.red_status = red_status;
    }

}
