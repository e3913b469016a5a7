/*
 * A Serializable region entry: an id plus a ValueEntity holding name, is_hot, sort, area_id and a
 * unit_price range such as 5000-10000. The area lists of EditorHotBean and EditorShareBean use it
 * as their element type.
 */
package com.dorsarex.sevendoor.home.bean;

import java.io.Serializable;

public class CityBean implements Serializable {
    /**
     * id : 2
     * value : {"is_hot":false,"name":"西南地区","sort":1,"area_id":"SW","unit_price":"5000-10000"}
     */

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

    /**
     * This is an inner, non-static class, so Java serialization of a ValueEntity also writes its
     * enclosing CityBean; both must stay Serializable.
     */
    public class ValueEntity implements Serializable {
        /**
         * is_hot : false
         * name : 西南地区
         * sort : 1
         * area_id : SW
         * unit_price : 5000-10000
         */

        private boolean is_hot;
        private String name;
        private int sort;
        private String area_id;
        /**
         * Kept as the range text from the payload; nothing here splits it into numbers.
         */
        private String unit_price;
        /**
         * Not one of the payload keys in the sample, so it starts false and changes only through
         * setIs_choose.
         */
        private boolean is_choose = false;

        public boolean isIs_choose() {
            return is_choose;
        }

        public void setIs_choose(boolean is_choose) {
            this.is_choose = is_choose;
        }

        public void setIs_hot(boolean is_hot) {
            this.is_hot = is_hot;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public boolean isIs_hot() {
            return is_hot;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public String getArea_id() {
            return area_id;
        }

        public String getUnit_price() {
            return unit_price;
        }
    }
}
