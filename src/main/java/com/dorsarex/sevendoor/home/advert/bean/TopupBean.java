/*
 * Holds two lists, android and any, through plain setters and getters. Each AnyEntity pairs an int
 * id with a ValueEntity, and each ValueEntity holds a gift_ratio string.
 */
package com.dorsarex.sevendoor.home.advert.bean;

import java.util.List;

public class TopupBean {

    private List<AndroidEntityBean> android;
    private List<AnyEntity> any;

    public void setAndroid(List<AndroidEntityBean> android) {
        this.android = android;
    }

    public void setAny(List<AnyEntity> any) {
        this.any = any;
    }

    public List<AndroidEntityBean> getAndroid() {
        return android;
    }

    public List<AnyEntity> getAny() {
        return any;
    }


    /**
     * AnyEntity is an inner class and ValueEntity is nested inside it. Creating either in code
     * therefore needs an enclosing instance, as in bean.new AnyEntity() and then any.new
     * ValueEntity().
     */
    public class AnyEntity {

        private int id;
        private ValueEntity value;

        public void setId(int id) {
            this.id = id;
        }

        public void setValue(ValueEntity value) {
            this.value = value;
        }

        public int getId() {
            return id;
        }

        public ValueEntity getValue() {
            return value;
        }

        public class ValueEntity {

            /**
             * Kept as a String and never parsed here, so any numeric use must convert it and
             * handle empty or non-numeric text.
             */
            private String gift_ratio;

            public void setGift_ratio(String gift_ratio) {
                this.gift_ratio = gift_ratio;
            }

            public String getGift_ratio() {
                return gift_ratio;
            }
        }
    }
}
