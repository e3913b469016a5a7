package com.dorsarex.sevendoor.group.bean;

/**
 * Answer to joining a circle: its member count and whether its messages notify.
 */
public class GroupJoinEntity {
    private String status;
    private String msg;
    private boolean error;
    private DataBean data;

    public static class DataBean {
        private int member_count;
        private boolean is_remind;

        public int getMember_count() {
            return member_count;
        }

        public void setMember_count(int member_count) {
            this.member_count = member_count;
        }

        public boolean isIs_remind() {
            return is_remind;
        }

        public void setIs_remind(boolean is_remind) {
            this.is_remind = is_remind;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
