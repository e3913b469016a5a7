/*
 * Gathers the company and the phone contacts for one add request. The setters store references as
 * given, so later changes to a passed list show up here.
 */
package com.dorsarex.sevendoor.decorate.bean.param;

import java.util.List;

/**
 * Request to add employees to a company by their phone numbers.
 */
public class AddEmployeeParam {

    private String company_id;
    private String company_name;
    /**
     * One ContactParam per phone number; null until set.
     */
    private List<ContactParam> contact;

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

    public List<ContactParam> getContact() {
        return contact;
    }

    public void setContact(List<ContactParam> contact) {
        this.contact = contact;
    }

}
