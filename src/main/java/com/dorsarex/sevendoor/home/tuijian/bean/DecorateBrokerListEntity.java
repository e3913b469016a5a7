/*
 * Holds a list of broker entries, each with uid and mobile at the top level and again inside
 * broker, together with name and avatar.
 */
package com.dorsarex.sevendoor.home.tuijian.bean;

import java.util.List;

/**
 * 装修公司的置业顾问列表; broker 里的 check 是界面上的选中状态.
 */
public class DecorateBrokerListEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One element of data per broker; the outer uid and mobile sit beside the nested broker
     * object, and both levels come from the same reply.
     */
    public static class DataBean {
        private String broker_uid;
        private String broker_mobile;
        private BrokerBean broker;

        public String getBroker_uid() {
            return broker_uid;
        }

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public BrokerBean getBroker() {
            return broker;
        }

        public static class BrokerBean {
            private String broker_uid;
            private String broker_mobile;
            private String stage_name;
            private String favicon;
            /**
             * check is the only mutable field: setCheck lets the screen mark a broker as picked,
             * and it starts false unless the reply sets it.
             */
            private boolean check;

            public String getBroker_uid() {
                return broker_uid;
            }

            public String getBroker_mobile() {
                return broker_mobile;
            }

            public String getStage_name() {
                return stage_name;
            }

            public String getFavicon() {
                return favicon;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
