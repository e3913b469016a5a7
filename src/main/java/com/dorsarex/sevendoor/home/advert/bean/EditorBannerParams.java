/*
 * Carries the state of a banner advert form. It holds the fields marked @Expose for sending,
 * display fields bound through data binding, and local file paths and URLs for the two images.
 * Bindable setters call notifyPropertyChanged so bound views refresh; the others only store the
 * value. As a Parcelable it moves the whole state between screens, including a nested request of
 * the same type and lists of AdvertCityParams and HistoryEntity. The Parcel constructor must read
 * every field in exactly the order writeToParcel writes it.
 */
package com.dorsarex.sevendoor.home.advert.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import com.dorsarex.sevendoor.BR;

import java.util.List;

public class EditorBannerParams extends BaseObservable implements Parcelable {
    // 这个是可以上传的内容
    @Expose
    private List<String> area;
    @Expose
    //这个是默认值
    private String thumbnail_image_type = "1";
    @Expose
    //这个是默认值
    private String detail_image_type = "1";
    @Expose
    private String days;
    @Expose
    private String thumbnail_image_id;
    @Expose
    private String detail_image_id;
    @Expose
    private String type;
    @Expose
    private String houses_id;
    private List<AdvertCityParams> city;
    private String message_type;
    private String status;
    private String type_format;
    private String status_format;
    private String project_name;
    private String due_time;
    private String put_days;
    private String pay_amount;
    private List<HistoryEntity> historyRecord;
    private List<String> remark;
    private String discount;
    private String put_time;
    private String surplus_time;
    private String banner_type;
    @Expose
    private boolean edit;//是否是编辑进入的
    private boolean ismaster = false;//是否是权限控制的
    private boolean sale_status;
    private String advertisement_status;

    /**
     * A nested instance of this same class, parcelled with writeParcelable. It must not point back
     * to this object or to an ancestor, or parcelling would recurse without end.
     */
    private EditorBannerParams request;
    private String banner_img_file_path;
    private String detail_image_file_path;
    private String project_id;
    private String thumbnail_image_url;
    private String detail_image_url;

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

    public EditorBannerParams getRequest() {
        return request;
    }

    public void setRequest(EditorBannerParams request) {
        this.request = request;
    }

    public String getBanner_img_file_path() {
        return banner_img_file_path;
    }

    public void setBanner_img_file_path(String banner_img_file_path) {
        this.banner_img_file_path = banner_img_file_path;
    }

    public String getDetail_image_file_path() {
        return detail_image_file_path;
    }

    public void setDetail_image_file_path(String detail_image_file_path) {
        this.detail_image_file_path = detail_image_file_path;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public boolean isSale_status() {
        return sale_status;
    }

    public void setSale_status(boolean sale_status) {
        this.sale_status = sale_status;
    }

    public String getThumbnail_image_url() {
        return thumbnail_image_url;
    }

    public void setThumbnail_image_url(String thumbnail_image_url) {
        this.thumbnail_image_url = thumbnail_image_url;
    }

    public String getDetail_image_url() {
        return detail_image_url;
    }

    public void setDetail_image_url(String detail_image_url) {
        this.detail_image_url = detail_image_url;
    }

    /**
     * Static accessor that returns the same CREATOR as the field below.
     */
    public static Creator<EditorBannerParams> getCREATOR() {
        return CREATOR;
    }

    public String getBanner_type() {
        return banner_type;
    }

    public void setBanner_type(String banner_type) {
        this.banner_type = banner_type;
    }

    public List<AdvertCityParams> getCity() {
        return city;
    }

    public void setCity(List<AdvertCityParams> city) {
        this.city = city;
    }

    /**
     * Bindable getters like this one pair with setters that call notifyPropertyChanged under the
     * matching BR id.
     */
    @Bindable
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
        // Plain setters such as setStatus or setCity change data without refreshing bound views.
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

    public List<HistoryEntity> getHistoryRecord() {
        return historyRecord;
    }

    public void setHistoryRecord(List<HistoryEntity> historyRecord) {
        this.historyRecord = historyRecord;
    }

    public List<String> getRemark() {
        return remark;
    }

    public void setRemark(List<String> remark) {
        this.remark = remark;
    }

    @Bindable
    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
        // Uses BR.message_type, the id data binding generates for the @Bindable getMessage_type.
        notifyPropertyChanged(BR.message_type);

    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores without notifying, so a bound status view would stay stale; status_format is the
     * bindable one.
     */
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

    public void setArea(List<String> area) {
        this.area = area;
    }

    public void setThumbnail_image_type(String thumbnail_image_type) {
        this.thumbnail_image_type = thumbnail_image_type;
    }

    public void setDetail_image_type(String detail_image_type) {
        this.detail_image_type = detail_image_type;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setThumbnail_image_id(String thumbnail_image_id) {
        this.thumbnail_image_id = thumbnail_image_id;
    }

    public void setDetail_image_id(String detail_image_id) {
        this.detail_image_id = detail_image_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHouses_id(String houses_id) {
        this.houses_id = houses_id;
    }

    public List<String> getArea() {
        return area;
    }

    public String getThumbnail_image_type() {
        return thumbnail_image_type;
    }

    public String getDetail_image_type() {
        return detail_image_type;
    }

    public String getDays() {
        return days;
    }

    public String getThumbnail_image_id() {
        return thumbnail_image_id;
    }

    public String getDetail_image_id() {
        return detail_image_id;
    }

    public String getType() {
        return type;
    }

    public String getHouses_id() {
        return houses_id;
    }

    /**
     * Leaves the two image-type defaults at "1" and every other field null or false.
     */
    public EditorBannerParams() {
    }

    /**
     * Reads mirror writeToParcel one to one: the string list, seven strings, two bytes for edit
     * and ismaster, the nested request, and so on down to advertisement_status. Adding a field
     * means inserting both the read and the write at the same spot.
     */
    protected EditorBannerParams(Parcel in) {
        area = in.createStringArrayList();
        thumbnail_image_type = in.readString();
        detail_image_type = in.readString();
        days = in.readString();
        thumbnail_image_id = in.readString();
        detail_image_id = in.readString();
        type = in.readString();
        houses_id = in.readString();
        // A boolean travels as one byte: true is written as 1 and read back as 1 != 0, which is
        // true.
        edit = in.readByte() != 0;
        ismaster = in.readByte() != 0;
        // The class loader lets Parcel find this class when it rebuilds the nested request; a null
        // request written earlier comes back as null.
        request = in.readParcelable(EditorBannerParams.class.getClassLoader());
        banner_img_file_path = in.readString();
        detail_image_file_path = in.readString();
        thumbnail_image_url = in.readString();
        detail_image_url = in.readString();
        // Pairs with writeTypedList(city); a null list written there is read back as null, not as
        // an empty list.
        city = in.createTypedArrayList(AdvertCityParams.CREATOR);
        message_type = in.readString();
        status = in.readString();
        type_format = in.readString();
        status_format = in.readString();
        project_name = in.readString();
        due_time = in.readString();
        put_days = in.readString();
        pay_amount = in.readString();
        project_id = in.readString();
        remark = in.createStringArrayList();
        // Needs HistoryEntity.CREATOR, matching the writeTypedList(historyRecord) call in
        // writeToParcel.
        historyRecord = in.createTypedArrayList(HistoryEntity.CREATOR);
        discount = in.readString();
        put_time = in.readString();
        surplus_time = in.readString();
        banner_type = in.readString();
        // sale_status comes back last among the booleans, after banner_type, matching its place in
        // writeToParcel.
        sale_status = in.readByte() != 0;
        advertisement_status = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write below is mirrored by a read at the same position in the Parcel constructor.
        dest.writeStringList(area);
        dest.writeString(thumbnail_image_type);
        dest.writeString(detail_image_type);
        dest.writeString(days);
        dest.writeString(thumbnail_image_id);
        dest.writeString(detail_image_id);
        dest.writeString(type);
        dest.writeString(houses_id);
        dest.writeByte((byte) (edit ? 1 : 0));
        dest.writeByte((byte) (ismaster ? 1 : 0));
        // The same flags are passed on, so the nested request is written under the same conditions
        // as this object.
        dest.writeParcelable(request, flags);
        dest.writeString(banner_img_file_path);
        dest.writeString(detail_image_file_path);
        dest.writeString(thumbnail_image_url);
        dest.writeString(detail_image_url);
        // Each AdvertCityParams in the list is written through its own writeToParcel.
        dest.writeTypedList(city);
        dest.writeString(message_type);
        dest.writeString(status);
        dest.writeString(type_format);
        dest.writeString(status_format);
        dest.writeString(project_name);
        dest.writeString(due_time);
        dest.writeString(put_days);
        dest.writeString(pay_amount);
        dest.writeString(project_id);
        dest.writeStringList(remark);
        dest.writeTypedList(historyRecord);
        dest.writeString(discount);
        dest.writeString(put_time);
        dest.writeString(surplus_time);
        dest.writeString(banner_type);
        dest.writeByte((byte) (sale_status ? 1 : 0));
        dest.writeString(advertisement_status);
    }

    @Override
    public int describeContents() {
        // Nothing here carries file descriptors, so 0 is returned.
        return 0;
    }

    /**
     * Used by Parcel and by getCREATOR to rebuild instances and arrays of this class.
     */
    public static final Creator<EditorBannerParams> CREATOR = new Creator<EditorBannerParams>() {
        @Override
        public EditorBannerParams createFromParcel(Parcel in) {
            return new EditorBannerParams(in);
        }

        @Override
        public EditorBannerParams[] newArray(int size) {
            return new EditorBannerParams[size];
        }
    };
}
