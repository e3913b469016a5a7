/*
 * Wraps a list of DataBean items, each a flat record with getters and setters and no logic. Both
 * classes are Serializable, so an instance and its items can be written whole, as Java
 * serialization needs of every object it reaches.
 */
package com.dorsarex.severdoor.home.jifenshop;

import java.io.Serializable;
import java.util.List;

public class CardItemDataEntity implements Serializable {

    /**
     * Null until set, and null differs from an empty list, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Without Serializable here, serializing the outer entity with a non-empty list would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String image;
        private int total;
        /**
         * score is an int while discount and discount_score are Strings, so combining them needs a
         * parse first; in Java, "5" + 10 gives "510", not 15.
         */
        private int score;
        private String condition;
        private String desc;
        private int level;
        /**
         * A primitive, so it reads false when never set, just as id, total, score and level read
         * 0.
         */
        private boolean is_show;
        private String discount;
        private String discount_score;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscount_score() {
            return discount_score;
        }

        public void setDiscount_score(String discount_score) {
            this.discount_score = discount_score;
        }

    }

}
