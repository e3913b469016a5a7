/*
 * Holds one entry as four String fields behind plain getters and setters; being Serializable, it
 * can be passed whole through an Intent or Bundle.
 */
package com.dorsarex.sevendoor.myself.money.bean;

import java.io.Serializable;

public class MyNoauditMoneyEntity implements Serializable {

    private String houses_name;
    private String buyer_name;
    /**
     * commission and created_at stay Strings: no number or date parsing happens here, so callers
     * must convert them before doing sums or sorting by time.
     */
    private String commission;
    private String created_at;

    public String getHouses_name() {
        return houses_name;
    }

    public void setHouses_name(String houses_name) {
        this.houses_name = houses_name;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

}
