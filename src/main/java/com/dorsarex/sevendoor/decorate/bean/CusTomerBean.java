/*
 * Holds one customer record: contact details, location ids and names, price and ratio text, and
 * display flags. It also holds three nested objects (for the broker, the decoration company's
 * terms and the counselor) and a list of status steps. Every field goes through plain accessors
 * with no checks, so ints start at 0, booleans at false and references at null. The nested types
 * are static, so each can be created on its own without an outer instance. Getters return the
 * stored references, so changing a returned nested object or list changes this bean.
 */
package com.dorsarex.sevendoor.decorate.bean;

import java.util.List;

public class CusTomerBean {

    /**
     * An int here, while BrokerBean and CounselorInfoBean hold broker_uid as a String, so matching
     * them needs a conversion.
     */
    private int broker_uid;
    private String customer_name;
    private String mobile;
    private String level;
    private String customer_status;
    /**
     * The three location ids default to 0 when unset, and a reader can't tell that apart from an
     * id of 0. province_name, city_name and area_name are stored separately and are not derived
     * from these ids.
     */
    private int province_id;
    private int city_id;
    private int area_id;
    private String address;
    /**
     * Price and ratio are kept as text and nothing here parses them, so arithmetic needs parsing
     * and must handle null or non-numeric values.
     */
    private String totalprice;
    private String proportion;
    private String house_type;
    /**
     * Stored as an int flag rather than a boolean, and this class gives no meaning to its values.
     */
    private int is_show_phone;
    private int visit_type;
    private int counselor_id;
    /**
     * Its getter is named isIs_counselor, so bean-style tools see the property as is_counselor.
     */
    private boolean is_counselor;
    /**
     * Separate from DecorationBean.company_name; the two are stored independently and nothing
     * keeps them equal.
     */
    private String company_name;
    /**
     * Null until set, so callers that read counselor details through it must check for null first.
     */
    private CounselorInfoBean counselor_info;
    /**
     * The formatted time and status strings are stored as given, and no formatting happens in this
     * class.
     */
    private String visit_time_format;
    private String create_time_format;
    private String area_name;
    private String full_address;
    private String customer_status_format;
    private String province_name;
    private String city_name;
    /**
     * An int kept alongside the price text, and this class does not relate it to totalprice.
     */
    private int price_order;
    private BrokerBean broker;
    private DecorationBean decoration;
    /**
     * Null until set; an empty list and a missing list are different states for callers.
     */
    private List<CustomerStatusLineBean> customer_status_line;

    public int getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(int broker_uid) {
        this.broker_uid = broker_uid;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCustomer_status() {
        return customer_status;
    }

    public void setCustomer_status(String customer_status) {
        this.customer_status = customer_status;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public int getIs_show_phone() {
        return is_show_phone;
    }

    public void setIs_show_phone(int is_show_phone) {
        this.is_show_phone = is_show_phone;
    }

    public int getVisit_type() {
        return visit_type;
    }

    public void setVisit_type(int visit_type) {
        this.visit_type = visit_type;
    }

    public int getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(int counselor_id) {
        this.counselor_id = counselor_id;
    }

    public boolean isIs_counselor() {
        return is_counselor;
    }

    public void setIs_counselor(boolean is_counselor) {
        this.is_counselor = is_counselor;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getVisit_time_format() {
        return visit_time_format;
    }

    public void setVisit_time_format(String visit_time_format) {
        this.visit_time_format = visit_time_format;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public void setCreate_time_format(String create_time_format) {
        this.create_time_format = create_time_format;
    }

    public String getCustomer_status_format() {
        return customer_status_format;
    }

    public void setCustomer_status_format(String customer_status_format) {
        this.customer_status_format = customer_status_format;
    }

    public int getPrice_order() {
        return price_order;
    }

    public void setPrice_order(int price_order) {
        this.price_order = price_order;
    }

    /**
     * Returns the BrokerBean that is held, so edits to it show through this customer.
     */
    public BrokerBean getBroker() {
        return broker;
    }

    public void setBroker(BrokerBean broker) {
        this.broker = broker;
    }

    /**
     * Returns the DecorationBean that is held, or null when no terms were set.
     */
    public DecorationBean getDecoration() {
        return decoration;
    }

    public void setDecoration(DecorationBean decoration) {
        this.decoration = decoration;
    }

    /**
     * Returns the CounselorInfoBean that is held, or null. counselor_id is a separate int and is
     * not checked against it.
     */
    public CounselorInfoBean getCounselor_info() {
        return counselor_info;
    }

    public void setCounselor_info(CounselorInfoBean counselor_info) {
        this.counselor_info = counselor_info;
    }

    /**
     * Commission terms for the decoration company: an int type plus four strings, one plain
     * commission and three rates. Nothing here chooses which string applies for a given
     * commission_type.
     */
    public static class DecorationBean {
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Declared after its accessors; the order of fields in the class body has no effect on
         * behavior.
         */
        private int id;
        private int commission_type;
        /**
         * The commission and the three rates are strings, so they need parsing before any
         * arithmetic.
         */
        private String commission;
        private String commission_rate1;
        private String commission_rate2;
        private String commission_rate3;
        private String company_name;

        public int getCommission_type() {
            return commission_type;
        }

        public void setCommission_type(int commission_type) {
            this.commission_type = commission_type;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getCommission_rate1() {
            return commission_rate1;
        }

        public void setCommission_rate1(String commission_rate1) {
            this.commission_rate1 = commission_rate1;
        }

        public String getCommission_rate2() {
            return commission_rate2;
        }

        public void setCommission_rate2(String commission_rate2) {
            this.commission_rate2 = commission_rate2;
        }

        public String getCommission_rate3() {
            return commission_rate3;
        }

        public void setCommission_rate3(String commission_rate3) {
            this.commission_rate3 = commission_rate3;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }
    }

    /**
     * The broker profile attached to a customer, with uid and mobile kept as strings.
     */
    public static class BrokerBean {

        private String broker_mobile;
        private String broker_uid;
        private String stage_name;
        private String favicon;
        /**
         * Typed as Object, so callers must check the runtime type before casting the value.
         */
        private Object phone_location_pro;
        private Object phone_location_city;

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

        public String getStage_name() {
            return stage_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        public String getFavicon() {
            return favicon;
        }

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }

        /**
         * Returns the Object as stored, and a cast to the wrong type throws ClassCastException.
         */
        public Object getPhone_location_pro() {
            return phone_location_pro;
        }

        public void setPhone_location_pro(Object phone_location_pro) {
            this.phone_location_pro = phone_location_pro;
        }

        public Object getPhone_location_city() {
            return phone_location_city;
        }

        public void setPhone_location_city(Object phone_location_city) {
            this.phone_location_city = phone_location_city;
        }
    }

    /**
     * Has the same fields as BrokerBean plus broker_name and level. The two classes are unrelated
     * types, so neither can be passed where the other is expected.
     */
    public static class CounselorInfoBean {

        private String broker_name;
        private String broker_mobile;
        private String broker_uid;
        private String level;
        private String favicon;
        private Object phone_location_city;
        private Object phone_location_pro;
        private String stage_name;

        public String getBroker_name() {
            return broker_name;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }

        public String getStage_name() {
            return stage_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getFavicon() {
            return favicon;
        }

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }

        public Object getPhone_location_pro() {
            return phone_location_pro;
        }

        public void setPhone_location_pro(Object phone_location_pro) {
            this.phone_location_pro = phone_location_pro;
        }

        public Object getPhone_location_city() {
            return phone_location_city;
        }

        public void setPhone_location_city(Object phone_location_city) {
            this.phone_location_city = phone_location_city;
        }
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getFull_address() {
        return full_address;
    }

    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * One step of a customer's status timeline. selected and selectable are plain flags that
     * default to false and change only through their setters.
     */
    public static class CustomerStatusLineBean {

        private String buyer_status;
        private String status_des;
        /**
         * flag and stage are ints that default to 0, and this class gives no meaning to their
         * values.
         */
        private int flag;
        /**
         * Kept as text and not parsed into a date here.
         */
        private String created_at;
        private String note;
        private int stage;
        private boolean selected ; //客户状态显示流程点
        private boolean selectable ; //客户状态显示流程点

        public String getBuyer_status() {
            return buyer_status;
        }

        public void setBuyer_status(String buyer_status) {
            this.buyer_status = buyer_status;
        }

        public String getStatus_des() {
            return status_des;
        }

        public void setStatus_des(String status_des) {
            this.status_des = status_des;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelectable() {
            return selectable;
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items changes this bean's
     * list. The result is null if the list was never set.
     */
    public List<CustomerStatusLineBean> getCustomer_status_line() {
        return customer_status_line;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show here
     * too.
     */
    public void setCustomer_status_line(List<CustomerStatusLineBean> customer_status_line) {
        this.customer_status_line = customer_status_line;
    }
}
