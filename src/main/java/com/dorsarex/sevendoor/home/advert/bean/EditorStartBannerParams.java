/*
 * Holds a start-banner advert edit form and the advert's display details, and carries them between
 * Android components as a Parcelable. Fields marked @Expose are the part Gson emits when it is set
 * to honour that annotation. The remaining fields stay on the device: picked image file paths,
 * status texts, history and a nested copy in request. Setters of @Bindable properties call
 * notifyPropertyChanged so bound views refresh, while the other setters only store. writeToParcel
 * and the Parcel constructor must handle the same 33 fields in the same order with matching call
 * types, or every later field is read from the wrong position.
 */
package com.dorsarex.sevendoor.home.advert.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import com.dorsarex.sevendoor.BR;

import java.util.List;

public class EditorStartBannerParams extends BaseObservable implements Parcelable {

    @Expose
    private List<String> area ;
    @Expose
    private String thumbnail_image_type ="1";
    @Expose
    private String detail_image_type ="1";
    @Expose
    private String days ;
    @Expose
    private String thumbnail_image_id ;
    @Expose
    private String detail_image_id ;
    @Expose
    private String type ;
    @Expose
    private   String houses_id ;
    /**
     * Exposed to Gson and parceled as a single byte, 1 for true and 0 for false.
     */
    @Expose
    private boolean edit ;
    private boolean ismaster =false ;
    /**
     * Nested instance of this same class, parceled recursively; it may be null, and if it holds
     * its own request the whole chain is written.
     */
    private EditorStartBannerParams request;
    private String advertisement_status;
    /**
     * Local path of a picked banner image file, kept only on the device and in parcels, never
     * exposed.
     */
    private String banner_img_file_path;
    private String detail_image_file_path;

    /**
     * Parceled between status_format and project_name but not exposed to Gson.
     */
    private String project_id ;

    /**
     * Reads fields in exactly the order writeToParcel writes them; field initializers run before
     * this body, so defaults such as "1" are overwritten by the parceled values.
     */
    protected EditorStartBannerParams(Parcel in) {
        area = in.createStringArrayList();
        thumbnail_image_type = in.readString();
        detail_image_type = in.readString();
        days = in.readString();
        thumbnail_image_id = in.readString();
        detail_image_id = in.readString();
        type = in.readString();
        houses_id = in.readString();
        // Any nonzero byte means true, matching the 1/0 written by writeByte.
        edit = in.readByte() != 0;
        ismaster = in.readByte() != 0;
        // This class's loader lets Parcel find the nested object's CREATOR; readParcelable returns
        // null when a null request was written.
        request = in.readParcelable(EditorStartBannerParams.class.getClassLoader());
        banner_img_file_path = in.readString();
        detail_image_file_path = in.readString();
        // createTypedArrayList with AdvertCityParams.CREATOR pairs with writeTypedList(city) at
        // the same position; using another reader here would misalign every field after it.
        city = in.createTypedArrayList(AdvertCityParams.CREATOR);
        message_type = in.readString();
        status = in.readString();
        type_format = in.readString();
        status_format = in.readString();
        project_id = in.readString();
        project_name = in.readString();
        due_time = in.readString();
        put_days = in.readString();
        detail_image_url = in.readString();
        pay_amount = in.readString();
        remark = in.createStringArrayList();
        historyRecord = in.createTypedArrayList(HistoryEntity.CREATOR);
        discount = in.readString();
        put_time = in.readString();
        thumbnail_image_url = in.readString();
        surplus_time = in.readString();
        bootstap_type = in.readString();
        // Read as one byte just before advertisement_status, mirroring the last two writes.
        sale_status = in.readByte() != 0;
        advertisement_status = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances from an Intent or Bundle; newArray lets it
     * build typed arrays of this class.
     */
    public static final Creator<EditorStartBannerParams> CREATOR = new Creator<EditorStartBannerParams>() {
        @Override
        public EditorStartBannerParams createFromParcel(Parcel in) {
            return new EditorStartBannerParams(in);
        }

        @Override
        public EditorStartBannerParams[] newArray(int size) {
            return new EditorStartBannerParams[size];
        }
    };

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

    public EditorStartBannerParams getRequest() {
        return request;
    }

    public void setRequest(EditorStartBannerParams request) {
        this.request = request;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    /**
     * Used by Gson and by callers that fill the form by hand; leaves both image types at "1",
     * ismaster false and every other field null or false.
     */
    public EditorStartBannerParams() {
    }


    public String getDetail_image_file_path() {
        return detail_image_file_path;
    }

    public void setDetail_image_file_path(String detail_image_file_path) {
        this.detail_image_file_path = detail_image_file_path;
    }

    public String getBanner_img_file_path() {
        return banner_img_file_path;
    }

    public void setBanner_img_file_path(String banner_img_file_path) {
        this.banner_img_file_path = banner_img_file_path;
    }

    /**
     * Plain property: its setter sends no change notice, so bound views do not refresh when it
     * changes.
     */
    private boolean sale_status ;

    public boolean isSale_status() {
        return sale_status;
    }

    public void setSale_status(boolean sale_status) {
        this.sale_status = sale_status;
    }

    public List<String> getArea() {
        return area;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }

    public String getThumbnail_image_type() {
        return thumbnail_image_type;
    }

    public void setThumbnail_image_type(String thumbnail_image_type) {
        this.thumbnail_image_type = thumbnail_image_type;
    }

    public String getDetail_image_type() {
        return detail_image_type;
    }

    public void setDetail_image_type(String detail_image_type) {
        this.detail_image_type = detail_image_type;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getThumbnail_image_id() {
        return thumbnail_image_id;
    }

    public void setThumbnail_image_id(String thumbnail_image_id) {
        this.thumbnail_image_id = thumbnail_image_id;
    }

    public String getDetail_image_id() {
        return detail_image_id;
    }

    public void setDetail_image_id(String detail_image_id) {
        this.detail_image_id = detail_image_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHouses_id() {
        return houses_id;
    }

    public void setHouses_id(String houses_id) {
        this.houses_id = houses_id;
    }


    private String thumbnail_image_url ;
    private String detail_image_url ;
    private String bootstap_type ;

    private List<AdvertCityParams> city ;

    private String discount ;

    @Bindable
    public String getPut_time() {
        return put_time;
    }

    public void setPut_time(String put_time) {
        this.put_time = put_time;
        // Tells bound views to re-read getPut_time; without it a screen already showing the object
        // would keep the old text.
        notifyPropertyChanged(BR.put_time);
    }

    @Bindable
    public String getSurplus_time() {
        return surplus_time;
    }

    public void setSurplus_time(String surplus_time) {
        this.surplus_time = surplus_time;
        // Same pattern as put_time: store first, then notify, so listeners read the new value.
        notifyPropertyChanged(BR.surplus_time);
    }

    private String put_time ;
    private String surplus_time ;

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

    public String getBootstap_type() {
        return bootstap_type;
    }

    public void setBootstap_type(String bootstap_type) {
        this.bootstap_type = bootstap_type;
    }

    public List<AdvertCityParams> getCity() {
        return city;
    }

    public void setCity(List<AdvertCityParams> city) {
        this.city = city;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    private String pay_amount ;
    private List<HistoryEntity> historyRecord;

    private List<String> remark ;


    private String message_type ;

    @Bindable
    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
        notifyPropertyChanged(BR.message_type);
    }

    private String status ;


    private String type_format ;
    private String status_format ;


    @Bindable
    public String getType_format() {
        return type_format;
    }

    public void setType_format(String type_format) {
        this.type_format = type_format;
        // Notifies only type_format; views bound to the raw type field get no notice because
        // setType does not notify.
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
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String project_name ;
    @Bindable
    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
        notifyPropertyChanged(BR.project_name);
    }


    private String due_time ;

    @Bindable
    public String getDue_time() {
        return due_time;
    }

    public void setDue_time(String due_time) {
        this.due_time = due_time;
        notifyPropertyChanged(BR.due_time);
    }

    private String put_days ;

    @Bindable
    public String getPut_days() {
        return put_days;
    }

    public void setPut_days(String put_days) {
        this.put_days = put_days;
        notifyPropertyChanged(BR.put_days);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field; adding a field means
        // inserting it at the same position in both.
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
        // writeParcelable records the class name before the content so the reader can pick the
        // right CREATOR; null is written as a marker.
        dest.writeParcelable(request, flags);
        dest.writeString(banner_img_file_path);
        dest.writeString(detail_image_file_path);
        dest.writeTypedList(city);
        dest.writeString(message_type);
        dest.writeString(status);
        dest.writeString(type_format);
        dest.writeString(status_format);
        dest.writeString(project_id);
        dest.writeString(project_name);
        dest.writeString(due_time);
        dest.writeString(put_days);
        dest.writeString(detail_image_url);
        dest.writeString(pay_amount);
        dest.writeStringList(remark);
        dest.writeTypedList(historyRecord);
        dest.writeString(discount);
        dest.writeString(put_time);
        dest.writeString(thumbnail_image_url);
        dest.writeString(surplus_time);
        dest.writeString(bootstap_type);
        // Booleans are stored as bytes because this code writes them with writeByte rather than a
        // boolean call.
        dest.writeByte((byte) (sale_status ? 1 : 0));
        dest.writeString(advertisement_status);
    }
}
