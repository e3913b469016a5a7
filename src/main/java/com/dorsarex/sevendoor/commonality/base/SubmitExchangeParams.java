/*
 * Request parameters for a points exchange: the product's int pid plus address, mobile and name
 * strings. All are write-only; pid is 0 and the strings are null until set.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Exchanges points for a product.
 */
public class SubmitExchangeParams extends BaseHttpParam {
    private int pid;
    private String address;
    private String mobile;
    private String name;

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }
}
