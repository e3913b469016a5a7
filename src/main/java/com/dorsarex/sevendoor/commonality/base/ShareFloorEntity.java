/*
 * Holds a response-style envelope (an error flag, a status, a message, extra text and an untyped
 * code) around one nested DataBean record of listing, commission, sharing and operator fields.
 * Every member is a plain accessor pair: each setter stores its argument as given and each getter
 * returns the stored value, with no validation, parsing, defaulting or copying. No field is tied
 * to another, so a caller that changes one value must update any related field itself. Unset
 * primitive fields read as 0 or false, and unset reference fields read as null.
 */
package com.dorsarex.sevendoor.commonality.base;

public class ShareFloorEntity {

    /**
     * Starts false, so a newly built entity reports no error until setError(true) is called;
     * isError uses the boolean getter form rather than getError.
     */
    private boolean error;
    /**
     * The envelope status is a String, while DataBean.status is an int, so the two getStatus
     * methods return different types and cannot be compared without conversion.
     */
    private String status;
    private String msg;
    private String extra;
    /**
     * Declared as Object, so it can hold a number, a string or any other value; callers must test
     * its type with instanceof before casting, since a wrong cast throws ClassCastException.
     */
    private Object code;
    /**
     * Null until setData is called, so a chain such as getData().getHouses_id() throws
     * NullPointerException on an entity whose data was never set.
     */
    private DataBean data;

    /**
     * Reads the flag only; nothing in this class sets it from status or code, so the three values
     * can disagree.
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

    /**
     * Returns the value exactly as set, with its runtime type unchanged, or null if setCode was
     * never called.
     */
    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean reference itself, so edits made through the returned object are
     * seen by every later getData call on this entity.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole nested record; passing null is accepted and makes later getData calls
     * return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so a DataBean can be created and filled on its own and then attached with setData;
     * it keeps no link back to any enclosing ShareFloorEntity.
     */
    public static class DataBean {
        /**
         * Integer ids default to 0 when never set, so reading the field alone cannot tell 0 apart
         * from an unset id.
         */
        private int houses_id;
        private int lib_id;
        private String houses_name;
        /**
         * Both price bounds are plain ints whose setters accept any value independently, so
         * nothing keeps max at or above min: setting min to 500 while max is 300 leaves both
         * values stored as given.
         */
        private int houses_max_price;
        private int houses_min_price;
        private String houses_unit;
        /**
         * Kept as a String, unlike the int price bounds above, so any numeric use needs an
         * explicit parse such as Integer.parseInt, which throws NumberFormatException on text that
         * is not a whole number.
         */
        private String return_price;
        /**
         * City and location are numeric codes held separately from the readable province_human,
         * city_human and area_human strings below; changing one does not update the other.
         */
        private int houses_city;
        private int houses_location;
        private String houses_address;
        private String property;
        /**
         * Start and end are independent ints with no ordering check, and as ints they cannot hold
         * any value above 2,147,483,647.
         */
        private int task_start_time;
        private int task_end_time;
        private String info_url;
        private int status;
        private int views;
        /**
         * create_time is an int, while created_at and updated_at below are Object and
         * created_at_human is a String; the four are stored separately and no setter derives one
         * from another.
         */
        private int create_time;
        /**
         * uid is an untyped Object while last_uid is an int, so the two cannot be compared
         * directly without a cast or conversion.
         */
        private Object uid;
        private int last_time;
        private int last_uid;
        private String houses_tel;
        private String note;
        private int visit_money;
        /**
         * is_show and has_cs are ints rather than booleans, so their setters accept any integer,
         * not only 0 and 1, and their getters return the raw number.
         */
        private int is_show;
        private int has_cs;
        /**
         * sort, queue, hot and houses_sort are separate int fields; nothing here orders records by
         * them or keeps them consistent with each other.
         */
        private int sort;
        private int queue;
        private int hot;
        private int virtual_commission;
        private int image_id;
        /**
         * houses_type is typed Object, as are several fields below, so the runtime type of the
         * stored value decides how callers must cast it.
         */
        private Object houses_type;
        private String purpose_type;
        private String between;
        private int margin;
        private String service_tel;
        private String service_ext;
        private String service_name;
        private String district;
        private int emphasis;
        /**
         * mubiao_kehu, mai_dian, hu_xing, huo_dong and zhiye_guwen are Object fields held as
         * given; each getter returns whatever instance was set, or null.
         */
        private Object mubiao_kehu;
        private Object mai_dian;
        /**
         * The average price is a String while the min and max bounds are ints, so any arithmetic
         * that mixes them needs a parse first.
         */
        private String houses_avarage_price;
        private Object hu_xing;
        private int reck;
        private String age;
        private String goal;
        private String usp;
        private String rate_event;
        private Object huo_dong;
        private String local_event;
        private String budget;
        private String vocation;
        private int check_time;
        /**
         * check_state and broker_id are Object, unlike the int check_time beside them, so each may
         * hold a value of any type or null.
         */
        private Object check_state;
        private Object broker_id;
        private int source;
        /**
         * house_images and images each hold a single String; if several images are packed into one
         * value, splitting them is left to the caller.
         */
        private String house_images;
        private String work_location;
        private int like_count;
        private int comment_count;
        private String images;
        private Object zhiye_guwen;
        private String developer;
        /**
         * return_percentage and return_rule are Strings alongside the int return_type; none of the
         * accessors combine them into a computed amount.
         */
        private String return_percentage;
        private int return_type;
        private int house_province;
        private String return_rule;
        private int houses_sort;
        private Object created_at;
        private Object updated_at;
        private int share_num;
        private String share_content;
        private String share_url;
        private String share_image;
        /**
         * share_totalNum and share_num are independent ints; no setter increments one or checks it
         * against the other, so share_num can exceed share_totalNum.
         */
        private int share_totalNum;
        private int share_type;
        /**
         * Width and height default to 0 and are not checked against each other or against
         * share_image, so a caller dividing width by height in int arithmetic gets
         * ArithmeticException when height was never set.
         */
        private int share_image_width;
        private int share_image_height;
        private String share_limit_loc;
        private String share_serial;
        /**
         * share_money is a String, so amounts are neither parsed nor rounded here.
         */
        private String share_money;
        private String img_url;
        /**
         * Declared last in the share group, yet its accessors come first below; the order of
         * fields and accessors has no effect on behavior.
         */
        private int share_map_num;
        private Object operate_remark;
        /**
         * operate_per_id is an int while operate_per_name and operate_at are Object, so when unset
         * the id reads 0 and the other two read null.
         */
        private int operate_per_id;
        private Object operate_per_name;
        private Object operate_at;
        /**
         * These readable strings are stored apart from the numeric house_province, houses_city and
         * houses_location fields; setting a code leaves its text unchanged, so setHouses_city(5)
         * does not alter city_human.
         */
        private String province_human;
        private String city_human;
        private String area_human;
        private String created_at_human;

        /**
         * Like every accessor in DataBean, this pair only reads or writes its own field; no getter
         * computes a value.
         */
        public int getShare_map_num() {
            return share_map_num;
        }

        public void setShare_map_num(int share_map_num) {
            this.share_map_num = share_map_num;
        }

        public String getImg_url() {
            return img_url;
        }

        /**
         * img_url is stored without any format check; an empty string and null are both kept
         * exactly as given.
         */
        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        /**
         * Setting houses_id does not touch lib_id or image_id; each id is stored on its own.
         */
        public int getHouses_id() {
            return houses_id;
        }

        public void setHouses_id(int houses_id) {
            this.houses_id = houses_id;
        }

        public int getLib_id() {
            return lib_id;
        }

        public void setLib_id(int lib_id) {
            this.lib_id = lib_id;
        }

        public String getHouses_name() {
            return houses_name;
        }

        public void setHouses_name(String houses_name) {
            this.houses_name = houses_name;
        }

        public int getHouses_max_price() {
            return houses_max_price;
        }

        public void setHouses_max_price(int houses_max_price) {
            this.houses_max_price = houses_max_price;
        }

        public int getHouses_min_price() {
            return houses_min_price;
        }

        public void setHouses_min_price(int houses_min_price) {
            this.houses_min_price = houses_min_price;
        }

        public String getHouses_unit() {
            return houses_unit;
        }

        public void setHouses_unit(String houses_unit) {
            this.houses_unit = houses_unit;
        }

        public String getReturn_price() {
            return return_price;
        }

        public void setReturn_price(String return_price) {
            this.return_price = return_price;
        }

        public int getHouses_city() {
            return houses_city;
        }

        public void setHouses_city(int houses_city) {
            this.houses_city = houses_city;
        }

        public int getHouses_location() {
            return houses_location;
        }

        public void setHouses_location(int houses_location) {
            this.houses_location = houses_location;
        }

        public String getHouses_address() {
            return houses_address;
        }

        /**
         * The address string is stored as given, with no trimming or length check in the setter.
         */
        public void setHouses_address(String houses_address) {
            this.houses_address = houses_address;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public int getTask_start_time() {
            return task_start_time;
        }

        public void setTask_start_time(int task_start_time) {
            this.task_start_time = task_start_time;
        }

        public int getTask_end_time() {
            return task_end_time;
        }

        public void setTask_end_time(int task_end_time) {
            this.task_end_time = task_end_time;
        }

        public String getInfo_url() {
            return info_url;
        }

        public void setInfo_url(String info_url) {
            this.info_url = info_url;
        }

        /**
         * Returns the int status of the nested record, not the String status of the envelope.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public int getLast_time() {
            return last_time;
        }

        public void setLast_time(int last_time) {
            this.last_time = last_time;
        }

        public int getLast_uid() {
            return last_uid;
        }

        public void setLast_uid(int last_uid) {
            this.last_uid = last_uid;
        }

        public String getHouses_tel() {
            return houses_tel;
        }

        public void setHouses_tel(String houses_tel) {
            this.houses_tel = houses_tel;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getVisit_money() {
            return visit_money;
        }

        /**
         * visit_money is an int, so it cannot hold fractional amounts, unlike String money fields
         * such as share_money.
         */
        public void setVisit_money(int visit_money) {
            this.visit_money = visit_money;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getHas_cs() {
            return has_cs;
        }

        public void setHas_cs(int has_cs) {
            this.has_cs = has_cs;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getQueue() {
            return queue;
        }

        public void setQueue(int queue) {
            this.queue = queue;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public int getVirtual_commission() {
            return virtual_commission;
        }

        public void setVirtual_commission(int virtual_commission) {
            this.virtual_commission = virtual_commission;
        }

        public int getImage_id() {
            return image_id;
        }

        public void setImage_id(int image_id) {
            this.image_id = image_id;
        }

        public Object getHouses_type() {
            return houses_type;
        }

        public void setHouses_type(Object houses_type) {
            this.houses_type = houses_type;
        }

        public String getPurpose_type() {
            return purpose_type;
        }

        public void setPurpose_type(String purpose_type) {
            this.purpose_type = purpose_type;
        }

        public String getBetween() {
            return between;
        }

        public void setBetween(String between) {
            this.between = between;
        }

        /**
         * margin defaults to 0, and the setter accepts negative values as well.
         */
        public int getMargin() {
            return margin;
        }

        public void setMargin(int margin) {
            this.margin = margin;
        }

        /**
         * service_tel, service_ext and service_name are three independent Strings; setting one
         * leaves the others unchanged.
         */
        public String getService_tel() {
            return service_tel;
        }

        public void setService_tel(String service_tel) {
            this.service_tel = service_tel;
        }

        public String getService_ext() {
            return service_ext;
        }

        public void setService_ext(String service_ext) {
            this.service_ext = service_ext;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public int getEmphasis() {
            return emphasis;
        }

        public void setEmphasis(int emphasis) {
            this.emphasis = emphasis;
        }

        public Object getMubiao_kehu() {
            return mubiao_kehu;
        }

        public void setMubiao_kehu(Object mubiao_kehu) {
            this.mubiao_kehu = mubiao_kehu;
        }

        public Object getMai_dian() {
            return mai_dian;
        }

        public void setMai_dian(Object mai_dian) {
            this.mai_dian = mai_dian;
        }

        public String getHouses_avarage_price() {
            return houses_avarage_price;
        }

        public void setHouses_avarage_price(String houses_avarage_price) {
            this.houses_avarage_price = houses_avarage_price;
        }

        public Object getHu_xing() {
            return hu_xing;
        }

        public void setHu_xing(Object hu_xing) {
            this.hu_xing = hu_xing;
        }

        public int getReck() {
            return reck;
        }

        public void setReck(int reck) {
            this.reck = reck;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getGoal() {
            return goal;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        public String getUsp() {
            return usp;
        }

        public void setUsp(String usp) {
            this.usp = usp;
        }

        public String getRate_event() {
            return rate_event;
        }

        public void setRate_event(String rate_event) {
            this.rate_event = rate_event;
        }

        public Object getHuo_dong() {
            return huo_dong;
        }

        public void setHuo_dong(Object huo_dong) {
            this.huo_dong = huo_dong;
        }

        public String getLocal_event() {
            return local_event;
        }

        public void setLocal_event(String local_event) {
            this.local_event = local_event;
        }

        public String getBudget() {
            return budget;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public String getVocation() {
            return vocation;
        }

        public void setVocation(String vocation) {
            this.vocation = vocation;
        }

        public int getCheck_time() {
            return check_time;
        }

        /**
         * check_time is an int with no link to check_state, so a time can be set while the state
         * stays null.
         */
        public void setCheck_time(int check_time) {
            this.check_time = check_time;
        }

        public Object getCheck_state() {
            return check_state;
        }

        public void setCheck_state(Object check_state) {
            this.check_state = check_state;
        }

        public Object getBroker_id() {
            return broker_id;
        }

        public void setBroker_id(Object broker_id) {
            this.broker_id = broker_id;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getHouse_images() {
            return house_images;
        }

        public void setHouse_images(String house_images) {
            this.house_images = house_images;
        }

        public String getWork_location() {
            return work_location;
        }

        public void setWork_location(String work_location) {
            this.work_location = work_location;
        }

        public int getLike_count() {
            return like_count;
        }

        /**
         * like_count and comment_count are plain ints: the setters replace the count, and nothing
         * here increments it or prevents a negative value.
         */
        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public Object getZhiye_guwen() {
            return zhiye_guwen;
        }

        public void setZhiye_guwen(Object zhiye_guwen) {
            this.zhiye_guwen = zhiye_guwen;
        }

        public String getDeveloper() {
            return developer;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public String getReturn_percentage() {
            return return_percentage;
        }

        public void setReturn_percentage(String return_percentage) {
            this.return_percentage = return_percentage;
        }

        public int getReturn_type() {
            return return_type;
        }

        public void setReturn_type(int return_type) {
            this.return_type = return_type;
        }

        public int getHouse_province() {
            return house_province;
        }

        public void setHouse_province(int house_province) {
            this.house_province = house_province;
        }

        public String getReturn_rule() {
            return return_rule;
        }

        /**
         * return_rule text is stored as given and is not applied to return_price or
         * return_percentage anywhere in this class.
         */
        public void setReturn_rule(String return_rule) {
            this.return_rule = return_rule;
        }

        public int getHouses_sort() {
            return houses_sort;
        }

        public void setHouses_sort(int houses_sort) {
            this.houses_sort = houses_sort;
        }

        /**
         * Returns Object, so a caller must cast to whatever type was set; the int create_time and
         * the String created_at_human are read through their own getters.
         */
        public Object getCreated_at() {
            return created_at;
        }

        public void setCreated_at(Object created_at) {
            this.created_at = created_at;
        }

        public Object getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(Object updated_at) {
            this.updated_at = updated_at;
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

        public String getShare_url() {
            return share_url;
        }

        /**
         * share_url, share_image and share_content are stored independently; changing the image
         * does not reset share_image_width or share_image_height.
         */
        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public int getShare_totalNum() {
            return share_totalNum;
        }

        public void setShare_totalNum(int share_totalNum) {
            this.share_totalNum = share_totalNum;
        }

        public int getShare_type() {
            return share_type;
        }

        public void setShare_type(int share_type) {
            this.share_type = share_type;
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

        /**
         * share_limit_loc and share_serial are Strings stored unchanged; neither is parsed into
         * parts here.
         */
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

        public void setShare_money(String share_money) {
            this.share_money = share_money;
        }

        public Object getOperate_remark() {
            return operate_remark;
        }

        public void setOperate_remark(Object operate_remark) {
            this.operate_remark = operate_remark;
        }

        public int getOperate_per_id() {
            return operate_per_id;
        }

        /**
         * Setting operate_per_id does not update operate_per_name or operate_at.
         */
        public void setOperate_per_id(int operate_per_id) {
            this.operate_per_id = operate_per_id;
        }

        public Object getOperate_per_name() {
            return operate_per_name;
        }

        public void setOperate_per_name(Object operate_per_name) {
            this.operate_per_name = operate_per_name;
        }

        public Object getOperate_at() {
            return operate_at;
        }

        public void setOperate_at(Object operate_at) {
            this.operate_at = operate_at;
        }

        public String getProvince_human() {
            return province_human;
        }

        public void setProvince_human(String province_human) {
            this.province_human = province_human;
        }

        public String getCity_human() {
            return city_human;
        }

        public void setCity_human(String city_human) {
            this.city_human = city_human;
        }

        public String getArea_human() {
            return area_human;
        }

        public void setArea_human(String area_human) {
            this.area_human = area_human;
        }

        /**
         * Returns the stored text, which stays null until setCreated_at_human is called, even if
         * created_at or create_time were set.
         */
        public String getCreated_at_human() {
            return created_at_human;
        }

        public void setCreated_at_human(String created_at_human) {
            this.created_at_human = created_at_human;
        }
    }
}
