/*
 * Holds a system-message advert edit form (object type and id, title, content, image, areas) plus
 * display details, and moves it between components as a Parcelable. Fields marked @Expose are the
 * part Gson emits when it is told to honour that annotation. request holds an EditorSystemPb, a
 * separate flat object with the same kind of form fields, carried along in the parcel. Title,
 * content and several status texts are @Bindable, and their setters notify bound views; the other
 * setters only store. The Parcel constructor reads the 26 fields in the order writeToParcel writes
 * them, so both must change together.
 */
package com.dorsarex.sevendoor.home.advert.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import com.dorsarex.sevendoor.BR;

import java.util.ArrayList;

public class EditorSystemParams extends BaseObservable implements Parcelable {


    @Expose
    private String obj_type ;
    @Expose
    private String obj_id ;
    @Expose
    private String title ;
    @Expose
    private String content ;
    @Expose
    private String image_type ="1";
    @Expose
    private String image_id ;
    /**
     * Areas here are AdvertCityParams objects, not the plain strings EditorStartBannerParams uses,
     * and are parceled as a typed list.
     */
    @Expose
    private ArrayList<AdvertCityParams> area ;
    @Expose
    private boolean edit ;
    /**
     * Not exposed to Gson, but written to the parcel right after edit.
     */
    private boolean ismaster =false;
    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
    /**
     * Flat EditorSystemPb rather than another EditorSystemParams, so parceling it does not recurse
     * into this class.
     */
    private EditorSystemPb request ;
    /**
     * Defaults to 1 here, while EditorSystemPb leaves its own obj_idtype at 0; it is parceled with
     * writeInt, unlike the string fields around it.
     */
    private int obj_idtype =1 ;
    private boolean sale_status ;
    private String advertisement_status ;

    public EditorSystemPb getRequest() {
        return request;
    }

    public void setRequest(EditorSystemPb request) {
        this.request = request;
    }

    public String getAdvertisement_status() {
        return advertisement_status;
    }

    public void setAdvertisement_status(String advertisement_status) {
        this.advertisement_status = advertisement_status;
    }

    public boolean isIsmaster() {
        return ismaster;
    }

    public void setIsmaster(boolean ismaster) {
        this.ismaster = ismaster;
    }

    /**
     * Used by Gson and by callers building the form directly; leaves image_type "1", obj_idtype 1
     * and everything else null or false.
     */
    public EditorSystemParams() {
    }

    public boolean isSale_status() {
        return sale_status;
    }

    public void setSale_status(boolean sale_status) {
        this.sale_status = sale_status;
    }

    private String image_url ;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getObj_idtype() {
        return obj_idtype;
    }

    public void setObj_idtype(int obj_idtype) {
        this.obj_idtype = obj_idtype;
    }

    /**
     * Second list of AdvertCityParams besides area; it is not exposed and is parceled right after
     * ismaster.
     */
    private ArrayList<AdvertCityParams> city ;

    public ArrayList<AdvertCityParams> getCity() {
        return city;
    }

    public void setCity(ArrayList<AdvertCityParams> city) {
        this.city = city;
    }

    private String pay_amount ;
    private ArrayList<HistoryEntity> historyRecord ;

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

    public void setHistoryRecord(ArrayList<HistoryEntity> historyRecord) {
        this.historyRecord = historyRecord;
    }

    public ArrayList<String> getRemark() {
        return remark;
    }

    public void setRemark(ArrayList<String> remark) {
        this.remark = remark;
    }

    /**
     * Declared after its accessors; it is parceled with writeStringList, so a null list stays null
     * after the round trip.
     */
    private ArrayList<String> remark ;

    private String image_image_url;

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
        // Notifies views bound through the BR.message_type id generated from the @Bindable getter
        // above.
        notifyPropertyChanged(BR.message_type);
    }

    private String message_type ;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * Bindable count text, parceled between due_time and image_image_url.
     */
    private String send_count ;

    @Bindable
    public String getSend_count() {
        return send_count;
    }

    public void setSend_count(String send_count) {
        this.send_count = send_count;
        notifyPropertyChanged(BR.send_count);
    }

    public String getObj_type() {
        return obj_type;
    }

    public void setObj_type(String obj_type) {
        this.obj_type = obj_type;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Title and content are both exposed and bindable, so edits made through these setters
        // refresh bound views at once.
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public ArrayList<AdvertCityParams> getArea() {
        return area;
    }

    public void setArea(ArrayList<AdvertCityParams> area) {
        this.area = area;
    }


    /**
     * Reads fields in the order writeToParcel writes them; field initializers run first, so
     * parceled values replace the defaults of image_type and obj_idtype.
     */
    protected EditorSystemParams(Parcel in) {
        obj_type = in.readString();
        obj_id = in.readString();
        title = in.readString();
        content = in.readString();
        image_type = in.readString();
        image_id = in.readString();
        // Pairs with writeTypedList(area); both area and city use AdvertCityParams.CREATOR.
        area = in.createTypedArrayList(AdvertCityParams.CREATOR);
        edit = in.readByte() != 0;
        ismaster = in.readByte() != 0;
        city = in.createTypedArrayList(AdvertCityParams.CREATOR);
        message_type = in.readString();
        status = in.readString();
        type_format = in.readString();
        status_format = in.readString();
        project_name = in.readString();
        due_time = in.readString();
        send_count = in.readString();
        image_image_url = in.readString();
        pay_amount = in.readString();
        remark = in.createStringArrayList();
        historyRecord = in.createTypedArrayList(HistoryEntity.CREATOR);
        // readInt must sit where writeInt wrote obj_idtype; reading it as a string would shift
        // every later field.
        obj_idtype = in.readInt();
        image_url = in.readString();
        sale_status = in.readByte() != 0;
        // Uses EditorSystemPb's class loader to find its CREATOR; returns null when request was
        // null on write.
        request = in.readParcelable(EditorSystemPb.class.getClassLoader());
        advertisement_status = in.readString();
    }

    public static final Creator<EditorSystemParams> CREATOR = new Creator<EditorSystemParams>() {
        @Override
        public EditorSystemParams createFromParcel(Parcel in) {
            return new EditorSystemParams(in);
        }

        @Override
        public EditorSystemParams[] newArray(int size) {
            return new EditorSystemParams[size];
        }
    };

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor above.
        dest.writeString(obj_type);
        dest.writeString(obj_id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(image_type);
        dest.writeString(image_id);
        dest.writeTypedList(area);
        dest.writeByte((byte) (edit ? 1 : 0));
        dest.writeByte((byte) (ismaster ? 1 : 0));
        dest.writeTypedList(city);
        dest.writeString(message_type);
        dest.writeString(status);
        dest.writeString(type_format);
        dest.writeString(status_format);
        dest.writeString(project_name);
        dest.writeString(due_time);
        dest.writeString(send_count);
        dest.writeString(image_image_url);
        dest.writeString(pay_amount);
        dest.writeStringList(remark);
        dest.writeTypedList(historyRecord);
        dest.writeInt(obj_idtype);
        dest.writeString(image_url);
        dest.writeByte((byte) (sale_status ? 1 : 0));
        // The nested request is written near the end here, after sale_status, while
        // EditorStartBannerParams writes its request right after ismaster; each reader follows its
        // own writer.
        dest.writeParcelable(request, flags);
        dest.writeString(advertisement_status);
    }
}
