package com.dorsarex.sevendoor.chitchat.redpacket.base;

import java.io.Serializable;
import java.util.List;

/**
 * The years that have red packets, e.g. "2026".
 */
public class ChooseYearsEntity implements Serializable {
    private boolean error;
    private String status;
    private String msg;
    private String extra;
    private Object code;
    private List<String> data;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
