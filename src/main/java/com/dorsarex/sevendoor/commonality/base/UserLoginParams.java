/*
 * Carries four login strings (invite code, pf_id, broker phone and verify code) on top of what
 * BaseHttpParam provides; each setter stores its argument unchanged and each getter returns it, or
 * null until set.
 */
package com.dorsarex.sevendoor.commonality.base;

public class UserLoginParams extends BaseHttpParam {
    /**
     * No field is checked for format or emptiness here.
     */
    private String invite_code;
    private String pf_id;
    private String broker_phone;
    private String verify_code;

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setPf_id(String pf_id) {
        this.pf_id = pf_id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getPf_id() {
        return pf_id;
    }
    public String getBroker_phone() {
        return broker_phone;
    }
    public void setBroker_phone(String broker_phone) {
        this.broker_phone = broker_phone;
    }
    public String getVerify_code() {
        return verify_code;
    }
    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
