package com.dorsarex.sevendoor.myself.mytask.bean;

import java.io.Serializable;

public class TaskCounselorEntity implements Serializable {

    private String counselor_name;
    private String counselor_id;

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

}
