/*
 * Carries the same four option lists as EditorHotBean plus two more: a unit_price list per region
 * and a thumbnail_design_fee list. Every nested type is Serializable so the whole bean can be
 * written with Java serialization. Each list holds id and value pairs in the shape of the sample
 * above, and each accessor stores or returns the ArrayList itself with no copying or checks.
 * Because every nested class is non-static, serializing any element also writes its enclosing
 * objects. So all of them, plus the CityBean and DaysBean elements, must be Serializable for that
 * to succeed.
 */
package com.dorsarex.sevendoor.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class EditorShareBean implements Serializable {
    /**
     * area : [{"id":2,"value":{"is_hot":false,"name":"西南地区","sort":1,"area_id":"SW","unit_price":"5000-10000"}},{"id":3,"value":{"is_hot":false,"name":"华东地区","sort":2,"area_id":"EC","unit_price":"3000-8000"}},{"id":4,"value":{"is_hot":true,"name":"华中地区","sort":3,"area_id":"CC","unit_price":"7000-10000"}},{"id":5,"value":{"is_hot":true,"name":"华南地区","sort":3,"area_id":"SC","unit_price":"7000-10000"}},{"id":6,"value":{"is_hot":false,"name":"东北地区","sort":2,"area_id":"NE","unit_price":"12000-40000"}}]
     * days : [{"id":139,"value":{"number":"10天(含)以内","amount":10000,"unit":"总价","show_amount":"10,000"}},{"id":140,"value":{"number":"20天(含)以内","amount":10000,"unit":"总价","show_amount":"10000"}},{"id":141,"value":{"number":"30天(含)以内","amount":10000000,"unit":"总价","show_amount":"10000000"}},{"id":142,"value":{"number":"50天(含)以内","amount":10000,"unit":"总价","show_amount":"100"}},{"id":143,"value":{"number":"100天(含)以内","amount":20000,"unit":"总价","show_amount":"20000"}},{"id":144,"value":{"number":"ceshi天(含)以内","amount":2000,"unit":"总价","show_amount":"2000"}}]
     * handling_fee : [{"id":86,"value":{"name":"专业设计费","is_hot":false,"sort":1,"area_id":"FSF","unit_price":"1000-8000"}},{"id":87,"value":{"name":"营销创意及闭场服务费","is_hot":false,"sort":2,"area_id":"FSA","unit_price":"2000-8000"}},{"id":88,"value":{"name":"风险保证金","is_hot":false,"sort":3,"area_id":"FSB","unit_price":"5000-10000"}}]
     * detail_design_fee : [{"id":78,"value":{"amount":1000,"describe":"仅提供平面图或效果图","title":"基础设计","show_amount":"1,000"}},{"id":79,"value":{"amount":5000,"describe":"含平面图和效果图","title":"升级设计","show_amount":"5000"}},{"id":80,"value":{"amount":10000,"describe":"含原始结构、天花布置图","title":"豪华设计","show_amount":"10000"}},{"id":81,"value":{"amount":20000,"describe":"含水电、插座图且注明品牌","title":"精英设计","show_amount":"20000"}},{"id":82,"value":{"amount":5000,"describe":"含拆改图并标注材质","title":"尊贵设计","show_amount":"5000"}},{"id":83,"value":{"amount":5000,"describe":"含DC陈设图","title":"传输耦合器","show_amount":"5000"}}]
     * unit_price : [{"id":107,"value":{"name":"西南地区","area_id":"FSB","unit_price":"3000-4000"}}]
     * thumbnail_design_fee : [{"id":99,"value":{"amount":100,"describe":"一个楼盘单独设计","title":"精选设计","show_amount":"100"}},{"id":100,"value":{"amount":1000,"describe":"一个楼盘设计每股均价报名费1000元","title":"全球设计","show_amount":"1,000"}},{"id":101,"value":{"amount":2000,"describe":"三个楼盘设计手续费500元","title":"议价设计","show_amount":"2000"}}]
     */

    private ArrayList<CityBean> area;
    /**
     * DaysBean is declared elsewhere. It must also implement Serializable for this bean to
     * serialize, since the list's elements are written with it.
     */
    private ArrayList<DaysBean> days;
    /**
     * Typed to this class's own Handling_feeEntity, not the one in EditorHotBean, even though the
     * fields match.
     */
    private ArrayList<Handling_feeEntity> handling_fee;
    private ArrayList<Detail_design_feeEntity> detail_design_fee;
    /**
     * The outer list of region unit prices. Inside ValueEntitys, the simple name unit_price means
     * the String field there, which hides this list.
     */
    private ArrayList<Unit_PriceEntity> unit_price;
    /**
     * Entries are Thumbnail objects. Their values have the same amount, describe, title and
     * show_amount shape as the design fee values but are a separate type.
     */
    private ArrayList<Thumbnail> thumbnail_design_fee;

    /**
     * Returns the stored list itself, as every getter here does, so changes a caller makes appear
     * in the bean.
     */
    public ArrayList<Thumbnail> getThumbnail_design_fee() {
        return thumbnail_design_fee;
    }

    public void setThumbnail_design_fee(ArrayList<Thumbnail> thumbnail_design_fee) {
        this.thumbnail_design_fee = thumbnail_design_fee;
    }

    public ArrayList<Unit_PriceEntity> getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(ArrayList<Unit_PriceEntity> unit_price) {
        this.unit_price = unit_price;
    }



    public ArrayList<DaysBean> getDays() {
        return days;
    }

    public void setDays(ArrayList<DaysBean> days) {
        this.days = days;
    }



    public ArrayList<CityBean> getArea() {
        return area;
    }

    public void setArea(ArrayList<CityBean> area) {
        this.area = area;
    }

    public void setHandling_fee(ArrayList<Handling_feeEntity> handling_fee) {
        this.handling_fee = handling_fee;
    }

    public void setDetail_design_fee(ArrayList<Detail_design_feeEntity> detail_design_fee) {
        this.detail_design_fee = detail_design_fee;
    }

    public ArrayList<Handling_feeEntity> getHandling_fee() {
        return handling_fee;
    }

    public ArrayList<Detail_design_feeEntity> getDetail_design_fee() {
        return detail_design_fee;
    }

    /**
     * A region price entry: an id plus a ValueEntitys. The sample gives one entry, id 107, with a
     * name, an area_id and a range.
     */
    public class Unit_PriceEntity implements Serializable{
        /**
         * id : 107
         * value : {"name":"西南地区","area_id":"FSB","unit_price":"3000-4000"}
         */

        private int id;
        private ValueEntitys value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public ValueEntitys getValue() {
            return value;
        }

        public void setValue(ValueEntitys value) {
            this.value = value;
        }

        /**
         * This inner class is nested two levels deep, so constructing it with new needs a
         * Unit_PriceEntity, which in turn needs an EditorShareBean.
         */
        public class ValueEntitys implements Serializable{
            /**
             * name : 西南地区
             * area_id : FSB
             * unit_price : 3000-4000
             */

            private String name;
            private String area_id;
            /**
             * Range text such as 3000-4000, stored as given.
             */
            private String unit_price;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }
        }
    }

    /**
     * The Serializable counterpart of the handling fee entry in EditorHotBean; serializing it also
     * writes its enclosing EditorShareBean.
     */
    public class Handling_feeEntity implements Serializable{
        private int id;
        private ValueHandLing value;

        public ValueHandLing getValue() {
            return value;
        }

        public void setValue(ValueHandLing value) {
            this.value = value;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Keeps only name, area_id and unit_price. The is_hot and sort keys shown in the sample
         * above have no field and are dropped.
         */
        public class ValueHandLing implements Serializable {
            /**
             * name : 专业设计费
             * is_hot : false
             * sort : 1
             * area_id : FSF
             * unit_price : 1000-8000
             */
            private String name;

            private String area_id;
            /**
             * This unit_price String likewise hides the outer list of the same name within this
             * class.
             */
            private String unit_price;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }
        }
    }

    /**
     * A design fee tier with an id and a ValueEntity; the sample lists ids 78 to 83.
     */
    public class Detail_design_feeEntity implements Serializable{
        /**
         * id : 78
         * value : {"amount":1000,"describe":"仅提供平面图或效果图","title":"基础设计","show_amount":"1,000"}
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
         * Separate from CityBean's inner ValueEntity despite the shared simple name; each is
         * reached only through its own enclosing class.
         */
        public class ValueEntity implements Serializable{
            /**
             * amount : 1000
             * describe : 仅提供平面图或效果图
             * title : 基础设计
             * show_amount : 1,000
             */

            private int amount;
            private String describe;
            private String title;
            /**
             * This is display text delivered with the data, not computed from amount. The sample
             * shows 1000 with 1,000 but 20000 with 20000, so its formatting is inconsistent and it
             * should not be parsed for arithmetic.
             */
            private String show_amount;

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setShow_amount(String show_amount) {
                this.show_amount = show_amount;
            }

            public int getAmount() {
                return amount;
            }

            public String getDescribe() {
                return describe;
            }

            public String getTitle() {
                return title;
            }

            public String getShow_amount() {
                return show_amount;
            }
        }
    }

    /**
     * A thumbnail design fee entry: an id plus a ThumbnailEntitys, with ids 99 to 101 in the
     * sample.
     */
    public class Thumbnail implements Serializable{
        /**
         * id : 99
         * value : {"amount":100,"describe":"一个楼盘单独设计","title":"精选设计","show_amount":"100"}
         */

        private int id;
        private ThumbnailEntitys value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public ThumbnailEntitys getValue() {
            return value;
        }

        public void setValue(ThumbnailEntitys value) {
            this.value = value;
        }

        /**
         * Has the same four fields as the detail design fee value, declared again as its own
         * Serializable type.
         */
        public class ThumbnailEntitys implements Serializable{
            /**
             * amount : 100
             * describe : 一个楼盘单独设计
             * title : 精选设计
             * show_amount : 100
             */

            private int amount;
            private String describe;
            private String title;
            /**
             * As with the other fee values, this text is set independently of amount; the sample
             * pairs amount 1000 with 1,000.
             */
            private String show_amount;

            /**
             * amount is an int, so values above 2147483647 cannot be held.
             */
            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShow_amount() {
                return show_amount;
            }

            public void setShow_amount(String show_amount) {
                this.show_amount = show_amount;
            }
        }
    }
}
