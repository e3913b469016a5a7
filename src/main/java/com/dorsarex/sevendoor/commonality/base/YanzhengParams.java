/*
 * Carries a broker phone and a verify_type string on top of BaseHttpParam; the accessors store and
 * return values unchanged, null until set.
 */
package com.dorsarex.sevendoor.commonality.base;

public class YanzhengParams extends BaseHttpParam {
    private String broker_phone;
    private String verify_type;

    public String getBroker_phone() {
        return broker_phone;
    }

    public void setBroker_phone(String broker_phone) {
        this.broker_phone = broker_phone;
    }

    public String getVerify_type() {
        return verify_type;
    }

    public void setVerify_type(String verify_type) {
        this.verify_type = verify_type;
    }
}
