/*
 * Holds a counselor's name, id and favicon string plus an isshow flag, with plain accessors that
 * do no checks.
 */
package com.dorsarex.sevendoor.myself.mytask.bean;

import java.io.Serializable;

public class TaskCounselorEntity implements Serializable {

    private String counselor_name;
    private String counselor_id;
    /**
     * Exposed as isIsshow()/setIsshow(); false by default, so a new instance reads false until
     * set.
     */
    private boolean isshow;
    private String favicon;

    public String getCounselor_name() {
        return counselor_name;
    }

    public void setCounselor_name(String counselor_name) {
        this.counselor_name = counselor_name;
    }

    public String getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(String counselor_id) {
        this.counselor_id = counselor_id;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

}
