/*
 * Parcelable holder for the six string fields of an add-friend verification request, so it can
 * travel in an Intent or Bundle. The fields are written and read back in one fixed order.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 说明：申请添加   验证参数
 */

public class NearbyVerifyParam implements Parcelable {
    public String broker_uid;
    public String category;
    public String message;
    public String bonus_id;
    public String type;
    public String id;


    public NearbyVerifyParam() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the Parcel constructor exactly: a Parcel stores values by
        // position, so swapping two lines would put each value into the wrong field when it is
        // read.
        parcel.writeString(broker_uid);
        parcel.writeString(category);
        parcel.writeString(message);
        parcel.writeString(bonus_id);
        parcel.writeString(type);
        parcel.writeString(id);
    }

    public static final Creator<NearbyVerifyParam> CREATOR = new Creator<NearbyVerifyParam>() {
        @Override
        public NearbyVerifyParam createFromParcel(Parcel parcel) {
            return new NearbyVerifyParam(parcel);
        }

        @Override
        public NearbyVerifyParam[] newArray(int i) {
            return new NearbyVerifyParam[i];
        }
    };

    protected NearbyVerifyParam(Parcel parcel) {
        broker_uid = parcel.readString();
        category = parcel.readString();
        message = parcel.readString();
        bonus_id = parcel.readString();
        type = parcel.readString();
        id = parcel.readString();
    }
}
