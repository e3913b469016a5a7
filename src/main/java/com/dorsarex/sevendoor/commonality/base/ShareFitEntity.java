/*
 * A mutable holder for a response-style record: top-level flags and text (error, status, msg,
 * extra, code) and one nested DataBean with many string and int attributes, all reached through
 * plain get/set pairs. Nothing is computed or checked. Each getter returns exactly what the
 * matching setter last stored, or the Java default if it was never called. Callers fill an
 * instance with setters, or through a tool that uses the JavaBean accessors, and then read it back
 * with getters.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * There is no explicit constructor, so the implicit no-argument one leaves error false, data null,
 * and every other field null.
 */
public class ShareFitEntity {

    /**
     * Only a primitive boolean, so "not set" cannot be told apart from false.
     */
    private boolean error;
    private String status;
    private String msg;
    private String extra;
    /**
     * Typed as Object, so it can hold a number, a string or any other value, and a caller must
     * check its runtime type before casting it.
     */
    private Object code;
    /**
     * Stays null until setData is called, so getData().getX() throws NullPointerException on a
     * fresh instance.
     */
    private DataBean data;

    /**
     * Because the field is a primitive boolean with an "is" getter, JavaBean introspection exposes
     * it as the property "error", not "isError".
     */
    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    /**
     * Returns the same DataBean reference that was stored, not a copy, so changes made through the
     * returned object are seen by every later caller of getData.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created with new ShareFitEntity.DataBean() without an enclosing
     * ShareFitEntity, and it keeps no link back to one.
     */
    public static class DataBean {

        /**
         * All int fields in this class default to 0 when unset, so a stored 0 looks the same as a
         * missing value.
         */
        private int id;
        private int logo;
        private int thumb;
        private int province_id;
        private int city_id;
        private int area_id;
        private String address;
        /**
         * Stored as an int, not a boolean, so any integer is accepted, and the class gives no
         * meaning to values other than what callers assume.
         */
        private int is_show;
        private String certificate;
        private String company_name;
        private int is_rec;
        private int bond;
        /**
         * Money-like values such as commission, price and share_money are kept as raw strings, and
         * no parsing or numeric comparison happens here.
         */
        private String commission;
        private String returnpayment;
        private int publicpraise;
        private String introduce;
        private String scale;
        private String servicearea;
        private String serviceexpertise;
        private String price;
        private String pertisestyle;
        private String servicelate;
        private String initialdesign;
        private String company_type;
        private String regaddress;
        /**
         * A plain int, so totals above 2147483647 cannot be held, and the setter stores whatever
         * it is given, negatives included.
         */
        private int regmoney;
        private String businessterm;
        private int regtime;
        private String regauthority;
        private String businessscope;
        private String yearchecktime;
        private String regnumber;
        private String legalperson;
        /**
         * Typed as Object like the outer code field, so its shape is unknown to this class and
         * readers must check and cast it.
         */
        private Object designcase;
        private int comment_count;
        private int like_count;
        private String contact_name;
        private String contact_phone;
        private int sort;
        private int decoration_type;
        private int share_type;
        private int share_num;
        private String share_content;
        private String share_image;
        private String share_url;
        /**
         * The only field with camel case after the underscore, so bean introspection turns
         * getShare_totalNum into the property "share_totalNum", keeping its exact case.
         */
        private int share_totalNum;
        /**
         * Width and height are kept apart, with no rule linking them, and both stay 0 until set.
         */
        private int share_image_width;
        private int share_image_height;
        private String share_limit_loc;
        private String share_serial;
        private String share_money;
        private String img_url;

        /**
         * Accessors for img_url come first even though the field is declared last, and since Java
         * member order has no effect, it is safe to move them.
         */
        public String getImg_url() {
            return img_url;
        }

        /**
         * Stores the reference as given, null included, with no trimming or URL check.
         */
        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getId() {
            return id;
        }

        /**
         * No range check, so zero or negative ids are stored unchanged.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getLogo() {
            return logo;
        }

        public void setLogo(int logo) {
            this.logo = logo;
        }

        public int getThumb() {
            return thumb;
        }

        public void setThumb(int thumb) {
            this.thumb = thumb;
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

        public int getIs_show() {
            return is_show;
        }

        /**
         * Takes any int, so 0, 1 and any other value are all kept as they are.
         */
        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public String getCompany_name() {
            return company_name;
        }

        /**
         * The accessor names keep the underscores, so JavaBean introspection turns getCompany_name
         * into the property "company_name".
         */
        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public int getIs_rec() {
            return is_rec;
        }

        public void setIs_rec(int is_rec) {
            this.is_rec = is_rec;
        }

        public int getBond() {
            return bond;
        }

        public void setBond(int bond) {
            this.bond = bond;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getReturnpayment() {
            return returnpayment;
        }

        public void setReturnpayment(String returnpayment) {
            this.returnpayment = returnpayment;
        }

        public int getPublicpraise() {
            return publicpraise;
        }

        public void setPublicpraise(int publicpraise) {
            this.publicpraise = publicpraise;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getServicearea() {
            return servicearea;
        }

        public void setServicearea(String servicearea) {
            this.servicearea = servicearea;
        }

        public String getServiceexpertise() {
            return serviceexpertise;
        }

        public void setServiceexpertise(String serviceexpertise) {
            this.serviceexpertise = serviceexpertise;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPertisestyle() {
            return pertisestyle;
        }

        public void setPertisestyle(String pertisestyle) {
            this.pertisestyle = pertisestyle;
        }

        public String getServicelate() {
            return servicelate;
        }

        public void setServicelate(String servicelate) {
            this.servicelate = servicelate;
        }

        public String getInitialdesign() {
            return initialdesign;
        }

        public void setInitialdesign(String initialdesign) {
            this.initialdesign = initialdesign;
        }

        public String getCompany_type() {
            return company_type;
        }

        public void setCompany_type(String company_type) {
            this.company_type = company_type;
        }

        public String getRegaddress() {
            return regaddress;
        }

        public void setRegaddress(String regaddress) {
            this.regaddress = regaddress;
        }

        public int getRegmoney() {
            return regmoney;
        }

        public void setRegmoney(int regmoney) {
            this.regmoney = regmoney;
        }

        public String getBusinessterm() {
            return businessterm;
        }

        public void setBusinessterm(String businessterm) {
            this.businessterm = businessterm;
        }

        public int getRegtime() {
            return regtime;
        }

        /**
         * Kept as an int like the other numeric fields, so no date conversion happens, while
         * yearchecktime next to it is a String.
         */
        public void setRegtime(int regtime) {
            this.regtime = regtime;
        }

        public String getRegauthority() {
            return regauthority;
        }

        public void setRegauthority(String regauthority) {
            this.regauthority = regauthority;
        }

        public String getBusinessscope() {
            return businessscope;
        }

        public void setBusinessscope(String businessscope) {
            this.businessscope = businessscope;
        }

        public String getYearchecktime() {
            return yearchecktime;
        }

        public void setYearchecktime(String yearchecktime) {
            this.yearchecktime = yearchecktime;
        }

        public String getRegnumber() {
            return regnumber;
        }

        public void setRegnumber(String regnumber) {
            this.regnumber = regnumber;
        }

        public String getLegalperson() {
            return legalperson;
        }

        public void setLegalperson(String legalperson) {
            this.legalperson = legalperson;
        }

        public Object getDesigncase() {
            return designcase;
        }

        /**
         * Takes any object, null included, and getDesigncase hands back that same reference.
         */
        public void setDesigncase(Object designcase) {
            this.designcase = designcase;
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

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        /**
         * Kept as a String, so leading zeros and symbols survive, where an int field would drop
         * them.
         */
        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getDecoration_type() {
            return decoration_type;
        }

        public void setDecoration_type(int decoration_type) {
            this.decoration_type = decoration_type;
        }

        public int getShare_type() {
            return share_type;
        }

        public void setShare_type(int share_type) {
            this.share_type = share_type;
        }

        public int getShare_num() {
            return share_num;
        }

        public void setShare_num(int share_num) {
            this.share_num = share_num;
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

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public int getShare_totalNum() {
            return share_totalNum;
        }

        /**
         * The setter does not compare this total with share_num, so either one may be larger.
         */
        public void setShare_totalNum(int share_totalNum) {
            this.share_totalNum = share_totalNum;
        }

        public int getShare_image_width() {
            return share_image_width;
        }

        public void setShare_image_width(int share_image_width) {
            this.share_image_width = share_image_width;
        }

        public int getShare_image_height() {
            return share_image_height;
        }

        public void setShare_image_height(int share_image_height) {
            this.share_image_height = share_image_height;
        }

        public String getShare_limit_loc() {
            return share_limit_loc;
        }

        public void setShare_limit_loc(String share_limit_loc) {
            this.share_limit_loc = share_limit_loc;
        }

        public String getShare_serial() {
            return share_serial;
        }

        public void setShare_serial(String share_serial) {
            this.share_serial = share_serial;
        }

        public String getShare_money() {
            return share_money;
        }

        /**
         * Last accessor of the nested class, and, like every setter here, it only assigns the
         * field, with no validation or side effect.
         */
        public void setShare_money(String share_money) {
            this.share_money = share_money;
        }
    }
}
