/*
 * Describes the building list response as typed beans: ResponseEntity is parameterised with
 * DataBean, which holds a page url and a list of ListBean entries, one per building. Each ListBean
 * gathers display strings, int counts and flags, share settings, an embedded group DataBean, and
 * two nested lists of LabelsBean and CounselorListBean. Every class here is a mutable bean with
 * plain accessors, and all are Serializable, so a whole entry can be written by Java
 * serialization, for instance into a Bundle.
 */
package com.dorsarex.sevendoor.houses;

import com.dorsarex.sevendoor.group.bean.GroupDataEntity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Building list response: data.list holds the buildings, data.houses_list_url the list page.
 */
public class LoupanResponse extends ResponseEntity<LoupanResponse.DataBean> {
    /**
     * Implements Serializable, so every field type reachable from it must be serializable too; a
     * non-serializable member anywhere below makes writing it throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String houses_list_url;
        /**
         * May be null when the data has no list, and getList returns this field itself, so check
         * for null before iterating and expect edits through the getter to change this bean.
         */
        private List<ListBean> list;

        /**
         * One building entry. Price, area, return and share amounts are strings, so any arithmetic
         * or formatting must parse them first and handle null or text that is not a number.
         */
        public static class ListBean implements Serializable {
            /**
             * The int fields read 0 when unset, which cannot be told apart from a real value of 0.
             */
            private int id;
            private String name;
            private String area;
            private String price;
            private String img_url;
            private String mov_url;
            /**
             * campaign_id and detail_id are separate ints beside id; nothing in this class relates
             * the three.
             */
            private int campaign_id;
            private int detail_id;
            private String custom_source;
            private String ew_content;
            /**
             * The counts are plain ints with no check against negative values or overflow.
             */
            private int comment_count;
            private int like_count;
            /**
             * is_like and is_favorite are int flags, not booleans, so callers compare them with a
             * number; the class defines no named values for them.
             */
            private int is_like;
            private int is_favorite;
            /**
             * return_type is an int while return_price and return_percentage are strings; which of
             * the two applies to which type is not decided here.
             */
            private int return_type;
            private String return_price;
            private String return_percentage;
            /**
             * visit_money is text like the other amounts; parse before adding, since "50" plus
             * "20" as strings gives "5020", not 70.
             */
            private String visit_money;
            /**
             * share_type is a string, unlike return_type, so compare it as text.
             */
            private String share_type;
            private String share_content;
            private String share_image;
            /**
             * Width and height arrive as strings; parse both before sizing a view, e.g. 750 and
             * 1334 give a height-to-width ratio of about 1.78.
             */
            private String share_image_width;
            private String share_image_height;
            private String share_thumb;
            private String share_url;
            private String share_money;
            /**
             * The three booleans default to false.
             */
            private boolean share_in_area;
            private boolean shake;
            private boolean flage;
            /**
             * Embeds the group module's DataBean, so this entry's serializability depends on that
             * class as well.
             */
            private GroupDataEntity.DataBean circles;
            /**
             * Both lists may be null, and their getters return the stored list, not a copy.
             */
            private List<LabelsBean> labels;
            private List<CounselorListBean> counselor_list;

            /**
             * One label: a single string value with no format check.
             */
            public static class LabelsBean implements Serializable {
                private String property_value;

                public String getProperty_value() {
                    // Returns null when the label carried no value.
                    return property_value;
                }

                public void setProperty_value(String property_value) {
                    this.property_value = property_value;
                }
            }

            /**
             * One adviser entry; all five fields are strings, so broker_uid must be parsed before
             * any numeric use and may be null.
             */
            public static class CounselorListBean implements Serializable {
                private String broker_uid;
                private String broker_mobile;
                private String favicon;
                private String thumb;
                private String level;

                public String getBroker_uid() {
                    return broker_uid;
                }

                public void setBroker_uid(String broker_uid) {
                    this.broker_uid = broker_uid;
                }

                public String getBroker_mobile() {
                    return broker_mobile;
                }

                public void setBroker_mobile(String broker_mobile) {
                    this.broker_mobile = broker_mobile;
                }

                public String getFavicon() {
                    return favicon;
                }

                public void setFavicon(String favicon) {
                    this.favicon = favicon;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }
            }

            /**
             * Returns 0 for an entry that was filled without an id.
             */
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

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getMov_url() {
                return mov_url;
            }

            public void setMov_url(String mov_url) {
                this.mov_url = mov_url;
            }

            public int getCampaign_id() {
                return campaign_id;
            }

            public void setCampaign_id(int campaign_id) {
                this.campaign_id = campaign_id;
            }

            public int getDetail_id() {
                return detail_id;
            }

            public void setDetail_id(int detail_id) {
                this.detail_id = detail_id;
            }

            public String getCustom_source() {
                return custom_source;
            }

            public void setCustom_source(String custom_source) {
                this.custom_source = custom_source;
            }

            public String getEw_content() {
                return ew_content;
            }

            public void setEw_content(String ew_content) {
                this.ew_content = ew_content;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getIs_favorite() {
                return is_favorite;
            }

            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public int getReturn_type() {
                return return_type;
            }

            public void setReturn_type(int return_type) {
                this.return_type = return_type;
            }

            public String getReturn_price() {
                return return_price;
            }

            public void setReturn_price(String return_price) {
                this.return_price = return_price;
            }

            public String getReturn_percentage() {
                return return_percentage;
            }

            public void setReturn_percentage(String return_percentage) {
                this.return_percentage = return_percentage;
            }

            public String getVisit_money() {
                return visit_money;
            }

            public void setVisit_money(String visit_money) {
                this.visit_money = visit_money;
            }

            public String getShare_type() {
                return share_type;
            }

            public void setShare_type(String share_type) {
                this.share_type = share_type;
            }

            public String getShare_content() {
                return share_content;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }

            public String getShare_image() {
                return share_image;
            }

            public void setShare_image(String share_image) {
                this.share_image = share_image;
            }

            public String getShare_image_width() {
                return share_image_width;
            }

            public void setShare_image_width(String share_image_width) {
                this.share_image_width = share_image_width;
            }

            public String getShare_image_height() {
                return share_image_height;
            }

            public void setShare_image_height(String share_image_height) {
                this.share_image_height = share_image_height;
            }

            public String getShare_thumb() {
                return share_thumb;
            }

            public void setShare_thumb(String share_thumb) {
                this.share_thumb = share_thumb;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getShare_money() {
                return share_money;
            }

            public void setShare_money(String share_money) {
                this.share_money = share_money;
            }

            public boolean isShare_in_area() {
                return share_in_area;
            }

            public void setShare_in_area(boolean share_in_area) {
                this.share_in_area = share_in_area;
            }

            public boolean isShake() {
                return shake;
            }

            public void setShake(boolean shake) {
                this.shake = shake;
            }

            public boolean isFlage() {
                return flage;
            }

            public void setFlage(boolean flage) {
                this.flage = flage;
            }

            /**
             * Returns the embedded object itself, so changes through it alter this entry.
             */
            public GroupDataEntity.DataBean getCircles() {
                return circles;
            }

            public void setCircles(GroupDataEntity.DataBean circles) {
                this.circles = circles;
            }

            /**
             * A null result means no labels were given; callers must check before looping.
             */
            public List<LabelsBean> getLabels() {
                return labels;
            }

            public void setLabels(List<LabelsBean> labels) {
                this.labels = labels;
            }

            /**
             * Same null rule as labels; treat an empty list and a null list alike as no advisers.
             */
            public List<CounselorListBean> getCounselor_list() {
                return counselor_list;
            }

            public void setCounselor_list(List<CounselorListBean> counselor_list) {
                this.counselor_list = counselor_list;
            }
        }

        /**
         * The url is stored as given; nothing here checks that it is absolute or well formed.
         */
        public String getHouses_list_url() {
            return houses_list_url;
        }

        public void setHouses_list_url(String houses_list_url) {
            this.houses_list_url = houses_list_url;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Replaces the whole list reference; the previous list is neither copied nor merged.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }
}
