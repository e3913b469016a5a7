/*
 * Holds a broker's uid, mobile and name for assembling the broker list of a company joining the
 * platform, and is the element type of CompanyParam's adviser list. It is Parcelable, with
 * writeToParcel and the protected Parcel constructor sharing the order uid, name, mobile, and it
 * is also Serializable, so a CompanyParam holding these objects can be serialized as well.
 */
package com.dorsarex.sevendoor.decorate.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 顾问/经纪人信息 用户入驻公司组装经纪人参数
 */

public class CounselorInfoParam implements Parcelable, java.io.Serializable {

    private String broker_uid;
    private String broker_mobile;
    private String broker_name;

    public CounselorInfoParam() {
    }

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same order is used by the Parcel constructor; CompanyParam's writeTypedList calls
        // this once for each adviser element.
        dest.writeString(this.broker_uid);
        dest.writeString(this.broker_name);
        dest.writeString(this.broker_mobile);
    }

    /**
     * Reads uid, name, mobile in write order; a field written as null comes back as null.
     */
    protected CounselorInfoParam(Parcel in) {
        this.broker_uid = in.readString();
        this.broker_name = in.readString();
        this.broker_mobile = in.readString();
    }

    /**
     * CompanyParam passes this CREATOR to createTypedArrayList to rebuild its adviser list from a
     * Parcel.
     */
    public static final Parcelable.Creator<CounselorInfoParam> CREATOR = new Parcelable.Creator<CounselorInfoParam>() {
        @Override
        public CounselorInfoParam createFromParcel(Parcel source) {
            return new CounselorInfoParam(source);
        }

        @Override
        public CounselorInfoParam[] newArray(int size) {
            return new CounselorInfoParam[size];
        }
    };
}
