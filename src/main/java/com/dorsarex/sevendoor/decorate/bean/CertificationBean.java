/*
 * Holds a broker's mobile number and uid as strings, with plain getters and setters; both stay
 * null until set.
 */
package com.dorsarex.sevendoor.decorate.bean;

public class CertificationBean {
    private String broker_mobile;
    private String broker_uid;

    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }
}
