/*
 * Holds one status entry: a status code, its display name and an alreadyHave flag, all set and
 * read through plain accessors that do no checks.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

import java.io.Serializable;

public class BeanStatus implements Serializable {

    private String status;
    /**
     * Defaults to false until setAlreadyHave(true) is called, so a new entry reads the same as one
     * explicitly marked false.
     */
    private boolean alreadyHave;
    private String status_name;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isAlreadyHave() {
        return alreadyHave;
    }

    public void setAlreadyHave(boolean alreadyHave) {
        this.alreadyHave = alreadyHave;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

}
