package com.dorsarex.sevendoor.decorate.bean;

/**
 * Adviser counts of the current company: all of them, those on line and those off line (4091).
 */
public class CompanyCountEntity {

    private String all_count;
    private String online_count;
    private String offline_count;

    public String getAll_count() {
        return all_count;
    }

    public void setAll_count(String all_count) {
        this.all_count = all_count;
    }

    public String getOnline_count() {
        return online_count;
    }

    public void setOnline_count(String online_count) {
        this.online_count = online_count;
    }

    public String getOffline_count() {
        return offline_count;
    }

    public void setOffline_count(String offline_count) {
        this.offline_count = offline_count;
    }

}
