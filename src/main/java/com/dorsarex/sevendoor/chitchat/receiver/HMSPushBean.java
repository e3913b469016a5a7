/*
 * Gson maps the JSON text of a push extra into this bean. The mapping takes a sender string and a
 * nested append object whose four string fields come from the keys of the same names. Keys missing
 * from the JSON leave their fields null.
 */
package com.dorsarex.sevendoor.chitchat.receiver;

public class HMSPushBean {
    /**
     * append : {"sd_chat_type":"11","system_type":"","system_id":"","system_title":""}
     */

    private String from;
    private AppendEntity append;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setAppend(AppendEntity append) {
        this.append = append;
    }

    public String getFrom() {
        return from;
    }

    public AppendEntity getAppend() {
        return append;
    }

    /**
     * Non-static inner class; every field is a String, so a value like sd_chat_type arrives as the
     * quoted text "11" in the sample above rather than a number.
     */
    public class AppendEntity {
        /**
         * sd_chat_type : 11
         * system_type :
         * system_id :
         * system_title :
         */

        private String sd_chat_type;
        private String system_type;
        private String system_id;
        private String system_title;

        public void setSystem_type(String system_type) {
            this.system_type = system_type;
        }

        public void setSystem_id(String system_id) {
            this.system_id = system_id;
        }

        public void setSd_chat_type(String sd_chat_type) {
            this.sd_chat_type = sd_chat_type;
        }

        public void setSystem_title(String system_title) {
            this.system_title = system_title;
        }

        public String getSystem_type() {
            return system_type;
        }

        public String getSystem_id() {
            return system_id;
        }

        public String getSd_chat_type() {
            return sd_chat_type;
        }

        public String getSystem_title() {
            return system_title;
        }
    }

}
