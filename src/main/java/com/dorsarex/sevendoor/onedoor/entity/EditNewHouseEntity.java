/*
 * Response model for loading a new-house listing into an edit form: the BaseEntity envelope plus
 * data, whose field names match the keys of the sample response one to one. DataBean holds the
 * region as id and name pairs, the listing's text fields, and three lists: project images, layout
 * images and labels. Each image entry pairs a numeric id with a file path. Each label entry groups
 * a property and its value under a house_type and carries a matched flag.
 */
package com.dorsarex.sevendoor.onedoor.entity;

import java.util.List;

public class EditNewHouseEntity extends BaseEntity {
    /**
     * error : false
     * msg : OK!
     * status : 100000
     * extra : null
     * data : {"pro_id":1,"pro_name":"北京市","city_id":67,"city_name":"北京市","area_id":5,"area_name":"市辖区","project_name":"新项目","project_img":[{"id":6,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":7,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":8,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":9,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":10,"file_url":"uploads/img/blank/201708/09/1502252465_260x260.png"},{"id":11,"file_url":"uploads/img/blank/201708/09/1502252465_260x260.png"},{"id":12,"file_url":"uploads/img/blank/201708/10/1502309624_260x260.png"}],"address":"地址","developer":"开发商","build_area":"面积","price":"投资额","house_label":"标签1+标签2+标签3","property":"楼层+商铺数量+公铺面积","remark":"11111111111","label":[{"house_type":"项目优势","property":"级别","property_value":"大体量","matched":0},{"house_type":"项目优势","property":"产权年限","property_value":"40年","matched":0},{"house_type":"项目优势","property":"开发商","property_value":"直接开发","matched":0},{"house_type":"项目优势","property":"购买资格","property_value":"外地人","matched":0},{"house_type":"项目优势","property":"国企背景","property_value":"p","matched":0},{"house_type":"项目优势","property":"自带客源","property_value":"5000","matched":0},{"house_type":"项目优势","property":"满二减免","property_value":"满2年免增值税，3年免个税","matched":0},{"house_type":"项目优势","property":"团队情况","property_value":"均受过高等教育，团队稳定","matched":0},{"house_type":"交付情况","property":"毛坯交付","property_value":"毛坯排序","matched":1},{"house_type":"项目周边","property":"便利设施","property_value":"超市","matched":1},{"house_type":"项目周边","property":"商业配套","property_value":"国企背景","matched":1},{"house_type":"交付情况","property":"精装交付","property_value":"精装排序","matched":0},{"house_type":"项目周边","property":"文化教育","property_value":"小学","matched":0},{"house_type":"项目周边","property":"交通出行","property_value":"公交分钟","matched":0},{"house_type":"项目周边","property":"自然风景","property_value":"河流","matched":0}],"layout_img":[{"id":1,"file_url":"uploads/img/blank/201708/10/1502355394_260x260.png"},{"id":2,"file_url":"uploads/img/blank/201708/10/1502355384_260x260.png"},{"id":3,"file_url":"uploads/img/blank/201708/10/1502355355_260x260.png"},{"id":4,"file_url":"uploads/img/blank/201708/10/1502355409_260x260.png"},{"id":5,"file_url":"uploads/img/blank/201708/10/1502355337_260x260.png"}]}
     */

    public DataBean data;

    /**
     * Unlike EditRentHouseEntity.DataBean, this one carries developer and layout_img and has no
     * rent type, renovation, orientation or business circle fields. Its nested types are classes
     * separate from that entity's same-named ones, so shared code cannot take either kind without
     * a conversion.
     */
    public static class DataBean {
        /**
         * pro_id : 1
         * pro_name : 北京市
         * city_id : 67
         * city_name : 北京市
         * area_id : 5
         * area_name : 市辖区
         * project_name : 新项目
         * project_img : [{"id":6,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":7,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":8,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":9,"file_url":"uploads/img/blank/201708/09/1502252464_260x260.png"},{"id":10,"file_url":"uploads/img/blank/201708/09/1502252465_260x260.png"},{"id":11,"file_url":"uploads/img/blank/201708/09/1502252465_260x260.png"},{"id":12,"file_url":"uploads/img/blank/201708/10/1502309624_260x260.png"}]
         * address : 地址
         * developer : 开发商
         * build_area : 面积
         * price : 投资额
         * house_label : 标签1+标签2+标签3
         * property : 楼层+商铺数量+公铺面积
         * remark : 11111111111
         * label : [{"house_type":"项目优势","property":"级别","property_value":"大体量","matched":0},{"house_type":"项目优势","property":"产权年限","property_value":"40年","matched":0},{"house_type":"项目优势","property":"开发商","property_value":"直接开发","matched":0},{"house_type":"项目优势","property":"购买资格","property_value":"外地人","matched":0},{"house_type":"项目优势","property":"国企背景","property_value":"p","matched":0},{"house_type":"项目优势","property":"自带客源","property_value":"5000","matched":0},{"house_type":"项目优势","property":"满二减免","property_value":"满2年免增值税，3年免个税","matched":0},{"house_type":"项目优势","property":"团队情况","property_value":"均受过高等教育，团队稳定","matched":0},{"house_type":"交付情况","property":"毛坯交付","property_value":"毛坯排序","matched":1},{"house_type":"项目周边","property":"便利设施","property_value":"超市","matched":1},{"house_type":"项目周边","property":"商业配套","property_value":"国企背景","matched":1},{"house_type":"交付情况","property":"精装交付","property_value":"精装排序","matched":0},{"house_type":"项目周边","property":"文化教育","property_value":"小学","matched":0},{"house_type":"项目周边","property":"交通出行","property_value":"公交分钟","matched":0},{"house_type":"项目周边","property":"自然风景","property_value":"河流","matched":0}]
         * layout_img : [{"id":1,"file_url":"uploads/img/blank/201708/10/1502355394_260x260.png"},{"id":2,"file_url":"uploads/img/blank/201708/10/1502355384_260x260.png"},{"id":3,"file_url":"uploads/img/blank/201708/10/1502355355_260x260.png"},{"id":4,"file_url":"uploads/img/blank/201708/10/1502355409_260x260.png"},{"id":5,"file_url":"uploads/img/blank/201708/10/1502355337_260x260.png"}]
         */

        public int pro_id;
        public String pro_name;
        /**
         * The region ids arrive as ints here, but AddNewHouseParam sends them as strings.
         * Resubmitting an edit therefore needs a String conversion for pro_id, city_id and
         * area_id.
         */
        public int city_id;
        public String city_name;
        public int area_id;
        public String area_name;
        public String project_name;
        public String address;
        public String developer;
        /**
         * In the sample, build_area and price hold plain words rather than numbers, so neither can
         * be assumed numeric.
         */
        public String build_area;
        public String price;
        /**
         * In the sample, several values are joined by '+', for example three tags become
         * 标签1+标签2+标签3; property uses the same joining.
         */
        public String house_label;
        public String property;
        public String remark;
        /**
         * Kept in the order received; the sample carries seven entries.
         */
        public List<ProjectImgBean> project_img;
        public List<LabelBean> label;
        public List<LayoutImgBean> layout_img;

        public static class ProjectImgBean {
            /**
             * id : 6
             * file_url : uploads/img/blank/201708/09/1502252464_260x260.png
             */

            public int id;
            /**
             * In the sample this is a relative path beginning with uploads/, so a base address is
             * needed before the image can be loaded.
             */
            public String file_url;
        }

        /**
         * In the sample, several labels share one house_type, which acts as a group heading;
         * property and property_value form a name and value pair beneath it.
         */
        public static class LabelBean {
            /**
             * house_type : 项目优势
             * property : 级别
             * property_value : 大体量
             * matched : 0
             */

            public String house_type;
            public String property;
            public String property_value;
            /**
             * Takes 0 or 1 in the sample; no other values are shown.
             */
            public int matched;
        }

        /**
         * Same shape as ProjectImgBean but a separate class, so the two lists cannot be mixed
         * without copying.
         */
        public static class LayoutImgBean {
            /**
             * id : 1
             * file_url : uploads/img/blank/201708/10/1502355394_260x260.png
             */

            public int id;
            /**
             * A relative path, like file_url in ProjectImgBean.
             */
            public String file_url;
        }
    }
}
