package com.dorsarex.sevendoor.decorate.bean.param;

/**
 * One contact to add as an employee.
 */
public class ContactParam {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
