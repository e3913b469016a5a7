/*
 * Holds five customer totals as strings with plain accessors: total, visit, deal, commission and a
 * rec count. All are null until set and none are parsed here, so callers must convert them before
 * arithmetic and handle null or non-numeric text.
 */
package com.dorsarex.sevendoor.decorate.bean;

public class CustomerCountEntity {

    private String clients_total;
    private String clients_visit_num;
    private String clients_deal_num;
    /**
     * The commission total is text like the counts, so its precision is whatever the string holds.
     */
    private String clients_commission;
    private String clients_rec_counts;

    public String getClients_total() {
        return clients_total;
    }

    public void setClients_total(String clients_total) {
        this.clients_total = clients_total;
    }

    public String getClients_visit_num() {
        return clients_visit_num;
    }

    public void setClients_visit_num(String clients_visit_num) {
        this.clients_visit_num = clients_visit_num;
    }

    public String getClients_deal_num() {
        return clients_deal_num;
    }

    public void setClients_deal_num(String clients_deal_num) {
        this.clients_deal_num = clients_deal_num;
    }

    public String getClients_commission() {
        return clients_commission;
    }

    public void setClients_commission(String clients_commission) {
        this.clients_commission = clients_commission;
    }

    public String getClients_rec_counts() {
        return clients_rec_counts;
    }

    public void setClients_rec_counts(String clients_rec_counts) {
        this.clients_rec_counts = clients_rec_counts;
    }
}
