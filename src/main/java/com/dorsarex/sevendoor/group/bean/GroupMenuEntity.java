package com.dorsarex.sevendoor.group.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Circle navigation tabs (GROUPMENU).
 */
public class GroupMenuEntity {
    private String status;
    private String msg;
    private boolean error;
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private int id;
        private String tag_name_zh;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTag_name_zh() {
            return tag_name_zh;
        }

        public void setTag_name_zh(String tag_name_zh) {
            this.tag_name_zh = tag_name_zh;
        }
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

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
