/*
 * Holds the fields of a rental-house listing: mostly strings plus three lists. Five of them are
 * exposed to data-binding layouts, and the whole object can pass between Android components
 * through a Parcel. Getters marked @Bindable have setters that call notifyPropertyChanged; all
 * other setters only assign. writeToParcel and the protected Parcel constructor handle the 22
 * fields in one shared order, and CREATOR rebuilds an instance from that stream. Each list setter
 * stores the caller's list itself, not a copy.
 */
package com.dorsarex.sevendoor.publish.entity.param;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorsarex.sevendoor.BR;

import java.util.ArrayList;
import java.util.List;

public class RentHouseParam extends BaseObservable implements Parcelable {
    /**
     * Numbers such as covered_area and rent_price are kept as strings, so this class does no
     * parsing or range check, and nulls pass through unchanged.
     */
    private String id;
    private String plot_name;
    private String pro_id;
    private String city_id;
    private String area_id;
    private String covered_area;
    private String layout;
    private String decoration_style;
    private String rent_price;
    private String street_id;
    private String gps_city_id;
    private String subway_line_num_id;
    private String subway_station_id;
    private String rent_type;
    private String pay_type;
    private String commission;
    private String commission_week;
    private List<String> house_facility;
    private String house_intro;
    /**
     * The one list of Integer. For that reason it is parceled with the generic writeList/readList
     * rather than the string-list calls used for house_facility and house_image_url.
     */
    private List<Integer> house_image_id;
    private String area;

    /**
     * These accessors sit above the field they use, declared just below; order of members does not
     * matter in Java. The field is the last value in the parcel.
     */
    public List<String> getHouse_image_url() {
        return house_image_url;
    }

    public void setHouse_image_url(List<String> house_image_url) {
        this.house_image_url = house_image_url;
    }

    private List<String> house_image_url;

    public String getArea() {
        return area;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public List<Integer> getHouse_image_id() {
        return house_image_id;
    }

    public void setHouse_image_id(List<Integer> house_image_id) {
        this.house_image_id = house_image_id;
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    @Bindable
    public String getPlot_name() {
        return plot_name;
    }

    public void setPlot_name(String plot_name) {
        this.plot_name = plot_name;
        // The BR id is a binding field id. It has to equal the id generated for this property,
        // or bound views stay stale.
        notifyPropertyChanged(BR.plot_name);

    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    @Bindable
    public String getCovered_area() {
        return covered_area;
    }

    public void setCovered_area(String covered_area) {
        this.covered_area = covered_area;
        notifyPropertyChanged(BR.covered_area);

    }

    /**
     * From here on, layout, decoration_style, the location ids, rent_type and pay_type have
     * setters that send no change notification, so setting them does not refresh a bound view.
     */
    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getDecoration_style() {
        return decoration_style;
    }

    public void setDecoration_style(String decoration_style) {
        this.decoration_style = decoration_style;
    }

    @Bindable
    public String getRent_price() {
        return rent_price;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
        notifyPropertyChanged(BR.rent_price);

    }

    public String getStreet_id() {
        return street_id;
    }

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
    }

    public String getGps_city_id() {
        return gps_city_id;
    }

    public void setGps_city_id(String gps_city_id) {
        this.gps_city_id = gps_city_id;
    }

    public String getSubway_line_num_id() {
        return subway_line_num_id;
    }

    public void setSubway_line_num_id(String subway_line_num_id) {
        this.subway_line_num_id = subway_line_num_id;
    }

    public String getSubway_station_id() {
        return subway_station_id;
    }

    public void setSubway_station_id(String subway_station_id) {
        this.subway_station_id = subway_station_id;
    }

    public String getRent_type() {
        return rent_type;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    @Bindable
    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
        notifyPropertyChanged(BR.commission);

    }

    public String getCommission_week() {
        return commission_week;
    }

    public void setCommission_week(String commission_week) {
        this.commission_week = commission_week;
    }

    public List<String> getHouse_facility() {
        return house_facility;
    }

    public void setHouse_facility(List<String> house_facility) {
        this.house_facility = house_facility;
    }

    @Bindable
    public String getHouse_intro() {
        return house_intro;
    }

    public void setHouse_intro(String house_intro) {
        this.house_intro = house_intro;
        notifyPropertyChanged(BR.house_intro);

    }

    /**
     * Leaves every field null, including all three lists.
     */
    public RentHouseParam() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.plot_name);
        dest.writeString(this.pro_id);
        dest.writeString(this.city_id);
        dest.writeString(this.area_id);
        dest.writeString(this.covered_area);
        dest.writeString(this.layout);
        dest.writeString(this.decoration_style);
        dest.writeString(this.rent_price);
        dest.writeString(this.street_id);
        dest.writeString(this.gps_city_id);
        dest.writeString(this.subway_line_num_id);
        dest.writeString(this.subway_station_id);
        dest.writeString(this.rent_type);
        dest.writeString(this.pay_type);
        dest.writeString(this.commission);
        dest.writeString(this.commission_week);
        dest.writeStringList(this.house_facility);
        dest.writeString(this.house_intro);
        // writeList writes a count (-1 for null) and tags each element with its type, so the
        // reader must use readList, not a string-list call.
        dest.writeList(house_image_id);
        dest.writeString(this.area);
        dest.writeStringList(this.house_image_url);
    }

    protected RentHouseParam(Parcel in) {
        this.id = in.readString();
        this.plot_name = in.readString();
        this.pro_id = in.readString();
        this.city_id = in.readString();
        this.area_id = in.readString();
        this.covered_area = in.readString();
        this.layout = in.readString();
        this.decoration_style = in.readString();
        this.rent_price = in.readString();
        this.street_id = in.readString();
        this.gps_city_id = in.readString();
        this.subway_line_num_id = in.readString();
        this.subway_station_id = in.readString();
        this.rent_type = in.readString();
        this.pay_type = in.readString();
        this.commission = in.readString();
        this.commission_week = in.readString();
        this.house_facility = in.createStringArrayList();
        this.house_intro = in.readString();
        // readList fills a list passed in, so an empty ArrayList is made first. With the -1 count
        // written for a null list, readList adds nothing, so a null house_image_id comes back as
        // an empty list, while null string lists come back as null.
        this.house_image_id = new ArrayList<Integer>();
        in.readList(this.house_image_id, Integer.class.getClassLoader());
        this.area = in.readString();
        this.house_image_url = in.createStringArrayList();
    }

    /**
     * Parcelable requires this public static CREATOR. createFromParcel delegates to the protected
     * constructor, and newArray returns a null-filled array of the requested size for Parcel's
     * array reading.
     */
    public static final Parcelable.Creator<RentHouseParam> CREATOR = new Parcelable.Creator<RentHouseParam>() {
        @Override
        public RentHouseParam createFromParcel(Parcel source) {
            return new RentHouseParam(source);
        }

        @Override
        public RentHouseParam[] newArray(int size) {
            return new RentHouseParam[size];
        }
    };
}
