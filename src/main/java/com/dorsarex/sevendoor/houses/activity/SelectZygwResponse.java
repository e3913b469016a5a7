/*
 * Holds one parsed response: three string fields, code, status and msg, plus a list of DataEntity
 * rows, each reached through plain setters and getters. Each DataEntity keeps five broker strings
 * and a boolean check flag that any caller can flip through setCheck. Both classes override
 * toString so a whole response, nested rows included, prints in a single line.
 */
package com.dorsarex.sevendoor.houses.activity;

import java.util.List;

public class SelectZygwResponse {
    private String code;
    private String status;
    private String msg;
    /**
     * Stays null until setData is called, and getData hands back this same list reference rather
     * than a copy.
     */
    private List<DataEntity> data;
    public void setCode(String code) {
        this.code = code;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setData(List<DataEntity> data) {
        this.data = data;
    }
    public String getCode() {
        return code;
    }
    public String getStatus() {
        return status;
    }
    public String getMsg() {
        return msg;
    }
    public List<DataEntity> getData() {
        return data;
    }

    @Override
    public String toString() {
        // String concatenation prints any unset field as null instead of throwing.
        return "SelectZygwResponse{" +
                "code='" + code + '\'' +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static, so rows can be created without an enclosing SelectZygwResponse.
     */
    public static class DataEntity {
        private String broker_id;
        private String broker_name;
        private String favicon;
        private String level;
        private String broker_mobile;
        /**
         * A primitive, so a row that was never set reads false.
         */
        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setBroker_id(String broker_id) {
            this.broker_id = broker_id;
        }
        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }
        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }
        public void setLevel(String level) {
            this.level = level;
        }
        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
        }
        public String getBroker_id() {
            return broker_id;
        }
        public String getBroker_name() {
            return broker_name;
        }
        public String getFavicon() {
            return favicon;
        }
        public String getLevel() {
            return level;
        }
        public String getBroker_mobile() {
            return broker_mobile;
        }

        @Override
        public String toString() {
            // The favicon value is printed under the label FAVICON, unlike the other fields, which
            // use their own names.
            return "DataEntity{" +
                    "broker_id='" + broker_id + '\'' +
                    ", broker_name='" + broker_name + '\'' +
                    ", FAVICON='" + favicon + '\'' +
                    ", level='" + level + '\'' +
                    ", broker_mobile='" + broker_mobile + '\'' +
                    ", check=" + check +
                    '}';
        }
    }
}
