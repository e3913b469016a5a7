package com.dorsarex.sevendoor.decorate.bean;

/**
 * The revealed mobile number of a customer.
 */
public class MobileBean {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
