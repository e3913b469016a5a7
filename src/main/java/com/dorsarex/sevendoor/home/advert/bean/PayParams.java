/*
 * Holds request values for a payment: an item id, a payment channel and two amount fields. All of
 * them are Strings, so amounts are sent as text and any numeric check must parse them first.
 */
package com.dorsarex.sevendoor.home.advert.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

/**
 * 充值广告币: 套餐 id, 支付渠道, 金额 (amount 套餐价, money 自定义金额).
 */
public class PayParams extends BaseHttpParam {
    private String id;
    private String channel;
    /**
     * amount and money are separate fields, so fill the one the chosen payment path uses. The
     * other stays null.
     */
    private String amount;
    private String money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
