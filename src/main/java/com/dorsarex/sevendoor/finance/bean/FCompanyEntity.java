/*
 * Holds one company row as a plain bean with no logic. Every field is read and written only
 * through its getter and setter, and unset fields stay null or false.
 */
package com.dorsarex.sevendoor.finance.bean;

/**
 * A finance company of the user, also posted on the event bus when the user switches to it.
 */
public class FCompanyEntity {

    /**
     * Both ids are Strings here, unlike CompanyEntity, whose id is an int.
     */
    private String id;
    private String company_id;
    private String company_name;
    /**
     * is_master and is_master_name are stored apart and are not kept in step here; the boolean's
     * getter is isIs_master.
     */
    private boolean is_master;
    private String is_master_name;
    /**
     * product_id and product_name are plain Strings, like the company fields.
     */
    private String product_id;
    private String product_name;
    /**
     * Defaults to false and changes only through its setter.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public boolean isIs_master() {
        return is_master;
    }

    public void setIs_master(boolean is_master) {
        this.is_master = is_master;
    }

    public String getIs_master_name() {
        return is_master_name;
    }

    public void setIs_master_name(String is_master_name) {
        this.is_master_name = is_master_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
