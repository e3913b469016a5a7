/*
 * Holds the fields for the certification request that MyHomeProsenterDImpl.submitMen passes
 * unchanged to DecorateReqManager.submitMen. It is a plain mutable bean: each field has one getter
 * and one setter, with no checks, so callers must fill every field they need before the call.
 */
package com.dorsarex.sevendoor.decorate.params;

public class CertificationParams {
    private String broker_detail_address;
    private String post_pro_id;
    private String post_city_id;

    private String post_area_id;
    private String stage_name;

    private String dec_id;
    /**
     * Unlike the other fields this is a primitive int, so an unset value reads as 0 rather than
     * null.
     */
    private int person_card;


    public String getBroker_detail_address() {
        return broker_detail_address;
    }

    public void setBroker_detail_address(String broker_detail_address) {
        this.broker_detail_address = broker_detail_address;
    }

    public String getPost_pro_id() {
        return post_pro_id;
    }

    public void setPost_pro_id(String post_pro_id) {
        this.post_pro_id = post_pro_id;
    }

    public String getPost_city_id() {
        return post_city_id;
    }

    public void setPost_city_id(String post_city_id) {
        this.post_city_id = post_city_id;
    }

    public String getPost_area_id() {
        return post_area_id;
    }

    public void setPost_area_id(String post_area_id) {
        this.post_area_id = post_area_id;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getDec_id() {
        return dec_id;
    }

    public void setDec_id(String dec_id) {
        this.dec_id = dec_id;
    }

    public int getPerson_card() {
        return person_card;
    }

    public void setPerson_card(int person_card) {
        this.person_card = person_card;
    }
}
