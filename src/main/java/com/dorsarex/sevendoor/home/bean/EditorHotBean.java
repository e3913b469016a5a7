/*
 * Groups four option lists from one payload: area, days, handling_fee and detail_design_fee, each
 * a list of id and value pairs as in the sample above. area reuses CityBean and days uses
 * DaysBean, while the two fee kinds use nested classes of their own. The class only stores and
 * returns the lists, and getters hand back the same ArrayList objects, so a caller that edits them
 * edits the bean. Unlike EditorShareBean, neither this class nor its nested types implement
 * Serializable. Its nested types are also distinct from the same-named ones there, so their
 * instances cannot be put in each other's lists.
 */
package com.dorsarex.sevendoor.home.bean;

import java.util.ArrayList;

public class EditorHotBean {
    /**
     * area : [{"id":2,"value":{"is_hot":false,"name":"西南地区","sort":1,"area_id":"SW","unit_price":"5000-10000"}},{"id":3,"value":{"is_hot":false,"name":"华东地区","sort":2,"area_id":"EC","unit_price":"3000-8000"}},{"id":4,"value":{"is_hot":true,"name":"华中地区","sort":3,"area_id":"CC","unit_price":"7000-10000"}},{"id":5,"value":{"is_hot":true,"name":"华南地区","sort":3,"area_id":"SC","unit_price":"7000-10000"}},{"id":6,"value":{"is_hot":false,"name":"东北地区","sort":2,"area_id":"NE","unit_price":"12000-40000"}}]
     * days : [{"id":139,"value":{"number":"10天(含)以内","amount":10000,"unit":"总价","show_amount":"10,000"}},{"id":140,"value":{"number":"20天(含)以内","amount":10000,"unit":"总价","show_amount":"10000"}},{"id":141,"value":{"number":"30天(含)以内","amount":10000000,"unit":"总价","show_amount":"10000000"}},{"id":142,"value":{"number":"50天(含)以内","amount":10000,"unit":"总价","show_amount":"100"}},{"id":143,"value":{"number":"100天(含)以内","amount":20000,"unit":"总价","show_amount":"20000"}},{"id":144,"value":{"number":"ceshi天(含)以内","amount":2000,"unit":"总价","show_amount":"2000"}}]
     * handling_fee : [{"id":86,"value":{"name":"专业设计费","is_hot":false,"sort":1,"area_id":"FSF","unit_price":"1000-8000"}},{"id":87,"value":{"name":"营销创意及闭场服务费","is_hot":false,"sort":2,"area_id":"FSA","unit_price":"2000-8000"}},{"id":88,"value":{"name":"风险保证金","is_hot":false,"sort":3,"area_id":"FSB","unit_price":"5000-10000"}}]
     * detail_design_fee : [{"id":78,"value":{"amount":1000,"describe":"仅提供平面图或效果图","title":"基础设计","show_amount":"1,000"}},{"id":79,"value":{"amount":5000,"describe":"含平面图和效果图","title":"升级设计","show_amount":"5000"}},{"id":80,"value":{"amount":10000,"describe":"含原始结构、天花布置图","title":"豪华设计","show_amount":"10000"}},{"id":81,"value":{"amount":20000,"describe":"含水电、插座图且注明品牌","title":"精英设计","show_amount":"20000"}},{"id":82,"value":{"amount":5000,"describe":"含拆改图并标注材质","title":"尊贵设计","show_amount":"5000"}},{"id":83,"value":{"amount":5000,"describe":"含DC陈设图","title":"传输耦合器","show_amount":"5000"}}]
     */

    private ArrayList<CityBean> area;
    /**
     * The element type DaysBean is defined elsewhere. In the sample, each day entry has a label,
     * an int amount, a unit and a separate display amount.
     */
    private ArrayList<DaysBean> days;
    /**
     * Each entry wraps a ValueHandLing, which keeps only some of the keys the sample shows.
     */
    private ArrayList<Handling_feeEntity> handling_fee;
    private ArrayList<Detail_design_feeEntity> detail_design_fee;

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
     * This is an inner class, so an instance created with new needs an enclosing EditorHotBean.
     */
    public class Handling_feeEntity {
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
         * Holds name, area_id and unit_price. The sample's is_hot and sort keys have no field
         * here, so they are not kept.
         */
        public class ValueHandLing{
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
             * Range text such as 1000-8000, kept unparsed.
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
     * One design fee tier: an id plus a ValueEntity with the amount, description, title and
     * display amount.
     */
    public class Detail_design_feeEntity {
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
         * Has the same fields as the design fee value in EditorShareBean but is a separate type,
         * declared inside Detail_design_feeEntity.
         */
        public class ValueEntity {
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
             * This is display text supplied with the data, not derived from amount. In the sample,
             * amount 1000 comes with 1,000 while 5000 comes with 5000, so its format varies and it
             * must not be parsed back into amount.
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
}
