/*
 * Serializable bean for one duration option; ValueBean is Serializable too because writing a
 * DaysBean also writes its value field, and a non-serializable one would throw
 * NotSerializableException.
 */
package com.dorsarex.sevendoor.home.bean;

import java.io.Serializable;

/**
 * 广告投放天数的一个选项: id, 天数和折扣 (value), is_black 是界面上的选中状态.
 */
public class DaysBean implements Serializable {
    private int id;
    private ValueBean value;
    /**
     * UI selection state, false by default; nothing here keeps only one option selected, so the
     * caller clears the others.
     */
    private boolean is_black;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public boolean isIs_black() {
        return is_black;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    public static class ValueBean implements Serializable {
        /**
         * Days and discount are text; parse them before any arithmetic.
         */
        private String days;
        private String discount;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }
    }
}
