/*
 * Holds one collected building listing as plain data: scalar fields for ids, prices, area and
 * type, an image address, plus nested lists of label pairs and counselor entries. Each private
 * field has a matching getter and setter that stores or returns the value as given, with no checks
 * or conversion, so nulls and empty strings pass through unchanged. The nested LabelsBean and
 * CounselorListBean classes are static, so their instances can be created without an outer bean.
 */
package com.dorsarex.sevendoor.myself.mine;

import java.util.List;

public class MineColletionBuildBean {

    /**
     * Primitive ints default to 0 when never set, so a 0 here cannot be told apart from an unset
     * value.
     */
    private int return_type;
    private int houses_id;
    private String houses_name;
    /**
     * Money and percentage values are kept as String, so callers get the text exactly as stored
     * and must parse it themselves before doing any arithmetic.
     */
    private String visit_money;
    private String return_percentage;
    private String return_price;
    /**
     * source is an int while custom_source is free text; the class sets no link between them, and
     * each is set and read on its own.
     */
    private int source;
    private String custom_source;
    private String price;
    private String commission;
    private String margin;
    private String area;
    private String type;
    private String create_time_format;
    private String img_url;

    /**
     * Both lists stay null until their setters are called, so readers must check for null before
     * iterating.
     */
    private List<LabelsBean> labels;

    private List<CounselorListBean> counselor_list;

    public int getReturn_type() {
        return return_type;
    }

    public void setReturn_type(int return_type) {
        this.return_type = return_type;
    }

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

    public String getVisit_money() {
        return visit_money;
    }

    public void setVisit_money(String visit_money) {
        this.visit_money = visit_money;
    }

    public String getReturn_percentage() {
        return return_percentage;
    }

    public void setReturn_percentage(String return_percentage) {
        this.return_percentage = return_percentage;
    }

    public String getReturn_price() {
        return return_price;
    }

    public void setReturn_price(String return_price) {
        this.return_price = return_price;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getCustom_source() {
        return custom_source;
    }

    public void setCustom_source(String custom_source) {
        this.custom_source = custom_source;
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

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public void setCreate_time_format(String create_time_format) {
        this.create_time_format = create_time_format;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list are
     * seen through getLabels.
     */
    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public List<CounselorListBean> getCounselor_list() {
        return counselor_list;
    }

    public void setCounselor_list(List<CounselorListBean> counselor_list) {
        this.counselor_list = counselor_list;
    }

    /**
     * One label as a property and property_value text pair; nothing here requires either to be
     * non-null.
     */
    public static class LabelsBean {
        private String property;
        private String property_value;

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getProperty_value() {
            return property_value;
        }

        public void setProperty_value(String property_value) {
            this.property_value = property_value;
        }
    }

    /**
     * One counselor entry; every field, including level, is kept as a String.
     */
    public static class CounselorListBean {
        private String broker_mobile;
        private String broker_uid;
        private String favicon;
        private String level;
        private String inviter_code;

        public String getInviter_code() {
            return inviter_code;
        }

        public void setInviter_code(String inviter_code) {
            this.inviter_code = inviter_code;
        }

        public String getBroker_mobile() {
            return broker_mobile;
        }

        public void setBroker_mobile(String broker_mobile) {
            this.broker_mobile = broker_mobile;
        }

        public String getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(String broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getFavicon() {
            return favicon;
        }

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        /**
         * broker_name is declared at the bottom of the class; Java lets method bodies use a field
         * declared later, so these accessors behave like the others.
         */
        public String getBroker_name() {
            return broker_name;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }

        private String broker_name;
    }
}
