/*
 * Request parameters for the invitation accept and reject calls. ChatrowZhuangXiu fills all three
 * fields from message attributes and sends params.toString() as the request body.
 */
package com.dorsarex.sevendoor.chitchat.chatrow;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class IsArgeenAdviserParams extends BaseHttpParam {

    private int broker_uid;
    private int company_id;
    /**
     * Copied from the invitation_status attribute, so it is "" when that attribute is missing.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(int broker_uid) {
        this.broker_uid = broker_uid;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }
}
