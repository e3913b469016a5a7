/*
 * Holds one adviser row through getters and setters only. Server fields and device-side flags sit
 * side by side, and nothing here links or checks them. Unset strings stay null, customers_count 0
 * and both flags false.
 */
package com.dorsarex.sevendoor.finance.bean;

/**
 * An adviser of a finance company. firstLetter, checked (pick lists) and check (radio list)
 * are set on the device.
 */
public class FBrokerEntity {

    /**
     * A String, while EmployeeListEntity keeps broker_uid as an int, so comparing the two needs a
     * conversion.
     */
    private String broker_uid;
    private String broker_name;
    private String broker_mobile;
    private String avatar;
    private int customers_count;
    private String firstLetter;
    /**
     * checked and check are separate flags: setting one never changes the other, so each list must
     * read the flag it set.
     */
    private boolean checked;
    private boolean check;

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCustomers_count() {
        return customers_count;
    }

    public void setCustomers_count(int customers_count) {
        this.customers_count = customers_count;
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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
