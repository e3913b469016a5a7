/*
 * Holds four values for one customer: an id, a content text, a remind flag and a remind time. Each
 * accessor only reads or writes its field, with no checks, so any value is kept as given,
 * including null.
 */
package com.dorsarex.sevendoor.myself.bean;

import java.io.Serializable;

public class SeeCustomerRecordParam implements Serializable {

    private String customer_id;
    private String content;
    /**
     * Defaults to false until set, and the getter keeps the is prefix, so it reads isIs_remind.
     */
    private boolean is_remind;
    private String remind_time;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isIs_remind() {
        return is_remind;
    }

    public void setIs_remind(boolean is_remind) {
        this.is_remind = is_remind;
    }

    public String getRemind_time() {
        return remind_time;
    }

    public void setRemind_time(String remind_time) {
        this.remind_time = remind_time;
    }

}
