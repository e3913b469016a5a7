/*
 * Holds one customer: uid, name, mobile and a checked flag.
 */
package com.dorsarex.sevendoor.myself.workteam;

import java.io.Serializable;

public class CustomerBean implements Serializable {

    /**
     * Starts false and changes only through setChecked, so a freshly built list of these has
     * nothing checked.
     */
    private boolean checked;
    /**
     * An int that reads as 0 when never set.
     */
    private int uid;
    private String name;
    private String mobile;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
