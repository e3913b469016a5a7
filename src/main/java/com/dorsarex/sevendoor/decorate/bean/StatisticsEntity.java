/*
 * Carries client statistics: three int counts (total, visited, dealt) and a commission value, each
 * with a plain getter and setter.
 */
package com.dorsarex.sevendoor.decorate.bean;

public class StatisticsEntity {

    /**
     * The counts default to 0 when never set, so a missing value reads the same as a real zero.
     */
    private int clients_total;
    private int clients_visit_num;
    private int clients_deal_num;
    /**
     * Unlike the counts, the commission is kept as a String, so it is passed through as text and
     * never added up or formatted here.
     */
    private String clients_commission;

    public int getClients_total() {
        return clients_total;
    }

    public void setClients_total(int clients_total) {
        this.clients_total = clients_total;
    }

    public int getClients_visit_num() {
        return clients_visit_num;
    }

    public void setClients_visit_num(int clients_visit_num) {
        this.clients_visit_num = clients_visit_num;
    }

    public int getClients_deal_num() {
        return clients_deal_num;
    }

    public void setClients_deal_num(int clients_deal_num) {
        this.clients_deal_num = clients_deal_num;
    }

    public String getClients_commission() {
        return clients_commission;
    }

    public void setClients_commission(String clients_commission) {
        this.clients_commission = clients_commission;
    }
}
