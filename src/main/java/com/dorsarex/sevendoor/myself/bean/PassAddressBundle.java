/*
 * Parcelable carrier of seven strings and one boolean. The Parcel constructor and writeToParcel
 * move them in one fixed order, and CREATOR lets Android rebuild the object from a parcel.
 */
package com.dorsarex.sevendoor.myself.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The mailing address handed between the me tab, the address screens and the points shop (intent extra
 * "passAddressBundle"). complete is false when only name and phone are known.
 */
public class PassAddressBundle implements Parcelable {

    private String broker_detail_address;
    private String name;
    private String phone;
    private String address;
    private boolean complete;
    private String pro_id;
    private String city_id;
    private String area_id;

    public String getBroker_detail_address() {
        return broker_detail_address;
    }

    public void setBroker_detail_address(String broker_detail_address) {
        this.broker_detail_address = broker_detail_address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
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

    /**
     * An empty object with all strings null and complete false, filled through the setters.
     */
    public PassAddressBundle() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping name and phone on only one side
     * would swap their values after the trip.
     */
    protected PassAddressBundle(Parcel in) {
        broker_detail_address = in.readString();
        name = in.readString();
        phone = in.readString();
        address = in.readString();
        // The boolean travels as a byte, and any nonzero value reads as true.
        complete = in.readByte() != 0;
        pro_id = in.readString();
        city_id = in.readString();
        area_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel format; any added field must go at the same spot in
        // both methods.
        dest.writeString(broker_detail_address);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(address);
        // Writes 1 for true and 0 for false, matching the read in the constructor.
        dest.writeByte((byte) (complete ? 1 : 0));
        dest.writeString(pro_id);
        dest.writeString(city_id);
        dest.writeString(area_id);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable; getParcelableExtra and similar calls use it to rebuild the object.
     */
    public static final Creator<PassAddressBundle> CREATOR = new Creator<PassAddressBundle>() {
        @Override
        public PassAddressBundle createFromParcel(Parcel in) {
            return new PassAddressBundle(in);
        }

        @Override
        public PassAddressBundle[] newArray(int size) {
            // Returns an array of nulls of the given size.
            return new PassAddressBundle[size];
        }
    };

}
