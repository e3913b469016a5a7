/*
 * A bean for one broker search result, made of seven string fields: ids, names, avatar, mobile,
 * level and a status label. It implements Parcelable, so it can be passed in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must write and read the fields in the same order.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class SreachResult implements Parcelable {

    private String broker_uid;
    private String broker_name;
    private String favicon;
    private String broker_mobile;
    private String stage_name;
    private String level;
    /**
     * Shown as-is on the row's status button; SreachResultAdapter compares it with "添加" and "等待验证"
     * to style the button and decide whether a tap is forwarded.
     */
    private String status;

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

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }


    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }


    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in SreachResult(Parcel). Adding, removing or
        // reordering a field in only one of them would shift every later string into the wrong
        // field.
        dest.writeString(this.broker_uid);
        dest.writeString(this.broker_name);
        dest.writeString(this.favicon);
        dest.writeString(this.broker_mobile);
        dest.writeString(this.stage_name);
        dest.writeString(this.level);
        dest.writeString(this.status);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The empty constructor lets JSON parsers create an instance and then fill it through the
     * setters.
     */
    public SreachResult() {
    }

    protected SreachResult(Parcel in) {
        this.broker_uid = in.readString();
        this.broker_name = in.readString();
        this.favicon = in.readString();
        this.broker_mobile = in.readString();
        this.stage_name = in.readString();
        this.level = in.readString();
        this.status = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<SreachResult> CREATOR = new Creator<SreachResult>() {
        @Override
        public SreachResult createFromParcel(Parcel source) {
            return new SreachResult(source);
        }

        @Override
        public SreachResult[] newArray(int size) {
            return new SreachResult[size];
        }
    };

}
