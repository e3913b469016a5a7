/*
 * Carries the state of a "hot" advert form, laid out like EditorBannerParams but without the image
 * fields and the nested request, and with a single image_image_url. type, type_id, area, days and
 * edit are @Expose and so form what Gson sends when it honours that annotation. The rest is
 * display state: bindable setters notify their BR id, while the others only store the value.
 * Parcelable support moves the whole object between screens, and its field order differs from
 * EditorBannerParams, so the two Parcel layouts cannot be read as each other.
 */
package com.dorsarex.sevendoor.home.advert.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import com.dorsarex.sevendoor.BR;

import java.util.ArrayList;

public class EditorHotParams extends BaseObservable implements Parcelable {
    @Expose
    private String type;
    @Expose
    private String type_id;
    /**
     * area holds plain strings and is sent, while city below holds AdvertCityParams objects and is
     * not sent.
     */
    @Expose
    private ArrayList<String> area;
    @Expose
    private String days;
    /**
     * Unlike EditorBannerParams, the lists here are declared as ArrayList, which matches what
     * createTypedArrayList and createStringArrayList return.
     */
    private ArrayList<AdvertCityParams> city;
    private String message_type;
    private String status;
    private String type_format;
    private String status_format;
    private String project_name;
    private String due_time;
    private String put_days;
    private String pay_amount;
    private ArrayList<HistoryEntity> historyRecord;
    private ArrayList<String> remark;
    private String image_image_url;
    private String discount;
    private String put_time;
    @Expose
    private boolean edit;//是否是编辑进入的
    private boolean ismaster = false;//是否是权限控制的
    private String surplus_time;
    private boolean sale_status;
    private String advertisement_status;

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isIsmaster() {
        return ismaster;
    }

    public void setIsmaster(boolean ismaster) {
        this.ismaster = ismaster;
    }

    public String getAdvertisement_status() {
        return advertisement_status;
    }

    public void setAdvertisement_status(String advertisement_status) {
        this.advertisement_status = advertisement_status;
    }

    public boolean isSale_status() {
        return sale_status;
    }

    public void setSale_status(boolean sale_status) {
        this.sale_status = sale_status;
    }

    public ArrayList<AdvertCityParams> getCity() {
        return city;
    }

    public void setCity(ArrayList<AdvertCityParams> city) {
        this.city = city;
    }

    @Bindable
    public String getDiscount() {
        return discount;
    }

    /**
     * Notifies under BR.discount so any view bound to getDiscount refreshes.
     */
    public void setDiscount(String discount) {
        this.discount = discount;
        // setStatus and the list setters do not notify.
        notifyPropertyChanged(BR.discount);
    }

    @Bindable
    public String getPut_time() {
        return put_time;
    }

    public void setPut_time(String put_time) {
        this.put_time = put_time;
        notifyPropertyChanged(BR.put_time);
    }

    @Bindable
    public String getSurplus_time() {
        return surplus_time;
    }

    public void setSurplus_time(String surplus_time) {
        this.surplus_time = surplus_time;
        notifyPropertyChanged(BR.surplus_time);
    }

    @Bindable
    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
        notifyPropertyChanged(BR.pay_amount);
    }

    public ArrayList<HistoryEntity> getHistoryRecord() {
        return historyRecord;
    }

    /**
     * Stores the list reference as given, so later changes to that list show through
     * getHistoryRecord.
     */
    public void setHistoryRecord(ArrayList<HistoryEntity> historyRecord) {
        this.historyRecord = historyRecord;
    }

    public ArrayList<String> getRemark() {
        return remark;
    }

    public void setRemark(ArrayList<String> remark) {
        this.remark = remark;
    }

    public String getImage_image_url() {
        return image_image_url;
    }

    public void setImage_image_url(String image_image_url) {
        this.image_image_url = image_image_url;
    }

    @Bindable
    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
        notifyPropertyChanged(BR.message_type);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Bindable
    public String getType_format() {
        return type_format;
    }

    public void setType_format(String type_format) {
        this.type_format = type_format;
        notifyPropertyChanged(BR.type_format);
    }

    @Bindable
    public String getStatus_format() {
        return status_format;
    }

    public void setStatus_format(String status_format) {
        this.status_format = status_format;
        notifyPropertyChanged(BR.status_format);
    }

    @Bindable
    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
        notifyPropertyChanged(BR.project_name);
    }

    @Bindable
    public String getDue_time() {
        return due_time;
    }

    public void setDue_time(String due_time) {
        this.due_time = due_time;
        notifyPropertyChanged(BR.due_time);
    }

    @Bindable
    public String getPut_days() {
        return put_days;
    }

    public void setPut_days(String put_days) {
        this.put_days = put_days;
        notifyPropertyChanged(BR.put_days);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public ArrayList<String> getArea() {
        return area;
    }

    public void setArea(ArrayList<String> area) {
        this.area = area;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * Leaves every field null or false, including ismaster's explicit false.
     */
    public EditorHotParams() {
    }

    /**
     * Reads mirror writeToParcel one to one: four exposed fields, then edit and ismaster as bytes,
     * then the city list and the display fields. Changing a field means moving its read and write
     * together.
     */
    protected EditorHotParams(Parcel in) {
        type = in.readString();
        type_id = in.readString();
        area = in.createStringArrayList();
        days = in.readString();
        // A boolean travels as one byte, and any nonzero byte reads back as true.
        edit = in.readByte() != 0;
        ismaster = in.readByte() != 0;
        // Pairs with writeTypedList(city); a null list comes back as null.
        city = in.createTypedArrayList(AdvertCityParams.CREATOR);
        message_type = in.readString();
        status = in.readString();
        type_format = in.readString();
        status_format = in.readString();
        project_name = in.readString();
        due_time = in.readString();
        put_days = in.readString();
        // image_image_url sits between put_days and pay_amount here and in writeToParcel; moving
        // it on one side only would shift every later string.
        image_image_url = in.readString();
        pay_amount = in.readString();
        remark = in.createStringArrayList();
        // Needs HistoryEntity.CREATOR, matching writeTypedList(historyRecord).
        historyRecord = in.createTypedArrayList(HistoryEntity.CREATOR);
        discount = in.readString();
        put_time = in.readString();
        surplus_time = in.readString();
        sale_status = in.readByte() != 0;
        advertisement_status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write below is mirrored by a read at the same position in the Parcel constructor.
        dest.writeString(type);
        dest.writeString(type_id);
        dest.writeStringList(area);
        dest.writeString(days);
        dest.writeByte((byte) (edit ? 1 : 0));
        dest.writeByte((byte) (ismaster ? 1 : 0));
        dest.writeTypedList(city);
        dest.writeString(message_type);
        dest.writeString(status);
        dest.writeString(type_format);
        dest.writeString(status_format);
        dest.writeString(project_name);
        dest.writeString(due_time);
        dest.writeString(put_days);
        dest.writeString(image_image_url);
        dest.writeString(pay_amount);
        dest.writeStringList(remark);
        dest.writeTypedList(historyRecord);
        dest.writeString(discount);
        dest.writeString(put_time);
        dest.writeString(surplus_time);
        // sale_status is the last boolean written, after surplus_time.
        dest.writeByte((byte) (sale_status ? 1 : 0));
        dest.writeString(advertisement_status);

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    /**
     * Parcel uses this to rebuild instances and arrays of this class.
     */
    public static final Creator<EditorHotParams> CREATOR = new Creator<EditorHotParams>() {
        @Override
        public EditorHotParams createFromParcel(Parcel in) {
            return new EditorHotParams(in);
        }

        @Override
        public EditorHotParams[] newArray(int size) {
            return new EditorHotParams[size];
        }
    };
}
