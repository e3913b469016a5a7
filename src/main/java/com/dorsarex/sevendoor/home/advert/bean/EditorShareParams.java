/*
 * Holds the state of a share-advert form and its listing details as one data-binding model that
 * can be passed between Android components in a Parcel. Fields marked @Expose are the ones Gson
 * includes when it is configured to require that annotation; the rest are display or status values
 * that travel only through Parcels. @Bindable getters paired with setters that call
 * notifyPropertyChanged let bound views refresh, while the plain setters change a value without
 * notifying. writeToParcel and the Parcel constructor must walk the fields in the same order, and
 * the nested request, city and history objects are parceled through their own CREATORs.
 */
package com.dorsarex.sevendoor.home.advert.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import com.dorsarex.sevendoor.BR;

import java.util.ArrayList;

public class EditorShareParams extends BaseObservable implements Parcelable{
    /**
     * 发起方式 1 经纪人发起 2 是管理员发起
     */
    @Expose
    private String share_type="1";
    @Expose
    private String image_type ="1";
    @Expose
    private boolean is_master =false;
    @Expose
    private String houses_id;
    /**
     * area is stored and returned by reference, so setArea keeps the caller's list and later
     * changes to that list show up here too; the same holds for city, remark and historyRecord.
     */
    @Expose
    private ArrayList<String> area;
    /**
     * Money and total count are kept as strings, so any numeric check or arithmetic has to parse
     * them first.
     */
    @Expose
    private String share_money;
    @Expose
    private String share_totalNum;
    @Expose
    private String share_content;
    @Expose
    private String share_url;
    @Expose
    private String image_id;
    @Expose
    private String image_url;
    @Expose
    private String houses_name;
    @Expose
    private String handling_id;
    @Expose
    private String handling_value;
    /**
     * edit has no initializer, so it starts false; it is parceled as a byte right after
     * handling_value.
     */
    @Expose
    private boolean edit;

    //楼盘的城市
    private ArrayList<AdvertCityParams> city;

    /**
     * status 1 待审核  2 审核通过    4审核不通过
     */
    private String status;

    /**
     * Bindable, so a layout bound to import_message refreshes when setImport_message fires
     * BR.import_message.
     */
    @Bindable
    public String getImport_message() {
        return import_message;
    }

    public void setImport_message(String import_message) {
        this.import_message = import_message;
        notifyPropertyChanged(BR.import_message);
    }

    /**
     * 导入提示
     * recast_show 1 显示
     * is_push 1显示文字   2不显示文字
     */
    private String import_message;


    /**
     * advertisement_status
     * 1：未上架，2：进行中，3：预约中，4：已结束，5：庭审中
     */
    private String advertisement_status;

    /**
     * 楼盘的项目名称
     */
    private String project_name;
    /**
     * 开拓金
     */
    private String pay_amount;
    /**
     * 一口价
     */
    private String one_price;
    /**
     * 二口价
     */
    private String two_price;

    /**
     * Returns the nested EditorSharePb as held; it stays null until setRequest is called or a
     * Parcel carrying a non-null request is read.
     */
    public EditorSharePb getRequest() {
        return request;
    }

    public void setRequest(EditorSharePb request) {
        this.request = request;
    }

    private EditorSharePb request;
    /**
     * 状态格式化
     */
    private String status_format;
    /**
     * 隐私描述
     */

    private String type_format;
    /**
     * 投放天数
     */
    private String  put_days;
    /**
     *截至时间
     */
    private String due_time;
    private ArrayList<String> remark;
    private String shared_count;
    private String message_type;
    /**
     * 分享行为
     */
    private  boolean  sale_status;


    /**
     * 楼盘的相关概要
     */
    private String title;

    /**
     * Parceled with HistoryEntity.CREATOR, so HistoryEntity must stay Parcelable for this class to
     * round-trip.
     */
    private ArrayList<HistoryEntity> historyRecord;

    /**
     * Field initializers apply here, so a new form starts with share_type "1", image_type "1" and
     * is_master false; the Parcel constructor replaces all three with whatever values were
     * written.
     */
    public EditorShareParams() {
    }

    /**
     * Reads every value in exactly the order writeToParcel writes it; a field added, removed or
     * moved on one side and not the other shifts every later read and yields wrong values or a
     * failed unparcel.
     */
    protected EditorShareParams(Parcel in) {
        houses_id = in.readString();
        houses_name = in.readString();
        area = in.createStringArrayList();
        share_money = in.readString();
        share_totalNum = in.readString();
        share_type = in.readString();
        share_content = in.readString();
        share_url = in.readString();
        image_type = in.readString();
        image_id = in.readString();
        image_url = in.readString();
        // Booleans travel as a single byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        is_master = in.readByte() != 0;
        handling_id = in.readString();
        handling_value = in.readString();
        edit = in.readByte() != 0;
        // A null city list written by writeTypedList comes back as null rather than as an empty
        // list.
        city = in.createTypedArrayList(AdvertCityParams.CREATOR);
        message_type = in.readString();
        title = in.readString();
        project_name = in.readString();
        status = in.readString();
        type_format = in.readString();
        status_format = in.readString();
        due_time = in.readString();
        put_days = in.readString();
        share_image_url = in.readString();
        pay_amount = in.readString();
        remark = in.createStringArrayList();
        historyRecord = in.createTypedArrayList(HistoryEntity.CREATOR);
        one_price = in.readString();
        two_price = in.readString();
        sale_status = in.readByte() != 0;
        // The class loader of EditorSharePb lets the Parcel resolve the nested request's CREATOR;
        // a null request written on the other side reads back as null.
        request = in.readParcelable(EditorSharePb.class.getClassLoader());
        advertisement_status = in.readString();
        import_message = in.readString();
        shared_count = in.readString();
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getShared_count() {
        return shared_count;
    }

    public void setShared_count(String shared_count) {
        this.shared_count = shared_count;
    }

    public String getAdvertisement_status() {
        return advertisement_status;
    }

    public void setAdvertisement_status(String advertisement_status) {
        this.advertisement_status = advertisement_status;
    }

    @Bindable
    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
        notifyPropertyChanged(BR.project_name);
    }


    /**
     * sale_status, status, share_type and the other setters without notifyPropertyChanged update
     * only the field, so a bound view keeps showing the old value until the binding re-reads the
     * model.
     */
    public boolean isSale_status() {
        return sale_status;
    }

    public void setSale_status(boolean sale_status) {
        this.sale_status = sale_status;
    }

    @Bindable
    public String getOne_price() {
        return one_price;
    }

    public void setOne_price(String one_price) {
        this.one_price = one_price;
        notifyPropertyChanged(BR.one_price);
    }

    @Bindable
    public String getTwo_price() {
        return two_price;
    }

    public void setTwo_price(String two_price) {
        this.two_price = two_price;
        notifyPropertyChanged(BR.two_price);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public ArrayList<AdvertCityParams> getCity() {
        return city;
    }

    public void setCity(ArrayList<AdvertCityParams> city) {
        this.city = city;
    }

    @Bindable
    public String getPay_amount() {
        return pay_amount;
    }

    public void  setPay_amount(String pay_amount) {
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

    public String getShare_image_url() {
        return share_image_url;
    }

    public void setShare_image_url(String share_image_url) {
        this.share_image_url = share_image_url;
    }

    /**
     * 分享的 url
     */
    private String  share_image_url;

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

    public String getHandling_id() {
        return handling_id;
    }

    public void setHandling_id(String handling_id) {
        this.handling_id = handling_id;
    }

    public String getHandling_value() {
        return handling_value;
    }

    public void setHandling_value(String handling_value) {
        this.handling_value = handling_value;
    }

    /**
     * Static accessor for the same CREATOR instance declared below.
     */
    public static Creator<EditorShareParams> getCREATOR() {
        return CREATOR;
    }


    public boolean isIs_master() {
        return is_master;
    }

    public void setIs_master(boolean is_master) {
        this.is_master = is_master;
    }

    public String getHouses_name() {
        return houses_name;
    }

    public void setHouses_name(String houses_name) {
        this.houses_name = houses_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getHouses_id() {
        return houses_id;
    }

    public void setHouses_id(String houses_id) {
        this.houses_id = houses_id;
    }

    public ArrayList<String> getArea() {
        return area;
    }

    public void setArea(ArrayList<String> area) {
        this.area = area;
    }

    @Bindable
    public String getShare_money() {
        return share_money;
    }

    public void setShare_money(String share_money) {
        this.share_money = share_money;
        notifyPropertyChanged(BR.share_money);
    }

    @Bindable
    public String getShare_totalNum() {
        return share_totalNum;
    }

    public void setShare_totalNum(String share_totalNum) {
        this.share_totalNum = share_totalNum;
        notifyPropertyChanged(BR.share_totalNum);
    }

    public String getShare_type() {
        return share_type;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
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



    /**
     * Android calls this to rebuild instances from a Parcel; createFromParcel delegates to the
     * protected Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<EditorShareParams> CREATOR = new Creator<EditorShareParams>() {
        @Override
        public EditorShareParams createFromParcel(Parcel in) {
            return new EditorShareParams(in);
        }

        @Override
        public EditorShareParams[] newArray(int size) {
            return new EditorShareParams[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(houses_id);
        dest.writeString(houses_name);
        dest.writeStringList(area);
        dest.writeString(share_money);
        dest.writeString(share_totalNum);
        dest.writeString(share_type);
        dest.writeString(share_content);
        dest.writeString(share_url);
        dest.writeString(image_type);
        dest.writeString(image_id);
        dest.writeString(image_url);
        // is_master becomes 1 or 0, matching readByte() != 0 on the reading side.
        dest.writeByte((byte) (is_master ? 1 : 0));
        dest.writeString(handling_id);
        dest.writeString(handling_value);
        dest.writeByte((byte) (edit ? 1 : 0));
        // Each city element is written by its own writeToParcel, which is why the reader needs
        // AdvertCityParams.CREATOR.
        dest.writeTypedList(city);
        dest.writeString(message_type);
        dest.writeString(title);
        dest.writeString(project_name);
        dest.writeString(status);
        dest.writeString(type_format);
        dest.writeString(status_format);
        dest.writeString(due_time);
        dest.writeString(put_days);
        dest.writeString(share_image_url);
        dest.writeString(pay_amount);
        dest.writeStringList(remark);
        dest.writeTypedList(historyRecord);
        dest.writeString(one_price);
        dest.writeString(two_price);
        dest.writeByte((byte) (sale_status ? 1 : 0));
        // flags are passed on so the nested EditorSharePb is written in the same context;
        // writeParcelable records its class name before its fields, which is how readParcelable
        // finds the matching CREATOR.
        dest.writeParcelable(request, flags);
        dest.writeString(advertisement_status);
        dest.writeString(import_message);
        // shared_count is written last, matching the final read in the Parcel constructor; a new
        // field has to be appended at the same position on both sides to keep the order aligned.
        dest.writeString(shared_count);
    }


}
