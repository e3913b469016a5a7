/*
 * Carries the fields of a customer being entered, as a data-binding observable that can be handed
 * between components as a Parcelable. Only customer_name and note have @Bindable getters whose
 * setters notify bound views; every other field is plain storage. writeToParcel and the Parcel
 * constructor move most of the fields in one shared order, and CREATOR rebuilds instances from
 * that stream, so both must change together.
 */
package com.dorsarex.sevendoor.publish.entity.param;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorsarex.sevendoor.BR;

/**
 * 录入客户的initBundle参数
 */

public class CustomerParam extends BaseObservable implements Parcelable {

    /**
     * A primitive int, so an id that was never set reads as 0 rather than null; it is the one
     * value parcelled with writeInt, first in the stream.
     */
    private int id;
    private String pro_id;
    private String customer_name;//客户姓名
    private String customer_type;
    private String city_id;//城市id
    private String area_id;//区域id
    private String property_type;//物业类型
    /**
     * uid and is_cancelled are not written to the parcel, so a copy rebuilt through CREATOR has
     * uid null and is_cancelled false whatever the original held.
     */
    private String uid;//添加记录的人
    private boolean is_cancelled;//录入时默认为false

    public String getSubway_city_type() {
        return subway_city_type;
    }

    public void setSubway_city_type(String subway_city_type) {
        this.subway_city_type = subway_city_type;
    }

    public boolean isIs_cancelled() {
        return is_cancelled;
    }

    public void setIs_cancelled(boolean is_cancelled) {
        this.is_cancelled = is_cancelled;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * subway_city_type is parcelled after subway_station_id and before note.
     */
    private String subway_city_type;

    public CustomerParam() {
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * area is stored apart from area_id; nothing here keeps the two consistent, and area is the
     * last value in the parcel.
     */
    private String area;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    @Bindable
    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
        notifyPropertyChanged(BR.customer_name);
    }

    public String getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(String customer_type) {
        this.customer_type = customer_type;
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

    public String getProperty_type() {
        return property_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    /**
     * Returns the array itself, not a copy, so writing into an element changes this object.
     */
    public String[] getCovered_area() {
        return covered_area;
    }

    public void setCovered_area(String[] covered_area) {
        this.covered_area = covered_area;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String[] getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String[] total_price) {
        this.total_price = total_price;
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

    /**
     * covered_area and total_price are string arrays, parcelled with writeStringArray; a null
     * array is written as length -1 and comes back as null.
     */
    private String[] covered_area;

    @Bindable
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
        // The same BR id as the note setter in BuildingParam: the note property of both
        // classes shares it.
        notifyPropertyChanged(BR.note);
    }

    private String layout;
    private String[] total_price;
    private String street_id;
    private String gps_city_id;
    private String subway_line_num_id;
    private String subway_station_id;
    private String note;//需求


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values are written in this order, not in declaration order; pro_id, for example, follows
     * customer_type here, and only the constructor's read order has to match it. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.customer_name);
        dest.writeString(this.customer_type);
        dest.writeString(this.pro_id);
        dest.writeString(this.city_id);
        dest.writeString(this.area_id);
        dest.writeString(this.property_type);
        dest.writeStringArray(this.covered_area);
        dest.writeString(this.layout);
        dest.writeStringArray(this.total_price);
        dest.writeString(this.street_id);
        dest.writeString(this.gps_city_id);
        dest.writeString(this.subway_line_num_id);
        dest.writeString(this.subway_station_id);
        dest.writeString(this.subway_city_type);
        dest.writeString(this.note);
        dest.writeString(this.area);
    }

    /**
     * Reads in the exact order writeToParcel writes: the int id first, then the strings and arrays
     * in sequence, ending with area.
     */
    protected CustomerParam(Parcel in) {
        this.id = in.readInt();
        this.customer_name = in.readString();
        this.customer_type = in.readString();
        this.pro_id = in.readString();
        this.city_id = in.readString();
        this.area_id = in.readString();
        this.property_type = in.readString();
        // createStringArray allocates a new array, so the rebuilt object does not share
        // covered_area or total_price with the source.
        this.covered_area = in.createStringArray();
        this.layout = in.readString();
        this.total_price = in.createStringArray();
        this.street_id = in.readString();
        this.gps_city_id = in.readString();
        this.subway_line_num_id = in.readString();
        this.subway_station_id = in.readString();
        this.subway_city_type = in.readString();
        this.note = in.readString();
        this.area = in.readString();
    }

    /**
     * The runtime finds this public static field by name to unparcel a CustomerParam; newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<CustomerParam> CREATOR = new Parcelable.Creator<CustomerParam>() {
        @Override
        public CustomerParam createFromParcel(Parcel source) {
            return new CustomerParam(source);
        }

        @Override
        public CustomerParam[] newArray(int size) {
            return new CustomerParam[size];
        }
    };
}
