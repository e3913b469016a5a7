package com.dorsarex.sevendoor.decorate.bean.param;

/**
 * Posted on the event bus when a customer's mobile is shown: the customer id and the number.
 */
public class MobileParam {

    private String id;
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
