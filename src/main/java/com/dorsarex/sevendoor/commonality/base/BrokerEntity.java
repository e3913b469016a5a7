/*
 * Models a broker record in two levels: BrokerEntity carries code, status and msg as Strings plus
 * one DataEntity, and DataEntity carries a long list of String and boolean fields. Both are plain
 * holders: each field has a getter and a setter that only store or return it, with no checks,
 * copying or derived values. Nothing is initialised, so Strings start null and booleans false
 * until set. Both implement Serializable without declaring serialVersionUID, so adding, removing
 * or retyping a field changes the computed id and previously serialized copies no longer
 * deserialize.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.io.Serializable;

/**
 * 经纪人信息
 */

public class BrokerEntity implements Serializable {


    /**
     * code, status and msg are all Strings, so a numeric code has to be compared with equals on
     * its text; == on Strings compares references and would usually be false.
     */
    private String code;
    /**
     * This status belongs to the wrapper only; DataEntity has its own separate status field, and
     * setting one never changes the other.
     */
    private String status;
    private String msg;
    /**
     * Stays null until setData is called, so a chain such as getData().getPhone() throws
     * NullPointerException on a wrapper that never received data.
     */
    private DataEntity data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the reference as given, so later changes made through the caller's DataEntity are
     * also seen through getData.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested, so it holds no hidden reference to an outer BrokerEntity and can be built or
     * serialized on its own. It must be Serializable itself because BrokerEntity holds it as a
     * field; otherwise serializing a wrapper with non-null data would throw
     * NotSerializableException.
     */
    public static class DataEntity implements Serializable{

        /**
         * Every field here is a String unless declared boolean, including ids, level and score;
         * numeric use needs parsing, and Integer.parseInt(getScore()) throws NumberFormatException
         * on null or on text such as "".
         */
        private String broker_uid;
        /**
         * Independent of the wrapper's status and of broker_status, bind_status, decorator_status
         * and finance_status; each is written only by its own setter.
         */
        private String status;
        private String name;
        /**
         * name, broker_name and stage_name are three separate Strings; none is filled from
         * another, so a caller wanting a fallback must pick it explicitly.
         */
        private String broker_name;
        private String stage_name;
        /**
         * company, newcompany_name and company_name (declared further down) are three unrelated
         * fields with their own accessors; setting one leaves the other two unchanged.
         */
        private String company;
        private String newcompany_name;
        private String invite;
        private String self_invite;
        private String phone;
        private String identity_card;
        /**
         * Stored as plain text; nothing here checks that icard_url or bcard_url is a well-formed
         * URL or non-empty.
         */
        private String icard_url;
        private String bcard_url;
        private String favicon;
        private String broker_status;
        /**
         * pro_id, city_id and area_id form one set and post_pro_id, post_city_id and post_area_id
         * another; the sets are independent fields and nothing keeps them in step.
         */
        private String pro_id;
        private String city_id;
        private String pro_name;
        private String city_name;
        private String level;
        private String score;
        private String bind_status;
        private String is_counselor;
        private String area_id;
        private String address;
        /**
         * The decorator_* fields, identity, status, company id and company name, are stored
         * separately; setting decorator_company_id does not fill decorator_company_name.
         */
        private String decorator_identity;
        private String decorator_status;
        private String decorator_company_id;
        private String decorator_company_name;
        /**
         * The finance_* fields follow the same pattern as the decorator_* ones, four Strings each
         * set on its own with no link between id and name.
         */
        private String finance_identity;
        private String finance_status;
        private String finance_company_id;
        private String finance_company_name;
        private String company_name;
        private String post_pro_id;
        private String post_city_id;
        private String post_area_id;
        private String broker_detail_address;
        private String person_card;
        private String person_card_id;

        /**
         * A boolean, while the related is_broker_v_status, is_broker_v_detail and is_broker_v_card
         * are Strings; a value never set reads false here but null from those getters.
         */
        private boolean is_broker_v;
        private String is_broker_detail;

        private String is_broker_v_status;
        private String is_broker_v_detail;
        private String is_broker_v_card;
        /**
         * The is_show_* flags are primitive booleans, so an instance built without setting them
         * returns false from each isIs_show_* getter rather than null.
         */
        private boolean is_show_small;
        private boolean is_show_ad;
        /**
         * is_show_ad_dec and is_show_ad_message are Strings kept apart from the is_show_ad
         * boolean; changing the flag does not clear or set them.
         */
        private String is_show_ad_dec;
        private String is_show_ad_message;
        private boolean is_show_red;
        private boolean is_show_task;
        private boolean is_master;

        /**
         * Java resolves fields regardless of declaration order, so this getter reads
         * person_img_url declared just below it.
         */
        public String getPerson_img_url() {
            return person_img_url;
        }

        public void setPerson_img_url(String person_img_url) {
            this.person_img_url = person_img_url;
        }

        private String person_img_url;
        private String person_img_id;


        /**
         * Boolean getters add the JavaBeans is prefix to the field's own is_ prefix, giving
         * isIs_master; bean introspection derives the property name is_master from it.
         */
        public boolean isIs_master() {
            return is_master;
        }

        public void setIs_master(boolean is_master) {
            this.is_master = is_master;
        }

        public String getPerson_img_id() {
            return person_img_id;
        }

        public void setPerson_img_id(String person_img_id) {
            this.person_img_id = person_img_id;
        }

        public String getFinance_company_id() {
            return finance_company_id;
        }

        public void setFinance_company_id(String finance_company_id) {
            this.finance_company_id = finance_company_id;
        }

        public String getFinance_status() {
            return finance_status;
        }

        public void setFinance_status(String finance_status) {
            this.finance_status = finance_status;
        }

        public String getFinance_identity() {
            return finance_identity;
        }

        public void setFinance_identity(String finance_identity) {
            this.finance_identity = finance_identity;
        }

        public String getFinance_company_name() {
            return finance_company_name;
        }

        public void setFinance_company_name(String finance_company_name) {
            this.finance_company_name = finance_company_name;
        }

        public boolean isIs_broker_v() {
            return is_broker_v;
        }

        public void setIs_broker_v(boolean is_broker_v) {
            this.is_broker_v = is_broker_v;
        }

        public String getIs_broker_detail() {
            return is_broker_detail;
        }

        public void setIs_broker_detail(String is_broker_detail) {
            this.is_broker_detail = is_broker_detail;
        }

        public String getIs_broker_v_status() {
            return is_broker_v_status;
        }

        public void setIs_broker_v_status(String is_broker_v_status) {
            this.is_broker_v_status = is_broker_v_status;
        }

        public String getIs_broker_v_detail() {
            return is_broker_v_detail;
        }

        public void setIs_broker_v_detail(String is_broker_v_detail) {
            this.is_broker_v_detail = is_broker_v_detail;
        }

        public String getIs_broker_v_card() {
            return is_broker_v_card;
        }

        public void setIs_broker_v_card(String is_broker_v_card) {
            this.is_broker_v_card = is_broker_v_card;
        }

        public boolean isIs_show_small() {
            return is_show_small;
        }

        public void setIs_show_small(boolean is_show_small) {
            this.is_show_small = is_show_small;
        }

        public String getIs_show_ad_message() {
            return is_show_ad_message;
        }

        public void setIs_show_ad_message(String is_show_ad_message) {
            this.is_show_ad_message = is_show_ad_message;
        }

        public String getIs_show_ad_dec() {
            return is_show_ad_dec;
        }

        public void setIs_show_ad_dec(String is_show_ad_dec) {
            this.is_show_ad_dec = is_show_ad_dec;
        }

        public boolean isIs_show_ad() {
            return is_show_ad;
        }

        public void setIs_show_ad(boolean is_show_ad) {
            this.is_show_ad = is_show_ad;
        }

        public String getPerson_card_id() {
            return person_card_id;
        }

        public void setPerson_card_id(String person_card_id) {
            this.person_card_id = person_card_id;
        }

        public String getPerson_card() {
            return person_card;
        }

        public void setPerson_card(String person_card) {
            this.person_card = person_card;
        }

        public String getDecorator_company_name() {
            return decorator_company_name;
        }

        public void setDecorator_company_name(String decorator_company_name) {
            this.decorator_company_name = decorator_company_name;
        }

        public String getDecorator_identity() {
            return decorator_identity;
        }

        public void setDecorator_identity(String decorator_identity) {
            this.decorator_identity = decorator_identity;
        }

        public String getDecorator_company_id() {
            return decorator_company_id;
        }

        public void setDecorator_company_id(String decorator_company_id) {
            this.decorator_company_id = decorator_company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getDecorator_status() {
            return decorator_status;
        }

        public void setDecorator_status(String decorator_status) {
            this.decorator_status = decorator_status;
        }

        public boolean isIs_show_red() {
            return is_show_red;
        }

        public void setIs_show_red(boolean is_show_red) {
            this.is_show_red = is_show_red;
        }

        public boolean isIs_show_task() {
            return is_show_task;
        }

        public void setIs_show_task(boolean is_show_task) {
            this.is_show_task = is_show_task;
        }

        /**
         * Reads post_address, which is declared after its accessors; it is free text with no tie
         * to the post_pro_id, post_city_id and post_area_id fields.
         */
        public String getPost_address() {
            return post_address;
        }

        public void setPost_address(String post_address) {
            this.post_address = post_address;
        }

        private String post_address;
        public String getBroker_detail_address() {
            return broker_detail_address;
        }

        public void setBroker_detail_address(String broker_detail_address) {
            this.broker_detail_address = broker_detail_address;
        }

        public String getPost_area_id() {
            return post_area_id;
        }

        public void setPost_area_id(String post_area_id) {
            this.post_area_id = post_area_id;
        }

        public String getPost_city_id() {
            return post_city_id;
        }

        public void setPost_city_id(String post_city_id) {
            this.post_city_id = post_city_id;
        }

        public String getPost_pro_id() {
            return post_pro_id;
        }

        public void setPost_pro_id(String post_pro_id) {
            this.post_pro_id = post_pro_id;
        }

        public String getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(String broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setNewcompany_name(String newcompany_name) {
            this.newcompany_name = newcompany_name;
        }

        public void setInvite(String invite) {
            this.invite = invite;
        }

        public void setSelf_invite(String self_invite) {
            this.self_invite = self_invite;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setIdentity_card(String identity_card) {
            this.identity_card = identity_card;
        }

        public void setIcard_url(String icard_url) {
            this.icard_url = icard_url;
        }

        public void setBcard_url(String bcard_url) {
            this.bcard_url = bcard_url;
        }

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }

        public void setBroker_status(String broker_status) {
            this.broker_status = broker_status;
        }

        public void setPro_id(String pro_id) {
            this.pro_id = pro_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public void setPro_name(String pro_name) {
            this.pro_name = pro_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setBind_status(String bind_status) {
            this.bind_status = bind_status;
        }

        public void setIs_counselor(String is_counselor) {
            this.is_counselor = is_counselor;
        }

        /**
         * Returns this entity's own status, not the wrapper's BrokerEntity.getStatus value.
         */
        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getBroker_name() {
            return broker_name;
        }

        public String getStage_name() {
            return stage_name;
        }

        public String getCompany() {
            return company;
        }

        public String getNewcompany_name() {
            return newcompany_name;
        }

        public String getInvite() {
            return invite;
        }

        public String getSelf_invite() {
            return self_invite;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdentity_card() {
            return identity_card;
        }

        public String getIcard_url() {
            return icard_url;
        }

        public String getBcard_url() {
            return bcard_url;
        }

        public String getFavicon() {
            return favicon;
        }

        public String getBroker_status() {
            return broker_status;
        }

        public String getPro_id() {
            return pro_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getLevel() {
            return level;
        }

        public String getScore() {
            return score;
        }

        public String getBind_status() {
            return bind_status;
        }

        /**
         * is_counselor is a String, unlike is_master and the other boolean is_ fields, so it is
         * read with get rather than is and compared with equals.
         */
        public String getIs_counselor() {
            return is_counselor;
        }
    }
}
