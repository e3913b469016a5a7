/*
 * Holds one employee row through getters and setters alone, joining the employee's own fields with
 * a nested broker object and two fields used only on the device. Nothing here computes or checks a
 * value; unset strings stay null, the ints 0 and checked false.
 */
package com.dorsarex.sevendoor.decorate.bean;

import com.dorsarex.sevendoor.commonality.base.BrokerEntity;

/**
 * One employee of a company. count is the head count of the whole list, carried on each entry;
 * firstLetter and checked are set on the device for sorting and choosing.
 */
public class EmployeeListEntity {

    /**
     * A String, whereas broker_uid below is an int, so the two ids cannot be compared without a
     * conversion.
     */
    private String id;
    private int broker_uid;
    private String broker_mobile;
    private String audit_status;
    /**
     * Belongs to this employee alone, unlike count below.
     */
    private int customer_count;
    private int count;
    /**
     * Nested object from the shared base package; it stays null when not set, so readers must
     * check it before use.
     */
    private BrokerEntity.DataEntity broker;
    private String firstLetter;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(int broker_uid) {
        this.broker_uid = broker_uid;
    }

    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public int getCustomer_count() {
        return customer_count;
    }

    public void setCustomer_count(int customer_count) {
        this.customer_count = customer_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public BrokerEntity.DataEntity getBroker() {
        return broker;
    }

    public void setBroker(BrokerEntity.DataEntity broker) {
        this.broker = broker;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
