/*
 * Carries one customer's details, follow-up records, image lists and audio remark data as an
 * observable, parcelable bean. Data binding sees changes only through the four @Bindable getters
 * whose setters call notifyPropertyChanged, and the other setters update their field without
 * notifying anyone. writeToParcel and the Parcel constructor must write and read the same fields
 * in the same order. The customer_log list is rebuilt through SeeCustomerRecordEntity.CREATOR, so
 * that class's own parcel layout sits nested inside this one.
 */
package com.dorsarex.sevendoor.myself.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorsarex.sevendoor.BR;

import java.util.ArrayList;
import java.util.List;

public class SeeCustomerEntity extends BaseObservable implements Parcelable {

    private String id;
    /**
     * Parceled with writeList/readList, which tag each element with its type, unlike image_url,
     * which uses the plain string-list calls.
     */
    private List<Integer> customer_images;
    private String name;//客户名字
    private String mobile;//客户电话
    private String status;//客户状态
    /**
     * An int here, while SeeCustomerParam keeps level as a String, so copying between the two
     * beans needs a conversion.
     */
    private int level;//等级
    private String buying_power;//购买力
    private String project_name;//项目名称
    private String goal;//购房目标
    private String type;//房源类型
    private String purpose;//购房用途
    private String updated_at;//客户上次更新时间
    private String is_completed;//是否完成
    private String note;//备注
    private List<SeeCustomerRecordEntity> customer_log;//客户跟进记录
    private List<String> image_url;

    /**
     * The three audio remark fields are plain strings, the seconds value included, and they occupy
     * the last three slots of the parcel layout.
     */
    private String audio_remark_url;
    private String audio_remark_text;
    private String audio_remark_seconds;

    /**
     * Leaves every reference field null and level 0, for callers that fill the bean through its
     * setters.
     */
    public SeeCustomerEntity() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; a change of order or type
     * on one side only would shift every later read onto the wrong field.
     */
    protected SeeCustomerEntity(Parcel in) {
        id = in.readString();
        // readList fills a list it is given, so a fresh ArrayList is created and assigned in the
        // same expression, and the Integer class loader lets the tagged values be read back.
        in.readList(customer_images = new ArrayList<Integer>(), Integer.class.getClassLoader());
        name = in.readString();
        mobile = in.readString();
        status = in.readString();
        level = in.readInt();
        buying_power = in.readString();
        project_name = in.readString();
        goal = in.readString();
        type = in.readString();
        purpose = in.readString();
        updated_at = in.readString();
        is_completed = in.readString();
        note = in.readString();
        // createTypedArrayList calls SeeCustomerRecordEntity.CREATOR once per stored record, so it
        // depends on that class reading back exactly what its own writeToParcel wrote.
        customer_log = in.createTypedArrayList(SeeCustomerRecordEntity.CREATOR);
        image_url = in.createStringArrayList();
        audio_remark_url = in.readString();
        audio_remark_text = in.readString();
        audio_remark_seconds = in.readString();
    }

    /**
     * Android needs this public static CREATOR on each Parcelable to rebuild single instances and
     * arrays of them.
     */
    public static final Creator<SeeCustomerEntity> CREATOR = new Creator<SeeCustomerEntity>() {
        @Override
        public SeeCustomerEntity createFromParcel(Parcel in) {
            return new SeeCustomerEntity(in);
        }

        @Override
        public SeeCustomerEntity[] newArray(int size) {
            return new SeeCustomerEntity[size];
        }
    };

    public String getAudio_remark_url() {
        return audio_remark_url;
    }

    public void setAudio_remark_url(String audio_remark_url) {
        this.audio_remark_url = audio_remark_url;
    }

    public String getAudio_remark_text() {
        return audio_remark_text;
    }

    public void setAudio_remark_text(String audio_remark_text) {
        this.audio_remark_text = audio_remark_text;
    }

    public String getAudio_remark_seconds() {
        return audio_remark_seconds;
    }

    public void setAudio_remark_seconds(String audio_remark_seconds) {
        this.audio_remark_seconds = audio_remark_seconds;
    }

    @Bindable
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
        notifyPropertyChanged(BR.note);
    }

    public String getIs_completed() {
        return is_completed;
    }

    /**
     * Setters without notifyPropertyChanged, such as this one, change the value without refreshing
     * any bound view.
     */
    public void setIs_completed(String is_completed) {
        this.is_completed = is_completed;
    }

    public List<String> getImage_url() {
        return image_url;
    }

    public void setImage_url(List<String> image_url) {
        this.image_url = image_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Integer> getCustomer_images() {
        return customer_images;
    }

    public void setCustomer_images(List<Integer> customer_images) {
        this.customer_images = customer_images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBuying_power() {
        return buying_power;
    }

    public void setBuying_power(String buying_power) {
        this.buying_power = buying_power;
    }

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

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public List<SeeCustomerRecordEntity> getCustomer_log() {
        return customer_log;
    }

    public void setCustomer_log(List<SeeCustomerRecordEntity> customer_log) {
        this.customer_log = customer_log;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order: id, customer_images, name, mobile, status, then level as the only int in the
     * sixth slot. To add a field, append a write here and the matching read at the same position
     * in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeList(this.customer_images);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.status);
        dest.writeInt(this.level);
        dest.writeString(this.buying_power);
        dest.writeString(this.project_name);
        dest.writeString(this.goal);
        dest.writeString(this.type);
        dest.writeString(this.purpose);
        dest.writeString(this.updated_at);
        dest.writeString(this.is_completed);
        dest.writeString(this.note);
        // writeTypedList hands each record to SeeCustomerRecordEntity.writeToParcel, matching the
        // createTypedArrayList read.
        dest.writeTypedList(this.customer_log);
        dest.writeStringList(this.image_url);
        dest.writeString(this.audio_remark_url);
        dest.writeString(this.audio_remark_text);
        dest.writeString(this.audio_remark_seconds);
    }
}
