/*
 * Holds a customer's id, contact details, preferences, image lists and audio remark data as an
 * observable, parcelable bean. Data binding is notified only for name, mobile, buying_power,
 * project_name, type and purpose, and the other setters change their field silently. writeToParcel
 * and the Parcel constructor share one field order, which differs from SeeCustomerEntity's order,
 * so a parcel written by one class cannot be read as the other.
 */
package com.dorsarex.sevendoor.myself.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorsarex.sevendoor.BR;

import java.util.ArrayList;
import java.util.List;

public class SeeCustomerParam extends BaseObservable implements Parcelable {

    private String customer_id;

    private String name;
    private String mobile;
    private List<Integer> customer_images;
    private String status;//客户状态
    /**
     * A String here, unlike the int level in SeeCustomerEntity.
     */
    private String level;//等级
    private String buying_power;
    private List<String> image_url;
    private String project_name;//项目名称
    private String goal;//购房目标
    private String type;//房源类型
    private String purpose;//购房用途
    private String note;//备注

    //录音
    private String audio_remark_url;
    private String audio_remark_seconds;
    private String audio_remark_text;

    public String getTonow() {
        return tonow;
    }

    public void setTonow(String tonow) {
        this.tonow = tonow;
    }

    private  String tonow;

    @Bindable
    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
        notifyPropertyChanged(BR.project_name);
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    @Bindable
    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
        notifyPropertyChanged(BR.purpose);
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<String> getImage_url() {
        return image_url;
    }

    public void setImage_url(List<String> image_url) {
        this.image_url = image_url;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }

    public List<Integer> getCustomer_images() {
        return customer_images;
    }

    public void setCustomer_images(List<Integer> customer_images) {
        this.customer_images = customer_images;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @Bindable
    public String getBuying_power() {
        return buying_power;
    }

    public void setBuying_power(String buying_power) {
        this.buying_power = buying_power;
        notifyPropertyChanged(BR.buying_power);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: customer_id, name, mobile, customer_images, status, level, buying_power, image_url,
     * the four preference strings, note, then audio url, seconds and text. The constructor must
     * mirror it exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.customer_id);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        // writeList tags each element with its type, which is why the read side supplies the
        // Integer class loader.
        dest.writeList(this.customer_images);
        dest.writeString(this.status);
        dest.writeString(this.level);
        dest.writeString(this.buying_power);
        dest.writeStringList(this.image_url);
        dest.writeString(this.project_name);
        dest.writeString(this.goal);
        dest.writeString(this.type);
        dest.writeString(this.purpose);
        dest.writeString(this.note);
        dest.writeString(this.audio_remark_url);
        dest.writeString(this.audio_remark_seconds);
        dest.writeString(this.audio_remark_text);
    }


    public SeeCustomerParam() {
    }

    /**
     * Reads in writeToParcel's order; the fourth item is customer_images, read into a new
     * ArrayList because readList fills a list it is given.
     */
    protected SeeCustomerParam(Parcel in) {

        this.customer_id = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.customer_images = new ArrayList<Integer>();
        in.readList(this.customer_images, Integer.class.getClassLoader());
        this.status = in.readString();
        this.level = in.readString();
        this.buying_power = in.readString();
        this.image_url = in.createStringArrayList();
        this.project_name = in.readString();
        this.goal = in.readString();
        this.type = in.readString();
        this.purpose = in.readString();
        this.note = in.readString();
        this.audio_remark_url = in.readString();
        // Seconds before text, the reverse of their declaration order, to match the write side.
        this.audio_remark_seconds = in.readString();
        this.audio_remark_text = in.readString();
    }

    /**
     * Android needs this public static CREATOR to rebuild instances and arrays of this Parcelable.
     */
    public static final Creator<SeeCustomerParam> CREATOR = new Creator<SeeCustomerParam>() {
        @Override
        public SeeCustomerParam createFromParcel(Parcel source) {
            return new SeeCustomerParam(source);
        }

        @Override
        public SeeCustomerParam[] newArray(int size) {
            return new SeeCustomerParam[size];
        }
    };

    public String getAudio_remark_url() {
        return audio_remark_url;
    }

    public void setAudio_remark_url(String audio_remark_url) {
        this.audio_remark_url = audio_remark_url;
    }

    public String getAudio_remark_seconds() {
        return audio_remark_seconds;
    }

    public void setAudio_remark_seconds(String audio_remark_seconds) {
        this.audio_remark_seconds = audio_remark_seconds;
    }

    public String getAudio_remark_text() {
        return audio_remark_text;
    }

    public void setAudio_remark_text(String audio_remark_text) {
        this.audio_remark_text = audio_remark_text;
    }
}
