/*
 * Holds a reply made of code, status and message strings beside a DataEntity of house data, image
 * lists and house types. Every field is private and reached only through a matching setter and
 * getter, none of which checks, converts or copies the value.
 */
package com.dorsarex.sevendoor.houses;

import java.util.List;

public class LouPanInfoEntity {
    /**
     * code and status are strings, so a numeric code has to be compared as text or parsed first.
     */
    private String code;
    private String status;
    private String msg;
    /**
     * Stays null until setData is called, so chaining calls on getData() fails for a reply without
     * data.
     */
    private DataEntity data;
    /**
     * Setters only assign the field, so a reply can be filled piecemeal and in any order.
     */
    public void setCode(String code) {
        this.code = code;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setData(DataEntity data) {
        this.data = data;
    }
    public String getCode() {
        return code;
    }
    public String getStatus() {
        return status;
    }
    public String getMsg() {
        return msg;
    }
    public DataEntity getData() {
        return data;
    }
    /**
     * Static nested, so it can be created without an outer LouPanInfoEntity instance.
     */
    public static class DataEntity {
        private String houses_id;
        private String houses_name;
        /**
         * Prices and amounts here are plain strings that nothing parses, so a value such as
         * "12000" must be converted by whoever does arithmetic with it.
         */
        private String price;
        private String address;
        private String property;
        private String note;
        private String return_price;
        private String visit_money;
        private String margin;
        private String local_event;
        private String rate_event;
        private String usp;
        /**
         * age, goal and budget are free strings; nothing here limits their format.
         */
        private String age;
        private String goal;
        private String budget;
        /**
         * like_count and comment_count are strings too, unlike the int is_like and is_favorite
         * below.
         */
        private String like_count;
        private String comment_count;
        private String vocation;
        /**
         * is_show is a string, while is_like and is_favorite are ints.
         */
        private String is_show;
        private String houses_unit;
        private String return_rule;//返佣规则的url
        private String info_url;//楼盘详情的url
        /**
         * Typed Object, so the value keeps whatever runtime type was set and needs an instanceof
         * check before any cast.
         */
        private Object return_percentage;//返佣比例
        private Object houses_address;
        private String work_location;
        /**
         * An int field starts at 0, so a reply that never sets it reads as 0.
         */
        private int is_like;
        private int is_favorite;
        /**
         * List fields stay null when never set, and the getters return the stored list itself, so
         * edits made through a getter change this entity.
         */
        private List<String> house_images;
        private List<String> images;
        private List<HouseTypesEntity> house_types;
        public void setHouses_id(String houses_id) {
            this.houses_id = houses_id;
        }
        public void setHouses_name(String houses_name) {
            this.houses_name = houses_name;
        }
        public void setPrice(String price) {
            this.price = price;
        }
        public void setAddress(String address) {
            this.address = address;
        }
        public void setProperty(String property) {
            this.property = property;
        }
        public void setNote(String note) {
            this.note = note;
        }
        public void setReturn_price(String return_price) {
            this.return_price = return_price;
        }
        public void setVisit_money(String visit_money) {
            this.visit_money = visit_money;
        }
        public void setMargin(String margin) {
            this.margin = margin;
        }
        public void setLocal_event(String local_event) {
            this.local_event = local_event;
        }
        public void setRate_event(String rate_event) {
            this.rate_event = rate_event;
        }
        public void setUsp(String usp) {
            this.usp = usp;
        }
        public void setAge(String age) {
            this.age = age;
        }
        public void setGoal(String goal) {
            this.goal = goal;
        }
        public void setBudget(String budget) {
            this.budget = budget;
        }
        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }
        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }
        public void setVocation(String vocation) {
            this.vocation = vocation;
        }
        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }
        public void setHouses_unit(String houses_unit) {
            this.houses_unit = houses_unit;
        }
        public void setReturn_rule(String return_rule) {
            this.return_rule = return_rule;
        }
        public void setInfo_url(String info_url) {
            this.info_url = info_url;
        }
        /**
         * Any object is accepted, a number or a string alike, and getReturn_percentage hands back
         * exactly that object.
         */
        public void setReturn_percentage(Object return_percentage) {
            this.return_percentage = return_percentage;
        }
        public void setHouses_address(Object houses_address) {
            this.houses_address = houses_address;
        }
        public void setWork_location(String work_location) {
            this.work_location = work_location;
        }
        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }
        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }
        public void setHouse_images(List<String> house_images) {
            this.house_images = house_images;
        }
        public void setImages(List<String> images) {
            this.images = images;
        }
        /**
         * Stored by reference, so later changes to the caller's list show through getHouse_types.
         */
        public void setHouse_types(List<HouseTypesEntity> house_types) {
            this.house_types = house_types;
        }
        /**
         * Getters return null for any String field never set; TextNullUtil.judgeText is one way to
         * show such a value, mapping null, empty, "null" and "0" to a placeholder.
         */
        public String getHouses_id() {
            return houses_id;
        }
        public String getHouses_name() {
            return houses_name;
        }
        public String getPrice() {
            return price;
        }
        public String getAddress() {
            return address;
        }
        public String getProperty() {
            return property;
        }
        public String getNote() {
            return note;
        }
        public String getReturn_price() {
            return return_price;
        }
        public String getVisit_money() {
            return visit_money;
        }
        public String getMargin() {
            return margin;
        }
        public String getLocal_event() {
            return local_event;
        }
        public String getRate_event() {
            return rate_event;
        }
        public String getUsp() {
            return usp;
        }
        public String getAge() {
            return age;
        }
        public String getGoal() {
            return goal;
        }
        public String getBudget() {
            return budget;
        }
        public String getLike_count() {
            return like_count;
        }
        public String getComment_count() {
            return comment_count;
        }
        public String getVocation() {
            return vocation;
        }
        public String getIs_show() {
            return is_show;
        }
        public String getHouses_unit() {
            return houses_unit;
        }
        public String getReturn_rule() {
            return return_rule;
        }
        public String getInfo_url() {
            return info_url;
        }
        public Object getReturn_percentage() {
            return return_percentage;
        }
        public Object getHouses_address() {
            return houses_address;
        }
        public String getWork_location() {
            return work_location;
        }
        public int getIs_like() {
            return is_like;
        }
        public int getIs_favorite() {
            return is_favorite;
        }
        public List<String> getHouse_images() {
            return house_images;
        }
        public List<String> getImages() {
            return images;
        }
        public List<HouseTypesEntity> getHouse_types() {
            return house_types;
        }
        /**
         * Describes one house type by its type, area and image strings; area is text, not a
         * number.
         */
        public static class HouseTypesEntity {
            private String type;
            private String area;
            private String image;
            public void setType(String type) {
                this.type = type;
            }
            public void setArea(String area) {
                this.area = area;
            }
            public void setImage(String image) {
                this.image = image;
            }
            public String getType() {
                return type;
            }
            public String getArea() {
                return area;
            }
            public String getImage() {
                return image;
            }
        }
    }

}
