/*
 * Holds one boolean flag that is given at construction, read through isAudit and replaceable
 * through setAudit.
 */
package com.dorsarex.sevendoor.wheadline.bean;

public class AuditBean {
    //是否需要审核 不审核就是false 需要审核就是true
    private boolean isAudit;

    public AuditBean(boolean isAudit) {
        this.isAudit = isAudit;
    }

    public boolean isAudit() {
        return isAudit;
    }

    public void setAudit(boolean audit) {
        isAudit = audit;
    }
}
