/*
 * Holds one building listing as text fields and string lists for a publishing form that uses
 * Android data binding, and lets it travel between components as a Parcelable. Most setters of
 * @Bindable properties call notifyPropertyChanged with that property's BR id, which is how bound
 * views learn of a new value; the remaining setters only store. writeToParcel and the Parcel
 * constructor move every field in one fixed sequence, and CREATOR rebuilds an instance from that
 * stream, so the two must always be edited together. toString serialises the whole object to JSON
 * through Gson.
 */
package com.dorsarex.sevendoor.publish.entity.param;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorsarex.sevendoor.BR;
import com.dorsarex.sevendoor.publish.entity.CounselorEntity;
import com.google.gson.Gson;

import java.util.List;

/**
 * 楼盘bean
 */

public class BuildingParam extends BaseObservable implements Parcelable {

    /**
     * Has no binding notification; it is the first value written to the parcel and the first read
     * back.
     */
    private String houses_id;
    private String houses_name;//"楼盘名称"
    private String developer;//开发商
    private String houses_location;//所在区域
    private String houses_city;//城市
    private String house_province;//省份

    /**
     * is_master is held as text rather than a boolean, and its setter raises no binding
     * notification.
     */
    public String getIs_master() {
        return is_master;
    }

    public void setIs_master(String is_master) {
        this.is_master = is_master;
    }

    /**
     * is_master, lat and lng are parcelled last, after origin_house_label. toString includes them.
     */
    private String  is_master;
    /**
     * No getter or setter exists for lat or lng, so code outside this class can only fill them by
     * unparcelling an instance.
     */
    private String lat;
    private String lng;
    /*地址*/
    private String houses_addres;
    private String property;//物业类型
    private String return_type;//佣金类型
    /**
     * Prices, amounts and percentages are kept as the text given; nothing in this class parses,
     * compares or range-checks them, so a minimum above its maximum or a non-numeric value passes
     * through unchanged.
     */
    private String houses_max_price;//楼盘最高价
    private String houses_min_price;//楼盘最低价
    private String return_price;//固定金额
    private String return_max_price;//自由金额最高
    private String return_percentage;//固定百分比
    private String max_percentage;//自由百分比最高

    private String origin_return_percentage;
    private String origin_max_percentage;

    public String getOrigin_return_percentage() {
        return origin_return_percentage;
    }

    public void setOrigin_return_percentage(String origin_return_percentage) {
        this.origin_return_percentage = origin_return_percentage;
    }

    public String getOrigin_max_percentage() {
        return origin_max_percentage;
    }

    public void setOrigin_max_percentage(String origin_max_percentage) {
        this.origin_max_percentage = origin_max_percentage;
    }

    @Bindable
    public String getMax_percentage() {
        return max_percentage;
    }

    public void setMax_percentage(String max_percentage) {
        this.max_percentage = max_percentage;
        // The BR id passed to notifyPropertyChanged is what bound views match on. It has to
        // stay paired with this property. If a setter is copied without changing its id, the wrong
        // binding is refreshed and this one keeps showing the old value.
        notifyPropertyChanged(BR.max_percentage);
    }

    public String getOrigin_return_max_price() {
        return origin_return_max_price;
    }

    public void setOrigin_return_max_price(String origin_return_max_price) {
        this.origin_return_max_price = origin_return_max_price;
    }

    public String getHouses_id() {
        return houses_id;
    }

    public void setHouses_id(String houses_id) {
        this.houses_id = houses_id;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object and the next parcel written from it.
     */
    public List<String> getOrigin_images() {
        return origin_images;
    }

    /**
     * Keeps the caller's reference, so edits the caller makes to that list afterwards are still
     * seen by writeToParcel and toString.
     */
    public void setOrigin_images(List<String> origin_images) {
        this.origin_images = origin_images;
    }

    public List<String> getOrigin_house_label() {
        return origin_house_label;
    }

    public void setOrigin_house_label(List<String> origin_house_label) {
        this.origin_house_label = origin_house_label;
    }

    public List<String> getOrigin_house_images() {
        return origin_house_images;
    }

    public void setOrigin_house_images(List<String> origin_house_images) {
        this.origin_house_images = origin_house_images;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrigin_property() {
        return origin_property;
    }

    public void setOrigin_property(String origin_property) {
        this.origin_property = origin_property;
    }

    public String getOrigin_house_province() {
        return origin_house_province;
    }

    public void setOrigin_house_province(String origin_house_province) {
        this.origin_house_province = origin_house_province;
    }

    public String getOrigin_houses_location() {
        return origin_houses_location;
    }

    public void setOrigin_houses_location(String origin_houses_location) {
        this.origin_houses_location = origin_houses_location;
    }

    public String getOrigin_houses_city() {
        return origin_houses_city;
    }

    public void setOrigin_houses_city(String origin_houses_city) {
        this.origin_houses_city = origin_houses_city;
    }

    public String getOrigin_house_street() {
        return origin_house_street;
    }

    public void setOrigin_house_street(String origin_house_street) {
        this.origin_house_street = origin_house_street;
    }


    public String getOrigin_max_acreage() {
        return origin_max_acreage;
    }

    public void setOrigin_max_acreage(String origin_max_acreage) {
        this.origin_max_acreage = origin_max_acreage;
    }

    public String getOrigin_min_acreage() {
        return origin_min_acreage;
    }

    public void setOrigin_min_acreage(String origin_min_acreage) {
        this.origin_min_acreage = origin_min_acreage;
    }

    public String getOrigin_subway_line_num_id() {
        return origin_subway_line_num_id;
    }

    public void setOrigin_subway_line_num_id(String origin_subway_line_num_id) {
        this.origin_subway_line_num_id = origin_subway_line_num_id;
    }

    public String getOrigin_subway_station_id() {
        return origin_subway_station_id;
    }

    public void setOrigin_subway_station_id(String origin_subway_station_id) {
        this.origin_subway_station_id = origin_subway_station_id;
    }

    public String getOrigin_return_price() {
        return origin_return_price;
    }

    public void setOrigin_return_price(String origin_return_price) {
        this.origin_return_price = origin_return_price;
    }

    public String getOrigin_visit_money() {
        return origin_visit_money;
    }

    public void setOrigin_visit_money(String origin_visit_money) {
        this.origin_visit_money = origin_visit_money;
    }

    public String getOrigin_houses_max_price() {
        return origin_houses_max_price;
    }

    public void setOrigin_houses_max_price(String origin_houses_max_price) {
        this.origin_houses_max_price = origin_houses_max_price;
    }

    public String getOrigin_houses_min_price() {
        return origin_houses_min_price;
    }

    public void setOrigin_houses_min_price(String origin_houses_min_price) {
        this.origin_houses_min_price = origin_houses_min_price;
    }

    @Bindable
    public String getReturn_max_price() {
        return return_max_price;
    }

    public void setReturn_max_price(String return_max_price) {
        this.return_max_price = return_max_price;
        // The field is assigned before notifying, so a binding that reads getReturn_max_price
        // during the change callback already sees the new value.
        notifyPropertyChanged(BR.return_max_price);
    }

    private String origin_property;
    private String origin_house_province;
    private String origin_houses_location;
    private String origin_houses_city;
    private String origin_house_street;
    private String origin_return_max_price;//自由金额最高
    private String origin_max_acreage;
    private String origin_min_acreage;
    private String origin_subway_line_num_id ;//地铁输入
    private String origin_subway_station_id ;//地铁输入
    private String origin_return_price;
    private String origin_visit_money ;//带看金额
    private String origin_houses_max_price;//楼盘最高价
    private String origin_houses_min_price;//楼盘最低价
    private List<String> origin_house_images;
    private List<String> origin_images;
    private List<String> origin_house_label;


    /**
     * Separate from houses_addres: each is stored and parcelled on its own, address right after
     * origin_houses_min_price, and nothing here keeps the two in step.
     */
    private String address;//接粗的地址


    /**
     * Static accessor for the same CREATOR object that the Android runtime finds by its field name
     * when unparcelling.
     */
    public static Creator<BuildingParam> getCREATOR() {
        return CREATOR;
    }

    public List<CounselorEntity> getGuWen() {
        return guWen;
    }

    public void setGuWen(List<CounselorEntity> guWen) {
        this.guWen = guWen;
    }

    public String getYongJin() {
        return yongJin;
    }

    public void setYongJin(String yongJin) {
        this.yongJin = yongJin;
    }

    /**
     * Unlike counselors, which holds plain strings, this list holds CounselorEntity objects and is
     * parcelled with writeTypedList, so CounselorEntity must stay Parcelable for the round trip to
     * work.
     */
    private List<CounselorEntity> guWen;//顾问参数
    /**
     * yongJin is plain text with no binding notification and is parcelled straight after guWen.
     */
    private String yongJin;//佣金




    /*这个是高德选择的街道信息,全部的街道信息 住址就是真实的莲接的四级地址*/
    private  String house_street;

    @Bindable
    public String getHouse_street() {
        return house_street;
    }

    /**
     * Unlike most setters here this one calls no notifyPropertyChanged, so a view bound to
     * getHouse_street shows the new value only when the binding is evaluated again for another
     * reason, such as notifyChange or a rebind.
     */
    public void setHouse_street(String house_street) {
        this.house_street = house_street;
    }

    @Bindable
    public String getMax_acreage() {
        return max_acreage;
    }

    /**
     * setMax_acreage and setMin_acreage notify separately, so setting both triggers two refreshes,
     * one per BR id.
     */
    public void setMax_acreage(String max_acreage) {
        this.max_acreage = max_acreage;
        notifyPropertyChanged(BR.max_acreage);
    }

    @Bindable
    public String getMin_acreage() {
        return min_acreage;
    }

    public void setMin_acreage(String min_acreage) {
        this.min_acreage = min_acreage;
        notifyPropertyChanged(BR.min_acreage);
    }

    private  String max_acreage;//最大面积
    private  String min_acreage;//最小面积

    private List<String> house_label_lists;//楼盘标签
    public List<String> getHouse_label_lists() {
        return house_label_lists;
    }

    public void setHouse_label_lists(List<String> house_label_lists) {
        this.house_label_lists = house_label_lists;
    }

    /**
     * houses_name is the second value in the parcel, right after houses_id, and its setter
     * refreshes any view bound to this getter.
     */
    @Bindable
    public String getHouses_name() {
        return houses_name;
    }

    public void setHouses_name(String houses_name) {
        this.houses_name = houses_name;
        notifyPropertyChanged(BR.houses_name);
    }

    @Bindable
    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
        notifyPropertyChanged(BR.developer);
    }

    @Bindable
    public String getHouses_location() {
        return houses_location;
    }

    public void setHouses_location(String houses_location) {
        this.houses_location = houses_location;
        notifyPropertyChanged(BR.houses_location);
    }

    @Bindable
    public String getHouses_city() {
        return houses_city;
    }

    public void setHouses_city(String houses_city) {
        this.houses_city = houses_city;
    }

    @Bindable
    public String getHouse_province() {
        return house_province;
    }

    public void setHouse_province(String house_province) {
        this.house_province = house_province;
    }

    @Bindable
    public String getHouses_addres() {
        return houses_addres;
    }

    public void setHouses_addres(String houses_addres) {
        this.houses_addres = houses_addres;
        notifyPropertyChanged(BR.houses_addres);
    }

    @Bindable
    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
        notifyPropertyChanged(BR.property);
    }

    @Bindable
    public String getReturn_type() {
        return return_type;
    }

    public void setReturn_type(String return_type) {
        this.return_type = return_type;
    }

    @Bindable
    public String getHouses_max_price() {
        return houses_max_price;
    }

    public void setHouses_max_price(String houses_max_price) {
        this.houses_max_price = houses_max_price;
        notifyPropertyChanged(BR.houses_max_price);
    }

    @Bindable
    public String getHouses_min_price() {
        return houses_min_price;
    }

    public void setHouses_min_price(String houses_min_price) {
        this.houses_min_price = houses_min_price;
        notifyPropertyChanged(BR.houses_min_price);
    }

    @Bindable
    public String getReturn_price() {
        return return_price;
    }

    public void setReturn_price(String return_price) {
        this.return_price = return_price;
        notifyPropertyChanged(BR.return_price);
    }


    @Bindable
    public String getReturn_percentage() {
        return return_percentage;
    }

    public void setReturn_percentage(String return_percentage) {
        this.return_percentage = return_percentage;
        notifyPropertyChanged(BR.return_percentage);
    }

    @Bindable
    public String getReturn_rule() {
        return return_rule;
    }

    public void setReturn_rule(String return_rule) {
        this.return_rule = return_rule;
        notifyPropertyChanged(BR.return_rule);
    }

    @Bindable
    public String getLocal_event() {
        return local_event;
    }

    public void setLocal_event(String local_event) {
        this.local_event = local_event;
        notifyPropertyChanged(BR.local_event);
    }

    @Bindable
    public String getRate_event() {
        return rate_event;
    }

    public void setRate_event(String rate_event) {
        this.rate_event = rate_event;
        notifyPropertyChanged(BR.rate_event);
    }

    @Bindable
    public String getUsp() {
        return usp;
    }

    public void setUsp(String usp) {
        this.usp = usp;
        notifyPropertyChanged(BR.usp);
    }

    @Bindable
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
        notifyPropertyChanged(BR.age);
    }

    @Bindable
    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
        notifyPropertyChanged(BR.goal);
    }

    @Bindable
    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
        notifyPropertyChanged(BR.budget);
    }

    @Bindable
    public String getVocation() {
        return vocation;
    }

    public void setVocation(String vocation) {
        this.vocation = vocation;
        notifyPropertyChanged(BR.vocation);
    }

    @Bindable
    public String getWork_location() {
        return work_location;
    }

    public void setWork_location(String work_location) {
        this.work_location = work_location;
        notifyPropertyChanged(BR.work_location);
    }

    @Bindable
    public String getVisit_money() {
        return visit_money;
    }

    public void setVisit_money(String visit_money) {
        this.visit_money = visit_money;
        notifyPropertyChanged(BR.visit_money);
    }

    public List<String> getHouse_images() {
        return house_images;
    }

    /**
     * Stores the list as given without notifying; house_images, images and counselors are
     * parcelled one after another with writeStringList, so replacing one with null is read back as
     * null, not as an empty list.
     */
    public void setHouse_images(List<String> house_images) {
        this.house_images = house_images;

    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;

    }

    public List<String> getCounselors() {
        return counselors;
    }

    public void setCounselors(List<String> counselors) {
        this.counselors = counselors;

    }

    @Bindable
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
        notifyPropertyChanged(BR.note);
    }

    @Bindable
    public String getHouses_unit() {
        return houses_unit;
    }

    public void setHouses_unit(String houses_unit) {
        this.houses_unit = houses_unit;
        notifyPropertyChanged(BR.houses_unit);
    }

    private String return_rule;//客源要求
    private String local_event;//提交楼盘禁止(地域)
    private String rate_event;//提交楼盘禁止(比例)
    private String usp;//楼盘的独特亮点(没有可不填)
    private String age;//客户要求*——年龄要求,
    private String goal;//客户要求*——到访目的
    private String budget;//客户要求*——到访预算
    private String vocation;//客户要求*——客户职业
    private String work_location;//客户要求*——工作地点
    private String visit_money;//带看金额
    private List<String> house_images;//户型图
    private List<String> images;//楼盘图
    private List<String> counselors;//顾问列表
    private String note;

    private String houses_unit;//单位元/平、台、个


    /**
     * Returning 0 declares that the parcelled contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * A Parcel holds values without names, so this sequence is the format itself: the Parcel
     * constructor must read the same kinds of values in the same order. Example: inserting
     * writeString(x) after houses_name without a matching readString there would load x into
     * developer, developer's value into houses_location, and shift every later field by one. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.houses_id);
        dest.writeString(this.houses_name);
        dest.writeString(this.developer);
        dest.writeString(this.houses_location);
        dest.writeString(this.houses_city);
        dest.writeString(this.house_province);
        dest.writeString(this.houses_addres);
        dest.writeString(this.property);
        dest.writeString(this.return_type);
        // Maximum price is written before minimum price and the constructor reads them in that
        // same order; swapping only one side would exchange the two prices on unparcelling.
        dest.writeString(this.houses_max_price);
        dest.writeString(this.houses_min_price);
        dest.writeString(this.return_price);
        dest.writeString(this.return_max_price);
        dest.writeString(this.return_percentage);
        dest.writeString(this.max_percentage);
        dest.writeString(this.return_rule);
        dest.writeString(this.local_event);
        dest.writeString(this.rate_event);
        dest.writeString(this.usp);
        dest.writeString(this.age);
        dest.writeString(this.goal);
        dest.writeString(this.budget);
        dest.writeString(this.vocation);
        dest.writeString(this.work_location);
        dest.writeString(this.visit_money);
        // writeStringList writes the length followed by each entry; a null list is written as
        // length -1, which createStringArrayList later turns back into null.
        dest.writeStringList(this.house_images);
        dest.writeStringList(this.images);
        dest.writeStringList(this.counselors);
        dest.writeString(this.note);
        dest.writeString(this.houses_unit);
        dest.writeStringList(this.house_label_lists);
        // house_street is parcelled even though its setter does not notify, so its value survives
        // a round trip like any other field.
        dest.writeString(this.house_street);
        dest.writeString(this.max_acreage);
        dest.writeString(this.min_acreage);
        // Each counselor is flattened by CounselorEntity's own writeToParcel, and the constructor
        // must read it back at this same position with CounselorEntity.CREATOR.
        dest.writeTypedList(this.guWen);
        dest.writeString(this.yongJin);
        dest.writeString(this.origin_property);
        dest.writeString(this.origin_house_province);
        dest.writeString(this.origin_houses_location);
        dest.writeString(this.origin_houses_city);
        dest.writeString(this.origin_house_street);
        dest.writeString(this.origin_return_max_price);
        dest.writeString(this.origin_max_acreage);
        dest.writeString(this.origin_min_acreage);
        dest.writeString(this.origin_subway_line_num_id);
        dest.writeString(this.origin_subway_station_id);
        dest.writeString(this.origin_return_price);
        dest.writeString(this.origin_visit_money);
        dest.writeString(this.origin_houses_max_price);
        dest.writeString(this.origin_houses_min_price);
        dest.writeString(this.address);
        dest.writeString(this.origin_return_percentage);
        dest.writeString(this.origin_max_percentage);
        dest.writeStringList(this.origin_house_images);
        dest.writeStringList(this.origin_images);
        dest.writeStringList(this.origin_house_label);
        dest.writeString(this.is_master);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
    }

    /**
     * Starts with every field null; values are then filled through the setters.
     */
    public BuildingParam() {
    }

    /**
     * Mirrors writeToParcel read for write: each readString answers one writeString and each
     * createStringArrayList one writeStringList, at the same position.
     */
    protected BuildingParam(Parcel in) {
        this.houses_id = in.readString();
        this.houses_name = in.readString();
        this.developer = in.readString();
        this.houses_location = in.readString();
        this.houses_city = in.readString();
        this.house_province = in.readString();
        this.houses_addres = in.readString();
        this.property = in.readString();
        this.return_type = in.readString();
        this.houses_max_price = in.readString();
        this.houses_min_price = in.readString();
        this.return_price = in.readString();
        this.return_max_price = in.readString();
        this.return_percentage = in.readString();
        this.max_percentage = in.readString();
        this.return_rule = in.readString();
        this.local_event = in.readString();
        this.rate_event = in.readString();
        this.usp = in.readString();
        this.age = in.readString();
        this.goal = in.readString();
        this.budget = in.readString();
        this.vocation = in.readString();
        this.work_location = in.readString();
        this.visit_money = in.readString();
        // createStringArrayList builds a new ArrayList from the parcel, so the rebuilt object
        // never shares these lists with the one that was written.
        this.house_images = in.createStringArrayList();
        this.images = in.createStringArrayList();
        this.counselors = in.createStringArrayList();
        this.note = in.readString();
        this.houses_unit = in.readString();
        this.house_label_lists = in.createStringArrayList();
        this.house_street = in.readString();
        this.max_acreage = in.readString();
        this.min_acreage = in.readString();
        // createTypedArrayList calls CounselorEntity.CREATOR once per element to rebuild it.
        this.guWen = in.createTypedArrayList(CounselorEntity.CREATOR);
        this.yongJin = in.readString();
        this.origin_property = in.readString();
        this.origin_house_province = in.readString();
        this.origin_houses_location = in.readString();
        this.origin_houses_city = in.readString();
        this.origin_house_street = in.readString();
        this.origin_return_max_price = in.readString();
        this.origin_max_acreage = in.readString();
        this.origin_min_acreage = in.readString();
        this.origin_subway_line_num_id = in.readString();
        this.origin_subway_station_id = in.readString();
        this.origin_return_price = in.readString();
        this.origin_visit_money = in.readString();
        this.origin_houses_max_price = in.readString();
        this.origin_houses_min_price = in.readString();
        this.address = in.readString();
        this.origin_return_percentage = in.readString();
        this.origin_max_percentage = in.readString();
        this.origin_house_images = in.createStringArrayList();
        this.origin_images = in.createStringArrayList();
        this.origin_house_label = in.createStringArrayList();
        this.is_master = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
    }

    /**
     * Serialises the instance fields to JSON with a fresh Gson on each call; by default Gson
     * leaves out fields that are null, so unset properties do not appear in the text.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * The Android runtime reads this public static field by name to unparcel a BuildingParam;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<BuildingParam> CREATOR = new Parcelable.Creator<BuildingParam>() {
        @Override
        public BuildingParam createFromParcel(Parcel source) {
            return new BuildingParam(source);
        }

        @Override
        public BuildingParam[] newArray(int size) {
            return new BuildingParam[size];
        }
    };
}
