/*
 * Plain holder for one company row, read and written only through its getters and setters, with no
 * checks or logic of its own. Fields never set keep Java defaults: id 0, the strings null and
 * selected false.
 */
package com.dorsarex.sevendoor.decorate.bean;

/**
 * A decoration company as listed to choose, join or switch to. id is the record id, company_id the company's.
 */
public class CompanyEntity {

    /**
     * An int, while company_id beside it is a String, so matching one against the other needs a
     * conversion.
     */
    private int id;
    private String company_id;
    private String company_name;
    private String address;
    private String identify;
    private String audit_status;
    /**
     * Defaults to false and is not filled from any other field here.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
