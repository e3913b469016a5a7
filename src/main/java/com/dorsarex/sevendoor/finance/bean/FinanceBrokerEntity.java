/*
 * Holds an adviser's identity (uid, mobile, name, avatar reference) together with the product to
 * recommend (company, product, type, form) and a position, with getters and setters only.
 * product_id, company_id, type and form match the fields of the same names in
 * FinanceRecomendEntity, so the same product can be described by either class.
 */
package com.dorsarex.sevendoor.finance.bean;

/**
 * A finance adviser as handed to the page by its bridge: who he is and which product to recommend.
 */
public class FinanceBrokerEntity {

    /**
     * broker_uid and broker_mobile identify the adviser; name and favicon are the values for
     * showing him.
     */
    private String broker_uid;
    private String broker_mobile;
    private String name;
    private String favicon;
    private String company_id;
    private String product_id;
    private String type;
    /**
     * form and position are ints and read 0 when never set, while the String fields read null, so
     * an unset form or position can't be told apart from a real 0.
     */
    private int form;
    private int position;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
