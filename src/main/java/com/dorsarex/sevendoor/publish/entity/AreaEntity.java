/*
 * Carries one address selection as nine strings: house location, city, province and street, a GPS
 * city id, subway line and station ids, a subway city type and a detailed address. It also carries
 * an isArea flag. It implements Parcelable so Android can pass it between components.
 * writeToParcel and the protected Parcel constructor must handle the fields in the same order, and
 * CREATOR is how Android reaches that constructor.
 */
package com.dorsarex.sevendoor.publish.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe: 地址实体
 */
public class AreaEntity implements Parcelable {
    private String houses_location;
    private String houses_city;
    private String house_province;
    private String house_street;
    //城市id
    private String gps_city_id;
    /**
     * Subway line and station ids are kept as strings, and nothing checks that the station belongs
     * to the line.
     */
    private String subway_line_num_id;
    private String subway_station_id;
    //城市名字
    private String subway_city_type;
    //详细地址
    private String address;

    public String getSubway_city_type() {
        return subway_city_type;
    }

    public void setSubway_city_type(String subway_city_type) {
        this.subway_city_type = subway_city_type;
    }

    /**
     * isArea is declared after several accessors, yet it is written and read last in the parcel,
     * after all nine strings.
     */
    private boolean isArea;

    /**
     * The no-argument constructor leaves every string null and isArea false.
     */
    public AreaEntity() {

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

    public String getHouses_location() {
        return houses_location;
    }

    public void setHouses_location(String houses_location) {
        this.houses_location = houses_location;
    }

    public String getHouses_city() {
        return houses_city;
    }

    public void setHouses_city(String houses_city) {
        this.houses_city = houses_city;
    }

    public String getHouse_province() {
        return house_province;
    }

    public void setHouse_province(String house_province) {
        this.house_province = house_province;
    }

    public String getHouse_street() {
        return house_street;
    }

    public void setHouse_street(String house_street) {
        this.house_street = house_street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isArea() {
        return isArea;
    }

    public void setArea(boolean area) {
        isArea = area;
    }

    /**
     * Returns the same static CREATOR instance that the field below holds.
     */
    public static Parcelable.Creator<AreaEntity> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the protected constructor, and
     * newArray to allocate a typed array of the given size.
     */
    public static final Parcelable.Creator<AreaEntity> CREATOR = new Parcelable.Creator<AreaEntity>() {
        @Override
        public AreaEntity createFromParcel(Parcel source) {
            return new AreaEntity(source);
        }

        @Override
        public AreaEntity[] newArray(int size) {
            return new AreaEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters here. The constructor reads values by position, so adding or moving a
        // write without the same change there shifts every later value into the wrong field.
        dest.writeString(this.houses_location);
        dest.writeString(this.houses_city);
        dest.writeString(this.house_province);
        dest.writeString(this.house_street);
        dest.writeString(this.gps_city_id);
        dest.writeString(this.subway_line_num_id);
        dest.writeString(this.subway_station_id);
        dest.writeString(this.subway_city_type);
        dest.writeString(this.address);
        // The flag travels as one byte: true writes 1 and false writes 0.
        dest.writeByte(this.isArea ? (byte) 1 : (byte) 0);
    }

    protected AreaEntity(Parcel in) {
        this.houses_location = in.readString();
        this.houses_city = in.readString();
        this.house_province = in.readString();
        this.house_street = in.readString();
        this.gps_city_id = in.readString();
        this.subway_line_num_id = in.readString();
        this.subway_station_id = in.readString();
        this.subway_city_type = in.readString();
        this.address = in.readString();
        // Any non-zero byte reads back as true, so 1 becomes true and 0 becomes false.
        this.isArea = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }
}
