/*
 * Holds one customer detail record and its list of status steps as plain mutable fields, each with
 * a getter and setter. ZhuangXiuActivity turns each reply of its detail request into one instance
 * through FastJsonUtils.json2Bean and keeps it in its zhuangXiu field. setData and the click
 * handlers then read it. No accessor checks or converts a value, and any field the parser does not
 * set keeps its Java default: 0 for ints, null for strings and the list.
 */
package com.dorsarex.sevendoor.myself.mine;

import java.util.List;

public class ZhuangXiu {

    /**
     * Record id; openNumber sends this as buyer_uid, while the detail and urge requests send the
     * uid taken from the launching intent.
     */
    private int id;
    private String customer_name;
    /**
     * Customer number shown in tvNumber: in full when is_show_phone is 1, otherwise masked, so
     * 12345678901 becomes 123****8901.
     */
    private String mobile;
    /**
     * Shown as-is in tvBuildName; the split province, city, area and full_address fields are not
     * read by the activity.
     */
    private String address;
    /**
     * Shown as plain text in tvBuildArea, as totalprice is in tvBuildMoney and company_name in
     * tvBuildCompany; being strings, they get no numeric formatting.
     */
    private String proportion;
    private String totalprice;
    private int decoration_company;
    /**
     * Shown unchanged in tvKehuType.
     */
    private String visit_type;
    /**
     * Typed Object so a JSON value of any type can be stored; the activity reads neither this nor
     * visit_time_format.
     */
    private Object visit_time;
    /**
     * Raw int value; the screen shows create_time_format instead.
     */
    private int create_time;
    private String customer_status;
    /**
     * Only the value 1 shows the full number with the call icon; 0 or any other value masks the
     * number and shows the reveal button.
     */
    private int is_show_phone;
    private String decorator;
    /**
     * Used as the chat user id and as the number dialled once the call permission is granted; it
     * is not the number shown in tvNumber, which comes from mobile.
     */
    private String decorator_phone;
    private int update_time;
    /**
     * Sent as the string extra broker_uid when the header image is tapped; an absent value gives
     * "0".
     */
    private int counselor_id;
    private String visit_date_time;
    /**
     * Shown unchanged in tvBackUp.
     */
    private String note;
    /**
     * Passed to RankUtils.selectRank together with ivLevel.
     */
    private int decorator_level;
    /**
     * Image URL for the header; Glide shows the default avatar while loading and if the load
     * fails.
     */
    private String decoration_favicon;
    private String update_time_format;
    private String company_name;
    private String visit_time_format;
    private String create_time_format;
    private String customer_status_format;
    private String province_name;
    private String city_name;
    private String area_name;
    private String full_address;

    /**
     * Status history, drawn as one row per entry in list order; null or empty gives no rows, and
     * only the last entry gets the green marker.
     */
    private List<BuyerStatusLineBean> buyer_status_line;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public int getDecoration_company() {
        return decoration_company;
    }

    public void setDecoration_company(int decoration_company) {
        this.decoration_company = decoration_company;
    }

    public String getVisit_type() {
        return visit_type;
    }

    public void setVisit_type(String visit_type) {
        this.visit_type = visit_type;
    }

    public Object getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(Object visit_time) {
        this.visit_time = visit_time;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getCustomer_status() {
        return customer_status;
    }

    public void setCustomer_status(String customer_status) {
        this.customer_status = customer_status;
    }

    public int getIs_show_phone() {
        return is_show_phone;
    }

    public void setIs_show_phone(int is_show_phone) {
        this.is_show_phone = is_show_phone;
    }

    public String getDecorator() {
        return decorator;
    }

    public void setDecorator(String decorator) {
        this.decorator = decorator;
    }

    public String getDecorator_phone() {
        return decorator_phone;
    }

    public void setDecorator_phone(String decorator_phone) {
        this.decorator_phone = decorator_phone;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(int counselor_id) {
        this.counselor_id = counselor_id;
    }

    public String getVisit_date_time() {
        return visit_date_time;
    }

    public void setVisit_date_time(String visit_date_time) {
        this.visit_date_time = visit_date_time;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getDecorator_level() {
        return decorator_level;
    }

    public void setDecorator_level(int decorator_level) {
        this.decorator_level = decorator_level;
    }

    public String getDecoration_favicon() {
        return decoration_favicon;
    }

    public void setDecoration_favicon(String decoration_favicon) {
        this.decoration_favicon = decoration_favicon;
    }

    public String getUpdate_time_format() {
        return update_time_format;
    }

    public void setUpdate_time_format(String update_time_format) {
        this.update_time_format = update_time_format;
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

    public List<BuyerStatusLineBean> getBuyer_status_line() {
        return buyer_status_line;
    }

    public void setBuyer_status_line(List<BuyerStatusLineBean> buyer_status_line) {
        this.buyer_status_line = buyer_status_line;
    }


    /**
     * One step of the status history; the activity shows only status_des and created_at, as plain
     * text, and carries buyer_status and flag without reading them.
     */
    public static class BuyerStatusLineBean {

        private String buyer_status;
        private String created_at;
        private String status_des;
        private int flag;

        public String getBuyer_status() {
            return buyer_status;
        }

        public void setBuyer_status(String buyer_status) {
            this.buyer_status = buyer_status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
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
    }
}
