/*
 * Holds the inputs of a pay-password change: the phone number, the SMS code, the new password and
 * the kind of change. Each field has a getter and a setter that store and return the value
 * unchanged.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;
import java.io.Serializable;

/**
 * Request that sets or resets the pay password with an SMS code; type is "set_pay" or "forget_pay".
 */
public class SettingPassingParams extends BaseHttpParam {
    private String mobile;
    /**
     * As an int this cannot keep leading zeros: a code typed as "012345" and parsed to int becomes
     * 12345. Unset, it stays 0.
     */
    private int verify_code;
    private String new_passwd;
    private String type;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(int verify_code) {
        this.verify_code = verify_code;
    }

    public String getNew_passwd() {
        return new_passwd;
    }

    public void setNew_passwd(String new_passwd) {
        this.new_passwd = new_passwd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
