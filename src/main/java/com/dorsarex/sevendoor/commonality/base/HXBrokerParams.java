package com.dorsarex.sevendoor.commonality.base;

/**
 * Looks a broker up by mobile for the chat.
 */
public class HXBrokerParams extends BaseHttpParam {
    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
