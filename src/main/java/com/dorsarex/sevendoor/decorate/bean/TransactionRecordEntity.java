/*
 * Holds one bill record as seven String fields (amount, type codes, type name, id, status and
 * creation time) behind plain getters and setters, with no parsing or conversion.
 */
package com.dorsarex.sevendoor.decorate.bean;

/**
 * Description :  账单记录
 */

public class TransactionRecordEntity {

    /**
     * The amount stays text; any arithmetic or formatting must parse it first, and an unset amount
     * is null, not zero.
     */
    private String amount_count;
    private String ch_type;
    private String daybook_type_name;
    private String id;
    /**
     * type and type_status are free strings; this class does not restrict them to any set of
     * values.
     */
    private String type;
    private String type_status;
    /**
     * The creation time is kept as the raw string and is not parsed into a date type here.
     */
    private String create_time;

    public String getAmount_count() {
        return amount_count;
    }

    public void setAmount_count(String amount_count) {
        this.amount_count = amount_count;
    }

    public String getCh_type() {
        return ch_type;
    }

    public void setCh_type(String ch_type) {
        this.ch_type = ch_type;
    }

    public String getDaybook_type_name() {
        return daybook_type_name;
    }

    public void setDaybook_type_name(String daybook_type_name) {
        this.daybook_type_name = daybook_type_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_status() {
        return type_status;
    }

    public void setType_status(String type_status) {
        this.type_status = type_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
