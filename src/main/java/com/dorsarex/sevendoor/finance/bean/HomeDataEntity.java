/*
 * Holds home screen data: a platform statistics block, a list of per-status customer counts, a
 * list of customer entries, and a total String. The per-status list uses the element type that
 * StatusMineAdapter takes, and that adapter shows each entry's status_name as a tag. The outer
 * class and every nested type implement Serializable. Java serialization needs this for the object
 * held in each non-transient field, so the whole graph can be written out together. A nested type
 * without it would make writing fail with NotSerializableException.
 */
package com.dorsarex.sevendoor.finance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：首页的bean对象
 */
public class HomeDataEntity implements Serializable {

    /**
     * customers_statistics : [{"status":"0","status_name":"新线索","total":"100"},{"status":"1","status_name":"沟通中","total":"50"}]
     * customers : [{"id":"1","avatar":"","show_broker_name":"(首席顾问)","show_customer_name":"","show_product_name":"易安居","show_customer_mobile":"","show_recommend_at":"2小时前","show_customer_status":"新线索"}]
     */

    private String total;//新线索的个数
    /**
     * Four int counters, which read 0 when unset. HomeSuperEntity declares its own type with the
     * same fields, so values cannot be assigned across without copying each one.
     */
    private PlatformStatisticsBean platform_statistics;
    /**
     * Order matters to StatusMineAdapter, which treats indices 0 to 2 as fixed and only rows from
     * index 3 on as removable.
     */
    private List<CustomersStatisticsBean> customers_statistics;
    /**
     * Customer rows. The list is null until set, which is different from an empty list.
     */
    private List<CustomersBean> customers;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public PlatformStatisticsBean getPlatform_statistics() {
        return platform_statistics;
    }

    public void setPlatform_statistics(PlatformStatisticsBean platform_statistics) {
        this.platform_statistics = platform_statistics;
    }

    public List<CustomersStatisticsBean> getCustomers_statistics() {
        return customers_statistics;
    }

    public void setCustomers_statistics(List<CustomersStatisticsBean> customers_statistics) {
        this.customers_statistics = customers_statistics;
    }

    public List<CustomersBean> getCustomers() {
        return customers;
    }

    public void setCustomers(List<CustomersBean> customers) {
        this.customers = customers;
    }

    /**
     * Must stay Serializable because HomeDataEntity holds it in a field. All four counters are
     * ints.
     */
    public static class PlatformStatisticsBean implements Serializable {
        /**
         * broker : 1214
         * rec : 1421
         * visit : 1424
         * finish : 1414
         */

        private int broker;
        private int rec;
        private int visit;
        private int finish;

        public int getBroker() {
            return broker;
        }

        public void setBroker(int broker) {
            this.broker = broker;
        }

        public int getRec() {
            return rec;
        }

        public void setRec(int rec) {
            this.rec = rec;
        }

        public int getVisit() {
            return visit;
        }

        public void setVisit(int visit) {
            this.visit = visit;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }
    }

    /**
     * status, status_name and total are all Strings. Totals such as the sample's 100 and 50 must
     * be parsed before summing: 100 + 50 = 150.
     */
    public static class CustomersStatisticsBean implements Serializable {
        /**
         * status : 0
         * status_name : 新线索
         * total : 100
         */

        private String status;
        private String status_name;
        private String total;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * id is the only int field; the other eight fields are Strings. That includes
     * show_recommend_at, which the sample gives as ready-made relative text rather than a
     * timestamp.
     */
    public static class CustomersBean implements Serializable{
        /**
         * id : 1 (通联id)
         * avatar : (顾问头像)
         * show_broker_name : //推荐顾问
         * broker_mobile : string//顾问手机
         * show_customer_name : //客户姓名
         * show_product_name : 易安居//推荐产品
         * show_customer_mobile : //客户手机
         * show_recommend_at : 2小时前//推荐时间
         * show_customer_status : 新线索//客户状态
         */

        private int id;
        private String avatar;
        private String show_broker_name;
        private String broker_mobile;
        private String show_customer_name;
        private String show_product_name;
        private String show_customer_mobile;
        private String show_recommend_at;
        private String show_customer_status;

        /**
         * An unset id reads 0, which cannot be told apart from a real id of 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getShow_broker_name() {
            return show_broker_name;
        }

        public void setShow_broker_name(String show_broker_name) {
            this.show_broker_name = show_broker_name;
        }

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
        }

        public String getShow_customer_name() {
            return show_customer_name;
        }

        public void setShow_customer_name(String show_customer_name) {
            this.show_customer_name = show_customer_name;
        }

        public String getShow_product_name() {
            return show_product_name;
        }

        public void setShow_product_name(String show_product_name) {
            this.show_product_name = show_product_name;
        }

        public String getShow_customer_mobile() {
            return show_customer_mobile;
        }

        public void setShow_customer_mobile(String show_customer_mobile) {
            this.show_customer_mobile = show_customer_mobile;
        }

        public String getShow_recommend_at() {
            return show_recommend_at;
        }

        public void setShow_recommend_at(String show_recommend_at) {
            this.show_recommend_at = show_recommend_at;
        }

        public String getShow_customer_status() {
            return show_customer_status;
        }

        public void setShow_customer_status(String show_customer_status) {
            this.show_customer_status = show_customer_status;
        }
    }
}
