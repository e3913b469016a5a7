/*
 * Holds icard_image as an int and broker_card as a String, each with a plain getter and setter;
 * toString comes from BaseHttpParam.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Description:  认证图片参数
 *  icard_image 身份证图片ID
 *  broker_card 名片对应的id
 */

public class CardParams extends BaseHttpParam {
    /**
     * An unset int still prints as 0, so a new CardParams gives {"icard_image":0} because the null
     * broker_card is omitted.
     */
    private int icard_image;

    public int getIcard_image() {
        return icard_image;
    }

    public void setIcard_image(int icard_image) {
        this.icard_image = icard_image;
    }

    public String getBroker_card() {
        return broker_card;
    }

    public void setBroker_card(String broker_card) {
        this.broker_card = broker_card;
    }

    private String broker_card;


}
