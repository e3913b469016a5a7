/*
 * Serializable set of list filters: search, visit, status, goal and level strings, purpose and
 * buying_power string lists, and a page number.
 */
package com.dorsarex.sevendoor.myself.bean;

import java.io.Serializable;
import java.util.List;

public class SeeCustomerListParam implements Serializable {

    /**
     * Null until set; nothing here trims or checks it.
     */
    private String search;
    private String visit;
    private String status;
    private String goal;
    private String level;
    /**
     * The lists stay null until set, and the setters store the caller's list, so later changes to
     * that list show here.
     */
    private List<String> purpose;
    private List<String> buying_power;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getVisit() {
        return visit;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<String> getPurpose() {
        return purpose;
    }

    public void setPurpose(List<String> purpose) {
        this.purpose = purpose;
    }

    public List<String> getBuying_power() {
        return buying_power;
    }

    public void setBuying_power(List<String> buying_power) {
        this.buying_power = buying_power;
    }

    /**
     * Public with a getter but no setter, so callers assign page directly; it is 0 until then.
     */
    public int page;

    public int getPage() {
        return page;
    }

}
