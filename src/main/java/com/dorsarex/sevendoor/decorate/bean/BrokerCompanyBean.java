/*
 * Holds a company id, a company name and an identity value as strings, with plain getters and
 * setters. Every setter stores its argument unchecked, and each field stays null until it is set.
 */
package com.dorsarex.sevendoor.decorate.bean;

public class BrokerCompanyBean {

    /**
     * Kept as a String, so numeric comparisons need parsing first.
     */
    private String decorator_company_id;
    private String decorator_company_name;
    private String decorator_identity;

    public String getDecorator_company_id() {
        return decorator_company_id;
    }

    public void setDecorator_company_id(String decorator_company_id) {
        this.decorator_company_id = decorator_company_id;
    }

    public String getDecorator_company_name() {
        return decorator_company_name;
    }

    public void setDecorator_company_name(String decorator_company_name) {
        this.decorator_company_name = decorator_company_name;
    }

    public String getDecorator_identity() {
        return decorator_identity;
    }

    public void setDecorator_identity(String decorator_identity) {
        this.decorator_identity = decorator_identity;
    }
}
