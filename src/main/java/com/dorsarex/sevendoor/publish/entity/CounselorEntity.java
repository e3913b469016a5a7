/*
 * Holds a counselor's name, broker id, broker flag and favicon as four strings. It implements
 * Parcelable so it can be passed between Android components, and the Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.dorsarex.sevendoor.publish.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:首页楼盘顾问实体类
 */
public class CounselorEntity implements Parcelable {

    /**
     * broker_name : 姓名
     */
    private String broker_name;
    private String broker_id;
    private String is_broker;
    private String favicon;

    public CounselorEntity() {
    }

    /**
     * Reads broker_name, broker_id, is_broker and favicon in the order writeToParcel writes them.
     * A parcel written by BuildingCounselorEntity uses a different layout and cannot be read here.
     */
    protected CounselorEntity(Parcel in) {
        broker_name = in.readString();
        broker_id = in.readString();
        is_broker = in.readString();
        favicon = in.readString();
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(String broker_id) {
        this.broker_id = broker_id;
    }

    public String getIs_broker() {
        return is_broker;
    }

    public void setIs_broker(String is_broker) {
        this.is_broker = is_broker;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public static final Creator<CounselorEntity> CREATOR = new Creator<CounselorEntity>() {
        @Override
        public CounselorEntity createFromParcel(Parcel in) {
            return new CounselorEntity(in);
        }

        @Override
        public CounselorEntity[] newArray(int size) {
            return new CounselorEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes the four strings in the order the constructor reads them. Null strings are allowed
     * and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(broker_name);
        parcel.writeString(broker_id);
        parcel.writeString(is_broker);
        parcel.writeString(favicon);
    }
}
