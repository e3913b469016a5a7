/*
 * Holds one record of ids, flags, profile text and a nested BrokerBean as plain fields with
 * getters and setters and no logic. Nothing is checked or converted: each setter stores its
 * argument as given and each getter returns it unchanged.
 */
package com.dorsarex.sevendoor.messagefriend;

public class VerfiyFriend {

    /**
     * Boxed Long, so a time that is never set stays null rather than defaulting to 0, and unboxing
     * it while null throws.
     */
    private Long create_time;
    private String source;
    /**
     * The int fields default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int is_even_agree;
    private int id;
    private int broker_uid;
    private int agree;
    private String remark;
    private String favicon;
    private int level;
    /**
     * phone and stagename are typed Object, so they accept any value type and callers must cast
     * them or use toString.
     */
    private Object phone;
    private Object stagename;
    /**
     * Null until setBroker is called; getBroker returns the same instance, so changes made through
     * it affect this record.
     */
    private BrokerBean broker;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getIs_even_agree() {
        return is_even_agree;
    }

    public void setIs_even_agree(int is_even_agree) {
        this.is_even_agree = is_even_agree;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(int broker_uid) {
        this.broker_uid = broker_uid;
    }

    public int getAgree() {
        return agree;
    }

    public void setAgree(int agree) {
        this.agree = agree;
    }

    public String getRemark() {
        return remark;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public Object getStagename() {
        return stagename;
    }

    public void setStagename(Object stagename) {
        this.stagename = stagename;
    }

    public BrokerBean getBroker() {
        return broker;
    }

    public void setBroker(BrokerBean broker) {
        this.broker = broker;
    }

    /**
     * Broker details kept as Strings throughout, including level and broker_uid, which the outer
     * class stores as int; converting between the two forms is left to callers.
     */
    public static class BrokerBean {
        private String favicon;
        private String stage_name;
        private String level;
        private String broker_uid;
        private String broker_mobile;

        public String getFavicon() {
            return favicon;
        }

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }

        public String getStage_name() {
            return stage_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(String broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
        }
    }
}
