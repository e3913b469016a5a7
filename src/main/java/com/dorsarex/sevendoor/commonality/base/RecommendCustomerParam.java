package com.dorsarex.sevendoor.commonality.base;

public class RecommendCustomerParam extends BaseHttpParam{
    /**
     * buyer_id : buyer_id
     * house_id : house_id
     * share_id : share_id
     */

    private String buyer_id;
    private String house_id;
    private String share_id;

    public String getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }
}
