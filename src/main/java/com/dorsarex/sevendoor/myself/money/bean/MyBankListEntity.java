/*
 * Holds one bank card as four String fields, read and written only through plain getters and
 * setters; being Serializable, it can be put whole into an Intent or Bundle.
 */
package com.dorsarex.sevendoor.myself.money.bean;

import java.io.Serializable;

public class MyBankListEntity implements Serializable {

    /**
     * The card number is a String, so leading zeros and digits beyond the range of a long stay
     * exactly as given.
     */
    private String card_number;
    private String card_label;
    private String bank_type;
    private String bank;

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getCard_label() {
        return card_label;
    }

    public void setCard_label(String card_label) {
        this.card_label = card_label;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

}
