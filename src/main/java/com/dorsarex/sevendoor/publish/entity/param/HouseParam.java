/*
 * Holds the data of one house: location and subway ids, a note, plot name, size, layout, age,
 * decoration, labels, commission terms, total price, and image ids and URLs. It is a data-binding
 * model that can also be passed in a Parcel. Ten getters carry @Bindable and their setters call
 * notifyPropertyChanged, so bound views refresh when those values change; the remaining setters
 * only store the value. writeToParcel and the Parcel constructor share one field order, which
 * differs from the declaration order, and CREATOR turns a Parcel back into an instance through
 * that constructor.
 */
package com.dorsarex.sevendoor.publish.entity.param;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorsarex.sevendoor.BR;

import java.util.ArrayList;
import java.util.List;

public class HouseParam extends BaseObservable implements Parcelable {
    private String id;

    private String street_id;
    private String gps_city_id;
    //地铁线路
    private String subway_line_num_id;
    //地铁站点
    private String subway_station_id;

    private String note;
    private String plot_name;
    private String pro_id;
    private String city_id;
    private String area_id;
    private String area;
    private String property_type;
    private String covered_area;
    private String layout;
    private String house_age;
    private String decoration_style;
    /**
     * Labels are kept as a list of strings and parcelled with writeStringList and
     * createStringArrayList, so a null list is still null after a round trip.
     */
    private List<String> house_label;
    private String commission_type;
    private String return_commission;
    private String commission_week;
    /**
     * Boxed Integers rather than strings; writeList stores each one with its value type, and the
     * constructor reads them into a fresh ArrayList.
     */
    private List<Integer> house_image_id;
    private String total_price;


    private String subway_city_type;
    /**
     * Parcelled last, after area, with writeStringList; createStringArrayList turns a written null
     * back into null.
     */
    private List<String> house_image_url;

    public HouseParam() {
    }


    public String getSubway_city_type() {
        return subway_city_type;
    }

    public void setSubway_city_type(String subway_city_type) {
        this.subway_city_type = subway_city_type;
    }

    public List<String> getHouse_image_url() {
        return house_image_url;
    }

    public void setHouse_image_url(List<String> house_image_url) {
        this.house_image_url = house_image_url;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    @Bindable
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
        // Each BR id passed to notifyPropertyChanged in this class must equal the generated
        // binding id of its own property, or that property's views stop refreshing.
        notifyPropertyChanged(BR.note);

    }

    @Bindable
    public String getPlot_name() {
        return plot_name;
    }

    public void setPlot_name(String plot_name) {
        this.plot_name = plot_name;
        notifyPropertyChanged(BR.plot_name);
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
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


    @Bindable
    public String getCovered_area() {
        return covered_area;
    }

    public void setCovered_area(String covered_area) {
        this.covered_area = covered_area;
        notifyPropertyChanged(BR.covered_area);
    }

    @Bindable
    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
        notifyPropertyChanged(BR.layout);
    }

    @Bindable
    public String getHouse_age() {
        return house_age;
    }

    public void setHouse_age(String house_age) {
        this.house_age = house_age;
        notifyPropertyChanged(BR.house_age);

    }

    @Bindable
    public String getDecoration_style() {
        return decoration_style;
    }

    public void setDecoration_style(String decoration_style) {
        this.decoration_style = decoration_style;
        notifyPropertyChanged(BR.decoration_style);

    }

    public List<String> getHouse_label() {
        return house_label;
    }

    public void setHouse_label(List<String> house_label) {
        this.house_label = house_label;
    }

    @Bindable
    public String getCommission_type() {
        return commission_type;
    }

    public void setCommission_type(String commission_type) {
        this.commission_type = commission_type;
        notifyPropertyChanged(BR.commission_type);

    }

    @Bindable
    public String getReturn_commission() {
        return return_commission;
    }

    public void setReturn_commission(String return_commission) {
        this.return_commission = return_commission;
        notifyPropertyChanged(BR.return_commission);

    }


    @Bindable
    public String getCommission_week() {
        return commission_week;
    }

    public void setCommission_week(String commission_week) {
        this.commission_week = commission_week;
        notifyPropertyChanged(BR.commission_week);
    }


    public List<Integer> getHouse_image_id() {
        return house_image_id;
    }

    public void setHouse_image_id(List<Integer> house_image_id) {
        this.house_image_id = house_image_id;
    }



    @Bindable
    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
        notifyPropertyChanged(BR.total_price);
    }


    /**
     * Returning 0 flags no special contents, such as file descriptors, in the flattened data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel is a plain stream with no field names, so the constructor below must read exactly
     * these types in exactly this order. For example, swapping the writes of id and plot_name
     * without changing the constructor would put the plot name into id and the id into plot_name.
     * Changing one writeString into writeStringList would shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(plot_name);
        dest.writeString(pro_id);
        dest.writeString(city_id);
        dest.writeString(area_id);
        dest.writeString(property_type);
        dest.writeString(covered_area);
        dest.writeString(layout);
        dest.writeString(house_age);
        dest.writeString(decoration_style);
        dest.writeStringList(house_label);
        dest.writeString(commission_type);
        dest.writeString(return_commission);
        dest.writeString(commission_week);
        // writeList writes the element count and then each Integer with its value type, so a list
        // such as [3, 7] becomes a count of 2 followed by two tagged ints.
        dest.writeList(house_image_id);
        dest.writeString(total_price);
        dest.writeString(street_id);
        dest.writeString(gps_city_id);
        dest.writeString(subway_line_num_id);
        dest.writeString(subway_station_id);
        dest.writeString(subway_city_type);
        dest.writeString(note);
        dest.writeString(area);
        dest.writeStringList(house_image_url);
    }

    /**
     * Rebuilds an instance for CREATOR by reading back the 24 values in writeToParcel's order. It
     * assigns fields directly instead of calling the setters, so no change notifications fire
     * while it fills them.
     */
    protected HouseParam(Parcel in) {
        id = in.readString();
        plot_name = in.readString();
        pro_id = in.readString();
        city_id = in.readString();
        area_id = in.readString();
        property_type = in.readString();
        covered_area = in.readString();
        layout = in.readString();
        house_age = in.readString();
        decoration_style = in.readString();
        house_label = in.createStringArrayList();
        commission_type = in.readString();
        return_commission = in.readString();
        commission_week = in.readString();
        // readList appends into an existing list, so one is created first. A list written as null
        // arrives here as an empty list instead, because no elements follow the null marker.
        house_image_id = new ArrayList<Integer>();
        in.readList(house_image_id, Integer.class.getClassLoader());
        total_price = in.readString();
        street_id = in.readString();
        gps_city_id = in.readString();
        subway_line_num_id = in.readString();
        subway_station_id = in.readString();
        subway_city_type = in.readString();
        note = in.readString();
        area = in.readString();
        house_image_url = in.createStringArrayList();
    }

    /**
     * Android finds this public static field by the name CREATOR when unmarshalling, so it must
     * keep that name and type; newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<HouseParam> CREATOR = new Creator<HouseParam>() {
        @Override
        public HouseParam createFromParcel(Parcel in) {
            return new HouseParam(in);
        }

        @Override
        public HouseParam[] newArray(int size) {
            return new HouseParam[size];
        }
    };
}
