/*
 * Response model for loading a rental listing into an edit form: the BaseEntity envelope plus
 * data, named key for key after the sample response. Besides the region and text fields, DataBean
 * adds rent type, renovation, orientation, payment, layout, and the business circle id and name.
 * It has lists of project images and labels but no layout images. Each label entry groups a
 * property and value under a house_type and carries a matched flag.
 */
package com.dorsarex.sevendoor.onedoor.entity;

import java.util.List;

public class EditRentHouseEntity extends BaseEntity {

    /**
     * error : false
     * msg : OK!
     * status : 100000
     * extra : null
     * data : {"pro_id":2,"pro_name":"天津","city_id":201,"city_name":"天津市","area_id":2180,"area_name":"河北区","project_name":"测试项目1","project_img":[{"id":6,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":7,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":8,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":9,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":10,"file_url":"uploads/img/blank/201708/09/1502252465_260x260.png"},{"id":11,"file_url":"uploads/img/blank/201708/09/1502252465_260x260.png"}],"address":"艾迪西","build_area":"1200m2","price":"222.444万","rent_type":"合租","house_label":"测试标签","property":"3444","remark":"1042394鱼体长","renovation":"装修程度","orient":"朝向","business_circles_id":2292,"business_circles_name":"六里桥","label":[{"house_type":"项目优势","property":"投资回报","property_value":"投资回报测试","matched":0},{"house_type":"项目优势","property":"周边物业","property_value":"周边物业测试","matched":0},{"house_type":"项目优势","property":"客源数量","property_value":"客源数量测试","matched":0},{"house_type":"项目优势","property":"项目分类","property_value":"项目分类测试","matched":0},{"house_type":"租金回报","property":"出租方向","property_value":"出租方向测试","matched":0},{"house_type":"租金回报","property":"饭行栈","property_value":"出租方向测试","matched":0},{"house_type":"租金回报","property":"年租金","property_value":"出租方向测试","matched":0},{"house_type":"租金回报","property":"受付率","property_value":"出租方向测试","matched":0},{"house_type":"租客质量","property":"租客类型","property_value":"学生","matched":0},{"house_type":"租客质量","property":"续租情况","property_value":"可续租","matched":0},{"house_type":"租客质量","property":"租客来源","property_value":"3333","matched":0},{"house_type":"租客质量","property":"租客平均年龄","property_value":"111","matched":0},{"house_type":"交付情况","property":"拎包入住","property_value":"拎包入住测试","matched":0},{"house_type":"交付情况","property":"手续齐全","property_value":"手续齐全","matched":1},{"house_type":"租赁优势","property":"租赁时长","property_value":"3444","matched":0},{"house_type":"租赁优势","property":"付款方式","property_value":"1111","matched":0},{"house_type":"租赁优势","property":"免租天数","property_value":"6666","matched":0},{"house_type":"租赁优势","property":"其他优势","property_value":"7777","matched":0}]}
     */

    public DataBean data;

    /**
     * The nested types are distinct from EditNewHouseEntity's same-named ones even though the
     * shapes match. Code handling both entities needs separate paths or a conversion.
     */
    public static class DataBean {
        /**
         * pro_id : 2
         * pro_name : 天津
         * city_id : 201
         * city_name : 天津市
         * area_id : 2180
         * area_name : 河北区
         * project_name : 测试项目1
         * project_img : [{"id":6,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":7,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":8,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":9,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":10,"file_url":"uploads/img/blank/201708/09/1502252465_260x260.png"},{"id":11,"file_url":"uploads/img/blank/201708/09/1502252465_260x260.png"}]
         * address : 艾迪西
         * build_area : 1200m2
         * price : 222.444万
         * rent_type : 合租
         * house_label : 测试标签
         * property : 3444
         * remark : 1042394鱼体长
         * renovation : 装修程度
         * orient : 朝向
         * business_circles_id : 2292
         * business_circles_name : 六里桥
         * label : [{"house_type":"项目优势","property":"投资回报","property_value":"投资回报测试","matched":0},{"house_type":"项目优势","property":"周边物业","property_value":"周边物业测试","matched":0},{"house_type":"项目优势","property":"客源数量","property_value":"客源数量测试","matched":0},{"house_type":"项目优势","property":"项目分类","property_value":"项目分类测试","matched":0},{"house_type":"租金回报","property":"出租方向","property_value":"出租方向测试","matched":0},{"house_type":"租金回报","property":"饭行栈","property_value":"出租方向测试","matched":0},{"house_type":"租金回报","property":"年租金","property_value":"出租方向测试","matched":0},{"house_type":"租金回报","property":"受付率","property_value":"出租方向测试","matched":0},{"house_type":"租客质量","property":"租客类型","property_value":"学生","matched":0},{"house_type":"租客质量","property":"续租情况","property_value":"可续租","matched":0},{"house_type":"租客质量","property":"租客来源","property_value":"3333","matched":0},{"house_type":"租客质量","property":"租客平均年龄","property_value":"111","matched":0},{"house_type":"交付情况","property":"拎包入住","property_value":"拎包入住测试","matched":0},{"house_type":"交付情况","property":"手续齐全","property_value":"手续齐全","matched":1},{"house_type":"租赁优势","property":"租赁时长","property_value":"3444","matched":0},{"house_type":"租赁优势","property":"付款方式","property_value":"1111","matched":0},{"house_type":"租赁优势","property":"免租天数","property_value":"6666","matched":0},{"house_type":"租赁优势","property":"其他优势","property_value":"7777","matched":0}]
         */

        public int pro_id;
        public String pro_name;
        /**
         * pro_id, city_id and area_id are ints here, while AddRentHouseParam sends them as
         * strings; only business_circles_id is an int in both.
         */
        public int city_id;
        public String city_name;
        public int area_id;
        public String area_name;
        public String project_name;
        public String address;
        /**
         * Free text in the sample, for example 1200m2 for area and 222.444万 for price, so neither
         * can be parsed as a plain number.
         */
        public String build_area;
        public String price;
        public String rent_type;
        /**
         * house_label and property are plain strings; the sample holds one tag and a number-like
         * value.
         */
        public String house_label;
        public String property;
        public String remark;
        public String renovation;
        public String orient;
        /**
         * Kept as an int here and in AddRentHouseParam, so it can be resubmitted unchanged; only
         * the id, not the name, has a counterpart in that param.
         */
        public int business_circles_id;
        public String business_circles_name;
        /**
         * payment and layout are absent from the sample response, so they stay at their default
         * null unless a response supplies them.
         */
        public String payment;
        public String layout;
        public List<ProjectImgBean> project_img;
        /**
         * The sample lists labels under several house_type groups, each with several entries, and
         * all but one have matched 0.
         */
        public List<LabelBean> label;

        public static class ProjectImgBean {
            /**
             * id : 6
             * file_url : uploads/img/blank/201708/09/1502252464_260x260.png
             */

            public int id;
            /**
             * A relative path beginning with uploads/ in the sample, so a base address is needed
             * before loading.
             */
            public String file_url;
        }

        /**
         * Same shape as EditNewHouseEntity's LabelBean: house_type is the group, and property and
         * property_value are the name and value.
         */
        public static class LabelBean {
            /**
             * house_type : 项目优势
             * property : 投资回报
             * property_value : 投资回报测试
             * matched : 0
             */

            public String house_type;
            public String property;
            public String property_value;
            /**
             * 0 or 1 in the sample.
             */
            public int matched;
        }
    }
}
