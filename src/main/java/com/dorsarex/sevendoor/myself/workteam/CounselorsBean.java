/*
 * Mutable holder for one counselor entry, with plain getters and setters and no validation.
 * CouselorExpanedAdapter reads checked, broker_name and broker_mobile to fill a child row; the
 * other fields are only stored here.
 */
package com.dorsarex.sevendoor.myself.workteam;

public class CounselorsBean {
    /**
     * Selection state shown in the row's checkbox; it starts as false, and the adapter copies it
     * into the checkbox each time the row is bound, so a change through setChecked shows up on the
     * next bind.
     */
    private boolean checked;
    private int customer;
    private String broker_mobile;
    private String firstLetter;
    private String broker_name;
    private String favicon;
    private int broker_uid;

    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }

    public int getCustomer() {
        return customer;
    }

    public void setCustomer(int customer) {
        this.customer = customer;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public int getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(int broker_uid) {
        this.broker_uid = broker_uid;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }
}
