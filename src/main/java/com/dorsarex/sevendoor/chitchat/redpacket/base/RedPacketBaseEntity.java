package com.dorsarex.sevendoor.chitchat.redpacket.base;

import java.io.Serializable;

/**
 * The answer's fields beside its data, shared by the red-packet answers (GroupYIReviceEntity,
 * LookMyRedRowEntity, LookOutRedEntity, SingleRedOrderEntity, ChooseYearsEntity), each of which
 * adds its own data.
 */
public class RedPacketBaseEntity implements Serializable {
    private boolean error;
    private String status;
    private String msg;
    private String extra;
    private Object code;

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
}
