/*
 * Holds a platform statistics block with four int counters and a list of consultants, each with an
 * int broker_uid and a String name, avatar and identity. Unlike HomeDataEntity it does not
 * implement Serializable. Its PlatformStatisticsBean is also a separate class from
 * HomeDataEntity.PlatformStatisticsBean even though the fields match, so moving counts between
 * them means copying broker, rec, visit and finish one by one.
 */
package com.dorsarex.sevendoor.finance.bean;

import java.util.List;

public class HomeSuperEntity {

    /**
     * consultant : [{"broker_uid":1,"broker_name":"","avatar":"","identity":"签约顾问"}]
     * platform_statistics : {"broker":1214,"rec":1421,"visit":1424,"finish":1414}
     */

    private PlatformStatisticsBean platform_statistics;
    /**
     * Null until set; each entry is a ConsultantBean.
     */
    private List<ConsultantBean> consultant;

    public PlatformStatisticsBean getPlatform_statistics() {
        return platform_statistics;
    }

    public void setPlatform_statistics(PlatformStatisticsBean platform_statistics) {
        this.platform_statistics = platform_statistics;
    }

    public List<ConsultantBean> getConsultant() {
        return consultant;
    }

    public void setConsultant(List<ConsultantBean> consultant) {
        this.consultant = consultant;
    }

    /**
     * Plain int counters whose unset values read 0, so a missing block field looks the same as a
     * real zero count.
     */
    public static class PlatformStatisticsBean {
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
     * broker_uid is an int here, as in FinanceBrokerBean.ProductsBean.ConsultantsBean, but a
     * String in FinanceBrokerBean.BrokerBean, so comparing across them needs a conversion.
     * identity is a String, and the sample gives it as text.
     */
    public static class ConsultantBean {
        /**
         * broker_uid : 1
         * broker_name :
         * avatar :
         * identity : 签约顾问
         */

        private int broker_uid;
        private String broker_name;
        private String avatar;
        private String identity;

        public int getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(int broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getBroker_name() {
            return broker_name;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }
    }
}
