/*
 * Holds a counselor or broker's uid, mobile, name and an int is_broker flag, and makes it
 * Parcelable. writeToParcel writes uid, name, mobile and then the flag, and the protected Parcel
 * constructor reads them back in that same order, which differs from the declaration order;
 * CREATOR connects the two for Android's parcel machinery. The public constructor leaves every
 * field null or 0 for filling through setters.
 */
package com.dorsarex.sevendoor.decorate.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 顾问/经纪人信息
 */

public class CounselorInfoEntity implements Parcelable {

    private String broker_uid;
    private String broker_mobile;
    private String broker_name;
    /**
     * The flag is an int, not a boolean, so it can carry any integer; it is parcelled last with
     * writeInt and readInt.
     */
    private int is_broker;

    public CounselorInfoEntity() {
    }

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

    public int getIs_broker() {
        return is_broker;
    }

    public void setIs_broker(int is_broker) {
        this.is_broker = is_broker;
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

    public String getBroker_name() {
        return broker_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name is written before mobile, and the constructor below reads them in that same order;
        // swapping only one side would exchange the two values.
        dest.writeString(this.broker_uid);
        dest.writeString(this.broker_name);
        dest.writeString(this.broker_mobile);
        dest.writeInt(this.is_broker);
    }

    /**
     * Reads the four values in the order writeToParcel wrote them.
     */
    protected CounselorInfoEntity(Parcel in) {
        this.broker_uid = in.readString();
        this.broker_name = in.readString();
        this.broker_mobile = in.readString();
        this.is_broker = in.readInt();
    }

    /**
     * Static factory that Android looks up by name to rebuild instances from a Parcel and to
     * allocate typed arrays.
     */
    public static final Creator<CounselorInfoEntity> CREATOR = new Creator<CounselorInfoEntity>() {
        @Override
        public CounselorInfoEntity createFromParcel(Parcel source) {
            return new CounselorInfoEntity(source);
        }

        @Override
        public CounselorInfoEntity[] newArray(int size) {
            return new CounselorInfoEntity[size];
        }
    };
}
