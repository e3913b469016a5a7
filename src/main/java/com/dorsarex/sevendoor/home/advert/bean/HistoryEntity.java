/*
 * Holds one history entry of three strings: a creation time, a status and a formatted status. They
 * are parceled in that order so GetPeopleParams can carry a list of entries through writeTypedList
 * and createTypedArrayList.
 */
package com.dorsarex.sevendoor.home.advert.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryEntity implements Parcelable {

    private String create_time;
    private String status;
    private String status_format;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_format() {
        return status_format;
    }

    public void setStatus_format(String status_format) {
        this.status_format = status_format;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.create_time);
        dest.writeString(this.status);
        dest.writeString(this.status_format);
    }

    public HistoryEntity() {
    }

    protected HistoryEntity(Parcel in) {
        this.create_time = in.readString();
        this.status = in.readString();
        this.status_format = in.readString();
    }

    /**
     * Used by GetPeopleParams when rebuilding its historyRecord list, as well as by Android for
     * parcels holding this type directly.
     */
    public static final Parcelable.Creator<HistoryEntity> CREATOR = new Parcelable.Creator<HistoryEntity>() {
        @Override
        public HistoryEntity createFromParcel(Parcel source) {
            return new HistoryEntity(source);
        }

        @Override
        public HistoryEntity[] newArray(int size) {
            return new HistoryEntity[size];
        }
    };
}
