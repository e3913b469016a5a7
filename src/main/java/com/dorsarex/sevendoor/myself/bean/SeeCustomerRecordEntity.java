/*
 * Represents one follow-up record of a customer, with content, remind time, creation time, two
 * boolean flags and audio fields, as an observable, parcelable bean. SeeCustomerEntity rebuilds
 * its customer_log list through this class's CREATOR, so this parcel layout is nested in that one
 * and must stay symmetric. Data binding is notified only when content or remind_time is set.
 */
package com.dorsarex.sevendoor.myself.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorsarex.sevendoor.BR;

public class SeeCustomerRecordEntity extends BaseObservable implements Parcelable {


    private String id;
    private String customer_id;
    private String content;
    private String remind_time;//提醒时间
    private String created_at;
    /**
     * is_remind and reminded are two separate flags, and each travels as a single byte in the
     * parcel.
     */
    private boolean is_remind;
    private boolean reminded;
    private String audio_url;
    private String audio_text;
    private String audio_seconds;
    private  String tonow;

    public String getTonow() {
        return tonow;
    }

    public void setTonow(String tonow) {
        this.tonow = tonow;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isReminded() {
        return reminded;
    }

    public void setReminded(boolean reminded) {
        this.reminded = reminded;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    @Bindable
    public String getRemind_time() {
        return remind_time;
    }

    public void setRemind_time(String remind_time) {
        this.remind_time = remind_time;
        notifyPropertyChanged(BR.remind_time);
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public boolean isIs_remind() {
        return is_remind;
    }

    /**
     * Setters without notifyPropertyChanged, like this one, leave bound views unrefreshed.
     */
    public void setIs_remind(boolean is_remind) {
        this.is_remind = is_remind;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getAudio_text() {
        return audio_text;
    }

    public void setAudio_text(String audio_text) {
        this.audio_text = audio_text;
    }

    public String getAudio_seconds() {
        return audio_seconds;
    }

    public void setAudio_seconds(String audio_seconds) {
        this.audio_seconds = audio_seconds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go first, with audio_seconds before audio_text, then the two booleans as bytes,
     * is_remind before reminded; the constructor reads in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.id);
        dest.writeString(this.customer_id);
        dest.writeString(this.content);
        dest.writeString(this.remind_time);
        dest.writeString(this.created_at);
        dest.writeString(this.audio_url);
        dest.writeString(this.audio_seconds);
        dest.writeString(this.audio_text);
        // Each boolean is stored as byte 1 for true and 0 for false, and the read side treats any
        // nonzero byte as true, so true becomes 1 and reads back as true.
        dest.writeByte(this.is_remind ? (byte) 1 : (byte) 0);
        dest.writeByte(this.reminded ? (byte) 1 : (byte) 0);
    }

    public SeeCustomerRecordEntity() {
    }

    /**
     * Mirrors writeToParcel's order exactly; reading the bytes before the strings would misplace
     * every field.
     */
    protected SeeCustomerRecordEntity(Parcel in) {

        this.id = in.readString();
        this.customer_id = in.readString();
        this.content = in.readString();
        this.remind_time = in.readString();
        this.created_at = in.readString();
        this.audio_url = in.readString();
        this.audio_seconds = in.readString();
        this.audio_text = in.readString();
        this.is_remind = in.readByte() != 0;
        this.reminded = in.readByte() != 0;
    }

    /**
     * Besides the framework, SeeCustomerEntity's createTypedArrayList call uses this CREATOR for
     * every record it reads.
     */
    public static final Creator<SeeCustomerRecordEntity> CREATOR = new Creator<SeeCustomerRecordEntity>() {
        @Override
        public SeeCustomerRecordEntity createFromParcel(Parcel source) {
            return new SeeCustomerRecordEntity(source);
        }

        @Override
        public SeeCustomerRecordEntity[] newArray(int size) {
            return new SeeCustomerRecordEntity[size];
        }
    };
}
