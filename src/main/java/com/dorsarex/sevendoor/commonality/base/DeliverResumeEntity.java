/*
 * Wraps a list of delivered-resume rows. Each row has an id, a vitae_name, the person's name, sex,
 * mobile and delivery, all strings read through getters.
 */
package com.dorsarex.sevendoor.commonality.base;

import java.util.List;

/**
 * Resumes delivered to a recruitment.
 */
public class DeliverResumeEntity {
    /**
     * There is no setter. If unfilled, getData returns null, not an empty list.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String vitae_name;
        private String name;
        /**
         * sex is a string, not a number or enum, so compare it as text.
         */
        private String sex;
        private String mobile;
        private String delivery;

        public String getId() {
            return id;
        }

        public String getVitae_name() {
            return vitae_name;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDelivery() {
            return delivery;
        }
    }
}
