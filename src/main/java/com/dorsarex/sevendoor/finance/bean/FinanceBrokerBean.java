/*
 * Models a broker profile response. It has one BrokerBean with the broker's identity, contact,
 * avatar, consultation fee and friendship flag. It also has a list of ProductsBean, each
 * describing a product with its company, texts, commission and quota values, sharing settings, and
 * a nested list of ConsultantsBean. The types only carry data through getters and setters, and
 * their field names match the keys in the sample structures kept in each class comment. Where a
 * value is never set, Java defaults apply: null for objects, 0 for int and false for boolean.
 */
package com.dorsarex.sevendoor.finance.bean;

import java.util.List;

/**
 * A top-level holder with no logic. Both fields start null until set, so readers must check broker
 * and products before use.
 */
public class FinanceBrokerBean {


    /**
     * broker : {"broker_uid":"","broker_name":"","broker_mobile":"","product":"","micro_headline":"","avatar":"","call_fee":""}
     * products : [{"company_id":1,"product_id":1,"logo":"","company_name":"","name":"","type":"","form":"","introduce":"","show_commission":"","commission":"","visit_money":"","mendation_count":"","show_quota":"","quota_min":"","quota_max":"","show_type":"","show_speed":"","show_rate":"","show_recommend":"","show_visit_reward":"","show_deadline":"","labels":"","image":"","is_share":true,"share_type":"","share_content":"","share_image":"","share_url":"","share_totalNum":"","share_image_width":500,"share_image_height":500,"share_limit_loc":"1","share_money":"100","consultants":[{}]}]
     */

    private BrokerBean broker;
    /**
     * A null list means it was never set, which is different from an empty list holding no
     * products.
     */
    private List<ProductsBean> products;

    public BrokerBean getBroker() {
        return broker;
    }

    public void setBroker(BrokerBean broker) {
        this.broker = broker;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Broker details. The id, name, mobile, invite code, avatar, fee and remark are Strings.
     * product and micro_headline are ints and is_friend is a boolean, so those three read 0 or
     * false when not set.
     */
    public static class BrokerBean {
        /**
         * broker_uid :
         * broker_name :
         * broker_mobile :
         * product :
         * micro_headline :
         * avatar :
         * call_fee :
         * is_friend : bool，true为是好友
         * inviter_code : 邀请码
         * remark : //对方设置的备注昵称
         */

        private String broker_uid;
        private String broker_name;
        private String broker_mobile;
        private String inviter_code;//邀请码
        private String avatar;
        /**
         * Held as an int, so an unset value reads as 0 and cannot be told apart from a real 0.
         */
        private int product;
        /**
         * Same int handling as product: 0 covers both unset and zero.
         */
        private int micro_headline;
        /**
         * Kept as a String, so any arithmetic on the fee needs parsing first.
         */
        private String call_fee;//咨询费
        /**
         * The sample comment says true means the two users are friends. false is also the Java
         * default, so an unset flag looks the same as not being friends.
         */
        private boolean is_friend;
        private String remark;//对方设置的备注昵称

        public String getCall_fee() {
            return call_fee;
        }

        public void setCall_fee(String call_fee) {
            this.call_fee = call_fee;
        }

        public boolean isIs_friend() {
            return is_friend;
        }

        public void setIs_friend(boolean is_friend) {
            this.is_friend = is_friend;
        }

        public String getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(String broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getBroker_name() {
            return broker_name;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
        }

        public String getInviter_code() {
            return inviter_code;
        }

        public void setInviter_code(String inviter_code) {
            this.inviter_code = inviter_code;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getProduct() {
            return product;
        }

        public void setProduct(int product) {
            this.product = product;
        }

        public int getMicro_headline() {
            return micro_headline;
        }

        public void setMicro_headline(int micro_headline) {
            this.micro_headline = micro_headline;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * One product entry. Numeric values are split between types. company_id, product_id, form,
     * share_totalNum, share_image_width, share_image_height and share_money are ints. commission,
     * visit_money, mendation_count, quota_min and quota_max are Strings, so those need parsing
     * before any math.
     */
    public static class ProductsBean {
        /**
         * company_id : 1
         * product_id : 1
         * logo :
         * company_name :
         * name :
         * type :
         * form :
         * introduce :
         * show_commission :
         * commission :
         * visit_money :
         * mendation_count :
         * show_quota :
         * quota_min :
         * quota_max :
         * show_type :
         * show_speed :
         * show_rate :
         * show_recommend :
         * show_visit_reward :
         * show_deadline :
         * labels :
         * image :
         * is_share : true
         * share_type :
         * share_content :
         * share_image :
         * share_url :
         * share_totalNum :
         * share_image_width : 500
         * share_image_height : 500
         * share_limit_loc : 1,2,3
         * share_money : 100
         * consultants : [{}]
         */

        private int company_id;
        /**
         * Both ids are ints, so an unset id reads 0.
         */
        private int product_id;
        private String logo;
        private String company_name;
        private String name;
        private String type;
        /**
         * form is an int, while type beside it is a String.
         */
        private int form;
        private String introduce;
        private String show_commission;
        private String commission;
        private String visit_money;
        private String mendation_count;
        private String show_quota;
        /**
         * quota_min and quota_max are Strings. Comparing the raw text orders by characters rather
         * than by value, so "9" sorts after "10"; parse both to numbers before comparing.
         */
        private String quota_min;
        private String quota_max;
        private String show_type;
        private String show_speed;
        private String show_rate;
        private String show_recommend;
        private String show_visit_reward;
        private String show_deadline;
        /**
         * labels is a single String rather than a list, so a reader wanting separate labels has to
         * split it.
         */
        private String labels;
        private String image;
        /**
         * is_share is false when never set. The sample shows true, and the share_ fields below go
         * with it.
         */
        private boolean is_share;
        private String share_type;
        private String share_content;
        private String share_image;
        private String share_url;
        /**
         * share_totalNum is an int, so an unset value reads 0.
         */
        private int share_totalNum;
        /**
         * Width and height are ints, and the sample gives 500 for both, so height divided by width
         * is 500 / 500 = 1. With int division a 300-high, 500-wide image gives 0, so convert to
         * float first. An unset width reads 0, so guard before dividing.
         */
        private int share_image_width;
        private int share_image_height;
        /**
         * share_limit_loc is one String. The class comment shows a comma-separated form such as
         * 1,2,3, so splitting on commas yields the separate entries, three for that sample.
         */
        private String share_limit_loc;
        /**
         * share_money is an int, unlike commission and visit_money, so it needs no parsing. An
         * unset value reads 0.
         */
        private int share_money;
        /**
         * Null when never set; each entry is a ConsultantsBean.
         */
        private List<ConsultantsBean> consultants;

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getForm() {
            return form;
        }

        public void setForm(int form) {
            this.form = form;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getShow_commission() {
            return show_commission;
        }

        public void setShow_commission(String show_commission) {
            this.show_commission = show_commission;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getVisit_money() {
            return visit_money;
        }

        public void setVisit_money(String visit_money) {
            this.visit_money = visit_money;
        }

        public String getMendation_count() {
            return mendation_count;
        }

        public void setMendation_count(String mendation_count) {
            this.mendation_count = mendation_count;
        }

        public String getShow_quota() {
            return show_quota;
        }

        public void setShow_quota(String show_quota) {
            this.show_quota = show_quota;
        }

        public String getQuota_min() {
            return quota_min;
        }

        public void setQuota_min(String quota_min) {
            this.quota_min = quota_min;
        }

        public String getQuota_max() {
            return quota_max;
        }

        public void setQuota_max(String quota_max) {
            this.quota_max = quota_max;
        }

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public String getShow_speed() {
            return show_speed;
        }

        public void setShow_speed(String show_speed) {
            this.show_speed = show_speed;
        }

        public String getShow_rate() {
            return show_rate;
        }

        public void setShow_rate(String show_rate) {
            this.show_rate = show_rate;
        }

        public String getShow_visit_reward() {
            return show_visit_reward;
        }

        public void setShow_visit_reward(String show_visit_reward) {
            this.show_visit_reward = show_visit_reward;
        }

        public String getShow_recommend() {
            return show_recommend;
        }

        public void setShow_recommend(String show_recommend) {
            this.show_recommend = show_recommend;
        }

        public String getShow_deadline() {
            return show_deadline;
        }

        public void setShow_deadline(String show_deadline) {
            this.show_deadline = show_deadline;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public boolean isIs_share() {
            return is_share;
        }

        public void setIs_share(boolean is_share) {
            this.is_share = is_share;
        }

        public String getShare_type() {
            return share_type;
        }

        public void setShare_type(String share_type) {
            this.share_type = share_type;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public int getShare_totalNum() {
            return share_totalNum;
        }

        public void setShare_totalNum(int share_totalNum) {
            this.share_totalNum = share_totalNum;
        }

        public int getShare_image_width() {
            return share_image_width;
        }

        public void setShare_image_width(int share_image_width) {
            this.share_image_width = share_image_width;
        }

        public int getShare_image_height() {
            return share_image_height;
        }

        public void setShare_image_height(int share_image_height) {
            this.share_image_height = share_image_height;
        }

        public String getShare_limit_loc() {
            return share_limit_loc;
        }

        public void setShare_limit_loc(String share_limit_loc) {
            this.share_limit_loc = share_limit_loc;
        }

        public int getShare_money() {
            return share_money;
        }

        public void setShare_money(int share_money) {
            this.share_money = share_money;
        }

        public List<ConsultantsBean> getConsultants() {
            return consultants;
        }

        public void setConsultants(List<ConsultantsBean> consultants) {
            this.consultants = consultants;
        }

        /**
         * One consultant attached to a product. Its broker_uid is an int, whereas
         * BrokerBean.broker_uid is a String, so matching a consultant to a broker means converting
         * one side, for example 1 against "1".
         */
        public static class ConsultantsBean {
            /**
             * broker_uid : 1
             * broker_mobile :
             * stage_name : 首席顾问
             */

            private int broker_uid;
            private String broker_mobile;
            private String stage_name;
            /**
             * favicon is not listed in the sample above, and like the other String fields it stays
             * null when not set.
             */
            private String favicon;

            public String getFavicon() {
                return favicon;
            }

            public void setFavicon(String favicon) {
                this.favicon = favicon;
            }

            public String getBroker_mobile() {
                return broker_mobile;
            }

            public void setBroker_mobile(String broker_mobile) {
                this.broker_mobile = broker_mobile;
            }

            /**
             * Reads 0 when never set, so a real uid of 0 cannot be told from a missing one.
             */
            public int getBroker_uid() {
                return broker_uid;
            }

            public void setBroker_uid(int broker_uid) {
                this.broker_uid = broker_uid;
            }

            public String getStage_name() {
                return stage_name;
            }

            public void setStage_name(String stage_name) {
                this.stage_name = stage_name;
            }
        }
    }
}
