/*
 * Holds the fields of one withdrawal request as a plain bean, with no check of amount, card or
 * code. Each value is whatever the caller set; unset fields stay null, or 0.0 for amount.
 */
package com.dorsarex.sevendoor.decorate.bean.param;

/**
 * A withdrawal request: amount, bank card and the SMS code sent to the phone.
 */
public class WithdrawalParam {

    /**
     * version and city_id travel with the request fields, both as Strings.
     */
    private String version;
    private String city_id;
    /**
     * Kept as a String like the rest; nothing here limits its values.
     */
    private String agree;
    private String icard;
    private String card_name;
    private String phone;
    /**
     * The only numeric field. As a double, amounts such as 0.1 are held in binary and not exactly.
     * Every other field, card and phone included, is a String.
     */
    private double amount;
    private String verify_code;
    private String bank_card;
    private String bank_name;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public String getIcard() {
        return icard;
    }

    public void setIcard(String icard) {
        this.icard = icard;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

}
