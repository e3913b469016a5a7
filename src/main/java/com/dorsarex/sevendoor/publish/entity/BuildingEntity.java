/*
 * Holds one building listing as plain fields with getters and setters and no logic of its own.
 * Names, image, price, area, commission and return figures are kept as strings, while several
 * counters and like or favorite markers are kept as ints. It also holds a HouseStatusBean with a
 * numeric code and its name, plus lists of BuildingCounselorEntity and BuildingPropertyEntity.
 * Unlike the counselor entities, it does not implement Parcelable, so it cannot be written to a
 * Parcel as it stands.
 */
package com.dorsarex.sevendoor.publish.entity;

import java.util.List;

/**
 * Describe: 楼盘实体
 */
public class BuildingEntity {
    /**
     * create_time_format and create_time are stored separately. No method derives one from the
     * other, so both must be set.
     */
    private String create_time_format;
    private String custom_source;
    private String ew_content;
    private String source;
    private String uid;
    private String create_time;
    /**
     * falge is a primitive boolean that starts false and changes only through setFalge.
     */
    private boolean falge;

    private String favicon;
    /**
     * type is declared as Object, so a reader must check its runtime type before casting it.
     */
    private Object type;
    /**
     * house_status stays null until set, so calling getHouse_status().getCode() on a fresh
     * instance throws NullPointerException.
     */
    private HouseStatusBean house_status;
    /**
     * houses_id is an int, so an unset id reads as 0 and can't be told apart from a real 0.
     */
    private int houses_id;
    private String houses_name;
    private String img_url;
    private String name;
    /**
     * Money and size values are strings, so any arithmetic must parse them first and cope with
     * text that is not a number.
     */
    private String price;
    private String area;
    private String commission;
    private String hot;
    private String margin;
    private String visit_money;
    private String return_price;
    private String return_percentage;
    private String return_type;
    /**
     * like_count is an int but comment_count is a String, so the two counters are updated and
     * compared differently.
     */
    private int like_count;
    private String is_show;
    private String comment_count;
    /**
     * is_like and is_favorite are ints while is_show is a String, and each is returned exactly as
     * stored.
     */
    private int is_like;
    private int is_favorite;

    public HouseStatusBean getHouse_status() {
        return house_status;
    }

    public void setHouse_status(HouseStatusBean house_status) {
        this.house_status = house_status;
    }

    public String getEw_content() {
        return ew_content;
    }

    public void setEw_content(String ew_content) {
        this.ew_content = ew_content;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public void setCreate_time_format(String create_time_format) {
        this.create_time_format = create_time_format;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCustom_source() {
        return custom_source;
    }

    public void setCustom_source(String custom_source) {
        this.custom_source = custom_source;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this entity.
     */
    public List<BuildingCounselorEntity> getCounselor_list() {
        return counselor_list;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getCounselor_list.
     */
    public void setCounselor_list(List<BuildingCounselorEntity> counselor_list) {
        this.counselor_list = counselor_list;
    }

    /**
     * Declared next to its accessors rather than with the other fields, and null until
     * setCounselor_list is called.
     */
    private List<BuildingCounselorEntity> counselor_list;

    public List<BuildingPropertyEntity> getLabels() {
        return labels;
    }

    public void setLabels(List<BuildingPropertyEntity> labels) {
        this.labels = labels;
    }

    /**
     * labels is also null until set, so callers must check it before iterating.
     */
    private List<BuildingPropertyEntity> labels;

    public String getHouses_name() {
        return houses_name;
    }

    public void setHouses_name(String houses_name) {
        this.houses_name = houses_name;
    }

    public int getHouses_id() {
        return houses_id;
    }

    public void setHouses_id(int houses_id) {
        this.houses_id = houses_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }


    public String getVisit_money() {
        return visit_money;
    }

    public void setVisit_money(String visit_money) {
        this.visit_money = visit_money;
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

    public String getReturn_type() {
        return return_type;
    }

    public void setReturn_type(String return_type) {
        this.return_type = return_type;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean isFalge() {
        return falge;
    }

    public void setFalge(boolean falge) {
        this.falge = falge;
    }

    /**
     * Static nested, so it holds no reference to an enclosing BuildingEntity and can be created on
     * its own.
     */
    public static class HouseStatusBean {

        /**
         * code defaults to 0 and codeName to null, and the class does not check that the two
         * agree.
         */
        private int code;
        private String codeName;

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
    }
}
