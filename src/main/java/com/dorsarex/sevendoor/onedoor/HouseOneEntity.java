/*
 * Models one entrusted house record as an outer object with an id, two flags, and four nested
 * records: house details, a review, a status and a user. The nested references are null until
 * their setters run, so a chained read like getHouse().getPrice() needs a null check first. None
 * of these types implements Serializable, so passing an instance through Java serialization throws
 * NotSerializableException.
 */
package com.dorsarex.sevendoor.onedoor;

import java.util.List;

/**
 * One entrusted house from the partner app (ONEHOUSE); is_show is local (detail folded out).
 */
public class HouseOneEntity {
    /**
     * An int id; reads as 0 when unset, which cannot be told from a real id of 0.
     */
    private int entrusts_house_id;
    /**
     * A flag set on its own; nothing here ties it to whether reviewed is null, so neither can be
     * assumed from the other.
     */
    private boolean is_reviewed;
    private boolean is_show;
    private HouseEntity house;
    private ReviewedEntity reviewed;
    private StatusEntity status;
    private UserEntity user;

    /**
     * Each nested class is static, so it can be created on its own and attached through the outer
     * setter, e.g. new HouseEntity() followed by setHouse.
     */
    public static class HouseEntity {
        private String house_type;
        private String project_name;
        private String house_area_name;
        private String area;
        /**
         * Prices come as one price string plus price_min and price_max strings; nothing here
         * computes one from the others or checks that min is not above max.
         */
        private String price;
        private String price_min;
        private String price_max;
        private String remarks;
        private String diamonds;
        /**
         * diamonds and commission are Strings, so any arithmetic on them starts with parsing.
         */
        private String commission;
        /**
         * An int stored beside the reward_min and reward_max strings; this class gives its values
         * no meaning and does not clear the range when the type changes.
         */
        private int reward_type;
        private String reward_min;
        private String reward_max;
        /**
         * Kept as a raw String; this class does no date parsing.
         */
        private String create_at;

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getHouse_area_name() {
            return house_area_name;
        }

        public void setHouse_area_name(String house_area_name) {
            this.house_area_name = house_area_name;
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

        public String getPrice_min() {
            return price_min;
        }

        public void setPrice_min(String price_min) {
            this.price_min = price_min;
        }

        public String getPrice_max() {
            return price_max;
        }

        public void setPrice_max(String price_max) {
            this.price_max = price_max;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(String diamonds) {
            this.diamonds = diamonds;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public int getReward_type() {
            return reward_type;
        }

        public void setReward_type(int reward_type) {
            this.reward_type = reward_type;
        }

        public String getReward_min() {
            return reward_min;
        }

        public void setReward_min(String reward_min) {
            this.reward_min = reward_min;
        }

        public String getReward_max() {
            return reward_max;
        }

        public void setReward_max(String reward_max) {
            this.reward_max = reward_max;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }
    }

    public static class ReviewedEntity {
        /**
         * rating and time are Strings, and tag is a list of plain strings that is null until
         * setTag is called.
         */
        private String rating;
        private String time;
        private String review;
        private List<String> tag;

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getReview() {
            return review;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }
    }

    public static class StatusEntity {
        /**
         * code is an int, while codeName and msg are Strings set independently, so changing code
         * does not update the name or the message.
         */
        private int code;
        private String codeName;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * User record with avatar, nickname and mobile, all Strings and null until set.
     */
    public static class UserEntity {
        private String avatar;
        private String nickname;
        private String mobile;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    public int getEntrusts_house_id() {
        return entrusts_house_id;
    }

    public void setEntrusts_house_id(int entrusts_house_id) {
        this.entrusts_house_id = entrusts_house_id;
    }

    public boolean isIs_reviewed() {
        return is_reviewed;
    }

    public void setIs_reviewed(boolean is_reviewed) {
        this.is_reviewed = is_reviewed;
    }

    /**
     * Setting this flag changes only this object, not any of the nested records.
     */
    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public HouseEntity getHouse() {
        return house;
    }

    public void setHouse(HouseEntity house) {
        this.house = house;
    }

    public ReviewedEntity getReviewed() {
        return reviewed;
    }

    public void setReviewed(ReviewedEntity reviewed) {
        this.reviewed = reviewed;
    }

    public StatusEntity getStatus() {
        return status;
    }

    public void setStatus(StatusEntity status) {
        this.status = status;
    }

    /**
     * Returns the stored reference, so changes made through it update this record directly.
     */
    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }
}
