/*
 * Holds the product to recommend a customer for, by its product and company ids plus type and
 * form, with getters and setters only.
 */
package com.dorsarex.sevendoor.finance.bean;

/**
 * A product to recommend a customer for, as handed over by a web page.
 */
public class FinanceRecomendEntity {

    private String product_id;
    private String company_id;
    private String type;
    /**
     * form is an int and reads 0 when never set, unlike the String fields, which read null.
     */
    private int form;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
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

}
