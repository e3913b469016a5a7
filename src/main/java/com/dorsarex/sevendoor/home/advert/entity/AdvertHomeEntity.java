/*
 * Plain holder for the advert home screen's data, filled and read through setters and getters with
 * no checks.
 */
package com.dorsarex.sevendoor.home.advert.entity;

import java.util.List;

/**
 * 广告主页: 账户余额 (文字) 和各类广告的入口列表.
 */
public class AdvertHomeEntity {
    /**
     * Text, unlike the float balance in PaySuccessBean, so it needs parsing before any arithmetic.
     */
    private String balance;
    /**
     * Null until set, so a reader must check it before iterating.
     */
    private List<AdvertHomeItemEntity> list;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<AdvertHomeItemEntity> getList() {
        return list;
    }

    public void setList(List<AdvertHomeItemEntity> list) {
        this.list = list;
    }
}
