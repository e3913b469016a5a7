/*
 * Five int counters with plain setters and getters: total and today's intention counts, total and
 * today's invitation counts, and a remaining invitation count. The class does no arithmetic
 * between them.
 */
package com.dorsarex.sevendoor.home.advert.bean;

public class MyteamMessageBean {

    /**
     * Each counter reads 0 until set. remain_invitation is stored as given, not derived from
     * total_invitation or today_invitation, so these values agree only if the setter calls supply
     * agreeing numbers.
     */
    private int total_intention;
    private int remain_invitation;
    private int total_invitation;
    private int today_intention;
    private int today_invitation;

    public void setTotal_intention(int total_intention) {
        this.total_intention = total_intention;
    }

    public void setRemain_invitation(int remain_invitation) {
        this.remain_invitation = remain_invitation;
    }

    public void setTotal_invitation(int total_invitation) {
        this.total_invitation = total_invitation;
    }

    public void setToday_intention(int today_intention) {
        this.today_intention = today_intention;
    }

    public void setToday_invitation(int today_invitation) {
        this.today_invitation = today_invitation;
    }

    public int getTotal_intention() {
        return total_intention;
    }

    public int getRemain_invitation() {
        return remain_invitation;
    }

    public int getTotal_invitation() {
        return total_invitation;
    }

    public int getToday_intention() {
        return today_intention;
    }

    public int getToday_invitation() {
        return today_invitation;
    }
}
