package com.dorsarex.sevendoor.messagefriend;

import java.io.Serializable;

/**
 * One phone contact on the invite list; status is "添加" (a registered broker to add), "已添加" (already a friend) or "待邀" (to invite).
 */
public class TongxunluEntity implements Serializable {
    private String name;
    private String phone;
    private String sortLetters;
    private String status;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
