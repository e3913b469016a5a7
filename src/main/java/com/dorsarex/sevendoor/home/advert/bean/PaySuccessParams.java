/*
 * Plain holder for the request that confirms a payment: three string fields set and read as they
 * are, with no defaults, so an unset one stays null.
 */
package com.dorsarex.sevendoor.home.advert.bean;

/**
 * 确认支付: 短信验证码和发布时拿到的 code, mark.
 */
public class PaySuccessParams {
    private String verify_code;
    private String code;
    private String mark;

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
