/*
 * Holds one client record shown by ClientOneAdapter, with nested objects for the review, the
 * request details and the status. Each field is a plain value with a setter and a getter. The
 * adapter reads these values to fill a row and branches on house_type, the status code,
 * is_reviewed and is_show. is_show is the only value the adapter writes back, and it keeps a row's
 * expanded state. The three nested types are inner classes, so each instance belongs to an
 * enclosing ClientOneEntity.
 */
package com.dorsarex.sevendoor.onedoor;

import java.util.List;

public class ClientOneEntity {

    private String client_avatar;
    private int client_level;
    private String client_name;
    private int client_uid;
    private String created_at;
    /**
     * Supplies the address and note text of the expanded section. The adapter reads it without a
     * null check.
     */
    private DetailEntity detail;
    private int invite_house_id;
    /**
     * Passed as waiting_id to the city check screen and as invite_house_waiting_id in the reward
     * request.
     */
    private int invite_house_waiting_id;
    private boolean is_cancelled;
    private boolean is_has_houses;
    /**
     * Decides whether the adapter shows the review block, and whether it reads reviewed at all.
     */
    private boolean is_reviewed;
    /**
     * Starts false, so every row first renders collapsed. The adapter's detail toggle flips it.
     */
    private boolean is_show=false;
    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }
    private boolean is_reward;
    private boolean is_streamed;
    /**
     * Used both as the chat user id and as the number dialled.
     */
    private String mobile;
    /**
     * Read only when is_reviewed is true.
     */
    private ReviewedEntity reviewed;
    private String reward;
    /**
     * reward_max and price_max are strings, while reward_min and price_min are ints. The adapter
     * turns all four into strings before passing them on, so the mixed types do not reach the next
     * screen.
     */
    private String reward_max;
    private int reward_min;
    private String sex;
    private int house_id;
    /**
     * The adapter uses code to choose the button colour and click target, codeName to label the
     * button, and msg to fill the row text.
     */
    private StatusEntity status;
    private String address;
    /**
     * Shown as both badge text and property text. The adapter matches it against three exact
     * strings to pick the badge background.
     */
    private String house_type;
    private String property;
    private String price;
    private String price_max;
    private int price_min;
    /**
     * Passed as a string both to the city check screen and in the reward request.
     */
    private int reward_type;
    private boolean is_broker;
    /**
     * Shown as a row's reward text.
     */
    private String diamonds;
    private String reward_price;

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public void setIs_has_houses(boolean is_has_houses) {
        this.is_has_houses = is_has_houses;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public void setReward_max(String reward_max) {
        this.reward_max = reward_max;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setPrice_min(int price_min) {
        this.price_min = price_min;
    }

    public void setClient_level(int client_level) {
        this.client_level = client_level;
    }

    public void setIs_broker(boolean is_broker) {
        this.is_broker = is_broker;
    }

    public void setReward_min(int reward_min) {
        this.reward_min = reward_min;
    }

    public void setIs_reward(boolean is_reward) {
        this.is_reward = is_reward;
    }

    public void setInvite_house_id(int invite_house_id) {
        this.invite_house_id = invite_house_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setReviewed(ReviewedEntity reviewed) {
        this.reviewed = reviewed;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setReward_price(String reward_price) {
        this.reward_price = reward_price;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClient_uid(int client_uid) {
        this.client_uid = client_uid;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIs_reviewed(boolean is_reviewed) {
        this.is_reviewed = is_reviewed;
    }

    public void setClient_avatar(String client_avatar) {
        this.client_avatar = client_avatar;
    }

    public void setIs_streamed(boolean is_streamed) {
        this.is_streamed = is_streamed;
    }

    public void setInvite_house_waiting_id(int invite_house_waiting_id) {
        this.invite_house_waiting_id = invite_house_waiting_id;
    }

    public void setDetail(DetailEntity detail) {
        this.detail = detail;
    }

    public void setIs_cancelled(boolean is_cancelled) {
        this.is_cancelled = is_cancelled;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }

    public void setStatus(StatusEntity status) {
        this.status = status;
    }

    public String getDiamonds() {
        return diamonds;
    }

    public boolean isIs_has_houses() {
        return is_has_houses;
    }

    public int getReward_type() {
        return reward_type;
    }

    public String getReward_max() {
        return reward_max;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getPrice_min() {
        return price_min;
    }

    public int getClient_level() {
        return client_level;
    }

    public boolean isIs_broker() {
        return is_broker;
    }

    public int getReward_min() {
        return reward_min;
    }

    public boolean isIs_reward() {
        return is_reward;
    }

    public int getInvite_house_id() {
        return invite_house_id;
    }

    public String getPrice() {
        return price;
    }

    public String getProperty() {
        return property;
    }

    public ReviewedEntity getReviewed() {
        return reviewed;
    }

    public String getHouse_type() {
        return house_type;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getReward() {
        return reward;
    }

    public String getReward_price() {
        return reward_price;
    }

    public int getHouse_id() {
        return house_id;
    }

    public String getAddress() {
        return address;
    }

    public int getClient_uid() {
        return client_uid;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isIs_reviewed() {
        return is_reviewed;
    }

    public String getClient_avatar() {
        return client_avatar;
    }

    public boolean isIs_streamed() {
        return is_streamed;
    }

    public int getInvite_house_waiting_id() {
        return invite_house_waiting_id;
    }

    public DetailEntity getDetail() {
        return detail;
    }

    public boolean isIs_cancelled() {
        return is_cancelled;
    }

    public String getPrice_max() {
        return price_max;
    }

    public StatusEntity getStatus() {
        return status;
    }

    /**
     * The client's review. As an inner class, an instance needs an enclosing ClientOneEntity.
     */
    public class ReviewedEntity {

        private String time;
        private String review;
        /**
         * Handed unchanged to StarRatingView.setRate.
         */
        private int rating;
        /**
         * Feeds the four-column tag grid in the review block.
         */
        private List<String> tag;

        public void setTime(String time) {
            this.time = time;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }

        public String getTime() {
            return time;
        }

        public String getReview() {
            return review;
        }

        public int getRating() {
            return rating;
        }

        public List<String> getTag() {
            return tag;
        }
    }

    /**
     * Request details. The adapter reads address and note from it.
     */
    public class DetailEntity {

        private String address;
        private String price;
        private String property;
        private String note;
        private String intention_house_name;
        private String layout;

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setIntention_house_name(String intention_house_name) {
            this.intention_house_name = intention_house_name;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getLayout() {
            return layout;
        }

        public String getNote() {
            return note;
        }

        public String getAddress() {
            return address;
        }

        public String getPrice() {
            return price;
        }

        public String getIntention_house_name() {
            return intention_house_name;
        }

        public String getProperty() {
            return property;
        }
    }

    public class StatusEntity {

        /**
         * Codes 1, 6 and 7 give a green button in the adapter, and only 7 opens the city check
         * screen.
         */
        private int code;
        private String codeName;
        private String msg;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public String getMsg() {
            return msg;
        }

        public int getCode() {
            return code;
        }

        public String getCodeName() {
            return codeName;
        }
    }
}
