/*
 * Holds the result returned once a recommendation completes: a running recommendation total, a
 * counselor's name, mobile, level and favicon, and a buyer id. Every field is a String, so callers
 * must parse the count or id themselves, and any value never set stays null.
 */
package com.dorsarex.sevendoor.finance.bean;

/**
 * Description:在页面推荐完成后返回的数据
 */
public class FRecSuccessEntity {

    private String rec_customer_count;//累计推荐
    /**
     * The four counselor_ fields describe one counselor record and are set and read independently,
     * so any of them can be null while the others hold values.
     */
    private String counselor_name;
    private String counselor_mobile;
    private String counselor_level;
    private String counselor_favicon;
    /**
     * buyer_id is kept as a String even though it is an id, so comparing it with numeric ids needs
     * a conversion first.
     */
    private String buyer_id;

    public String getRec_customer_count() {
        return rec_customer_count;
    }

    public void setRec_customer_count(String rec_customer_count) {
        this.rec_customer_count = rec_customer_count;
    }

    public String getCounselor_name() {
        return counselor_name;
    }

    public void setCounselor_name(String counselor_name) {
        this.counselor_name = counselor_name;
    }

    public String getCounselor_mobile() {
        return counselor_mobile;
    }

    public void setCounselor_mobile(String counselor_mobile) {
        this.counselor_mobile = counselor_mobile;
    }

    public String getCounselor_level() {
        return counselor_level;
    }

    public void setCounselor_level(String counselor_level) {
        this.counselor_level = counselor_level;
    }

    public String getCounselor_favicon() {
        return counselor_favicon;
    }

    public void setCounselor_favicon(String counselor_favicon) {
        this.counselor_favicon = counselor_favicon;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }
}
