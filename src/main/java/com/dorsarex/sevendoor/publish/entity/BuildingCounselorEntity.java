/*
 * Holds one building counselor's name, broker flag, favicon, user id, mobile number and integer
 * level. It implements Parcelable so instances can be passed between Android components. The
 * Parcel constructor and writeToParcel move the six fields in the same fixed order, and CREATOR
 * links Android's unparcelling to that constructor.
 */
package com.dorsarex.sevendoor.publish.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe: 楼盘顾问实体类
 */
public class BuildingCounselorEntity implements Parcelable {

    /**
     * broker_name : 姓名
     */
    private String broker_name;
    /**
     * is_broker is kept as a String, not a boolean, so any test of it must compare strings.
     */
    private String is_broker;
    private String favicon;
    private String broker_uid;
    private String broker_mobile;
    /**
     * level is a primitive int, so it is 0 until set and can never be null, unlike the string
     * fields.
     */
    private int level;

    public BuildingCounselorEntity() {
    }

    /**
     * Reads broker_name, is_broker, favicon, broker_uid, broker_mobile and level in the order
     * writeToParcel writes them.
     */
    protected BuildingCounselorEntity(Parcel in) {
        broker_name = in.readString();
        is_broker = in.readString();
        favicon = in.readString();
        broker_uid = in.readString();
        broker_mobile = in.readString();
        // level is read with readInt to match the writeInt in writeToParcel. Reading it any other
        // way would misread the parcel.
        level = in.readInt();
    }

    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBroker_name() {
        return broker_name;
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

    /**
     * Android calls createFromParcel to rebuild an instance through the protected constructor, and
     * newArray to allocate a typed array of the given size.
     */
    public static final Creator<BuildingCounselorEntity> CREATOR = new Creator<BuildingCounselorEntity>() {
        @Override
        public BuildingCounselorEntity createFromParcel(Parcel in) {
            return new BuildingCounselorEntity(in);
        }

        @Override
        public BuildingCounselorEntity[] newArray(int size) {
            return new BuildingCounselorEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * All six fields are written. Any field added to the parcel must be written here and
     * read in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(broker_name);
        parcel.writeString(is_broker);
        parcel.writeString(favicon);
        parcel.writeString(broker_uid);
        parcel.writeString(broker_mobile);
        parcel.writeInt(level);
    }
}
