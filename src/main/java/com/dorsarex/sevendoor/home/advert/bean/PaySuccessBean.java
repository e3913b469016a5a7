/*
 * Plain holder for the publish reply: four fields with getters and setters, nothing checked or
 * derived, so a field the reply lacks stays 0 or null.
 */
package com.dorsarex.sevendoor.home.advert.bean;

/**
 * 发布广告的答复: 账户余额, 确认支付要带回的 code 和 mark, 失败时的提示 msg.
 */
public class PaySuccessBean {
    /**
     * A float keeps fractions such as 12.5, but as binary floating point, not as exact cents.
     */
    private float balance;
    private String code;
    private String mark;
    private String msg;

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
