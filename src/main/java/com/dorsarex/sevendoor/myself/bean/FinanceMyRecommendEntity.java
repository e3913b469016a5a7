/*
 * Serializable record of one recommended customer: the customer's id, name and mobile, the company
 * and product, a recommend_at time, a status, an avatar and the counselor's id, name and mobile.
 * All eleven fields are strings behind plain getters and setters, each null until set, with no
 * validation or conversion.
 */
package com.dorsarex.sevendoor.myself.bean;

import java.io.Serializable;

public class FinanceMyRecommendEntity implements Serializable {

    /**
     * A plain mobile, kept apart from counselor_mobile.
     */
    private String mobile;
    private String counselor_id;
    /**
     * Ids are strings, so compare them with equals, not ==.
     */
    private String customer_id;
    private String customer_name;
    private String company_name;
    private String product_name;
    /**
     * Kept as text; nothing here parses it as a time.
     */
    private String recommend_at;
    /**
     * A string status; compare it with equals.
     */
    private String customer_status;
    /**
     * Holds the avatar value as given; nothing here loads or checks it.
     */
    private String avatar;
    private String counselor_name;
    private String counselor_mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(String counselor_id) {
        this.counselor_id = counselor_id;
    }

    /**
     * Returns the stored id unchanged, possibly null.
     */
    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getRecommend_at() {
        return recommend_at;
    }

    public void setRecommend_at(String recommend_at) {
        this.recommend_at = recommend_at;
    }

    public String getCustomer_status() {
        return customer_status;
    }

    public void setCustomer_status(String customer_status) {
        this.customer_status = customer_status;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

}
