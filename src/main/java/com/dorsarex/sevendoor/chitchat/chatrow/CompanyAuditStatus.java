package com.dorsarex.sevendoor.chitchat.chatrow;

import java.io.Serializable;

/**
 * Answer to accepting or refusing a company's invitation; status 1 = done.
 */
public class CompanyAuditStatus implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
