package com.dorsarex.sevendoor.finance.bean;

/**
 * One product of the current finance company, to filter the customer list.
 */
public class MyProductEntity {

    private String product_id;
    private String product_name;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

}
