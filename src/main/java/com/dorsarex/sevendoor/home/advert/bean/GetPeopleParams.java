/*
 * Holds string form and record values, two boolean flags and two lists in a mutable object that
 * can move between Android components as a Parcel and be serialized with Gson. Only price,
 * houses_id, category, name, phone, count, remark_message and counselor_id carry @Expose. A Gson
 * instance set to require that annotation therefore writes those eight and skips the rest.
 * writeToParcel and the Parcel constructor walk all twenty-seven fields in the same fixed order.
 * The history list is parceled through HistoryEntity's own writer and CREATOR.
 */
package com.dorsarex.sevendoor.home.advert.bean;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class GetPeopleParams extends BaseObservable implements Parcelable {
    @Expose
    private String price;
    @Expose
    private String houses_id;
    /**
     * Starts as "1" only for objects made with the no-arg constructor. The Parcel constructor
     * replaces it with whatever was parceled, null included.
     */
    @Expose
    private String category = "1";
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String count;
    @Expose
    private String remark_message;
    @Expose
    private String counselor_id;
    private String due_time;

    public String getDue_time() {
        return due_time;
    }

    public void setDue_time(String due_time) {
        this.due_time = due_time;
    }

    /**
     * Parceled as a single byte: 1 for true, 0 for false.
     */
    private boolean isPeople = false;
    private String oneprice;
    private String type_format;
    private String status_format;
    private String title;
    private String import_message;
    private String source_format;
    private String source_type;
    private String contact_name;
    private String contact_mobile;
    private String order_statistic;
    private String pay_amount;
    /**
     * A list kept apart from the string remark_message. A null list is parceled as a null marker
     * and comes back as null.
     */
    private ArrayList<String> remark;
    /**
     * Each entry is written by HistoryEntity.writeToParcel and rebuilt through
     * HistoryEntity.CREATOR. Any change to that class's field order therefore changes how this
     * list is read.
     */
    private ArrayList<HistoryEntity> historyRecord;
    private String house_id;
    /**
     * Parceled as one byte in the same way as isPeople.
     */
    private boolean sale_status;
    private String advertisement_status;
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSale_status() {
        return sale_status;
    }

    public void setSale_status(boolean sale_status) {
        this.sale_status = sale_status;
    }

    public String getAdvertisement_status() {
        return advertisement_status;
    }

    public void setAdvertisement_status(String advertisement_status) {
        this.advertisement_status = advertisement_status;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }


    public ArrayList<String> getRemark() {
        return remark;
    }

    public void setRemark(ArrayList<String> remark) {
        this.remark = remark;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getRemark_message() {
        return remark_message;
    }

    public void setRemark_message(String remark_message) {
        this.remark_message = remark_message;
    }

    public String getType_format() {
        return type_format;
    }

    public void setType_format(String type_format) {
        this.type_format = type_format;
    }

    public String getStatus_format() {
        return status_format;
    }

    public void setStatus_format(String status_format) {
        this.status_format = status_format;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImport_message() {
        return import_message;
    }

    public void setImport_message(String import_message) {
        this.import_message = import_message;
    }

    public String getSource_format() {
        return source_format;
    }

    public void setSource_format(String source_format) {
        this.source_format = source_format;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getOrder_statistic() {
        return order_statistic;
    }

    public void setOrder_statistic(String order_statistic) {
        this.order_statistic = order_statistic;
    }

    public ArrayList<HistoryEntity> getHistoryRecord() {
        return historyRecord;
    }

    public void setHistoryRecord(ArrayList<HistoryEntity> historyRecord) {
        this.historyRecord = historyRecord;
    }

    public String getOneprice() {
        return oneprice;
    }

    public void setOneprice(String oneprice) {
        this.oneprice = oneprice;
    }




    /**
     * Leaves every field null or false, except category, which keeps its "1" initializer.
     */
    public GetPeopleParams() {
    }

    public boolean isPeople() {
        return isPeople;
    }

    public void setPeople(boolean people) {
        isPeople = people;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHouses_id() {
        return houses_id;
    }

    public void setHouses_id(String houses_id) {
        this.houses_id = houses_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(String counselor_id) {
        this.counselor_id = counselor_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
        dest.writeString(this.houses_id);
        dest.writeString(this.category);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.count);
        dest.writeString(this.remark_message);
        dest.writeString(this.counselor_id);
        dest.writeByte(this.isPeople ? (byte) 1 : (byte) 0);
        dest.writeString(this.oneprice);
        dest.writeString(this.type_format);
        dest.writeString(this.status_format);
        dest.writeString(this.title);
        dest.writeString(this.import_message);
        dest.writeString(this.source_format);
        dest.writeString(this.source_type);
        dest.writeString(this.contact_name);
        dest.writeString(this.contact_mobile);
        dest.writeString(this.order_statistic);
        dest.writeString(this.pay_amount);
        // writeStringList records the size, or -1 for a null list, before the items.
        // createStringArrayList reads that size to rebuild the list or return null.
        dest.writeStringList(this.remark);
        // Written with HistoryEntity's writer, so the history bytes sit in the middle of this
        // parcel. If that class's write and read disagree, house_id and every field after it are
        // misread.
        dest.writeTypedList(this.historyRecord);
        dest.writeString(this.house_id);
        dest.writeByte(this.sale_status ? (byte) 1 : (byte) 0);
        dest.writeString(this.advertisement_status);
        dest.writeString(this.status);
        dest.writeString(this.due_time);
    }

    /**
     * Mirror of writeToParcel. It must consume values in exactly the same order, using the read
     * call that matches each write type.
     */
    protected GetPeopleParams(Parcel in) {
        this.price = in.readString();
        this.houses_id = in.readString();
        this.category = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.count = in.readString();
        this.remark_message = in.readString();
        this.counselor_id = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true comes back true and the 0 for
        // false comes back false.
        this.isPeople = in.readByte() != 0;
        this.oneprice = in.readString();
        this.type_format = in.readString();
        this.status_format = in.readString();
        this.title = in.readString();
        this.import_message = in.readString();
        this.source_format = in.readString();
        this.source_type = in.readString();
        this.contact_name = in.readString();
        this.contact_mobile = in.readString();
        this.order_statistic = in.readString();
        this.pay_amount = in.readString();
        this.remark = in.createStringArrayList();
        // Passes HistoryEntity.CREATOR so each element is rebuilt through HistoryEntity's Parcel
        // constructor.
        this.historyRecord = in.createTypedArrayList(HistoryEntity.CREATOR);
        this.house_id = in.readString();
        this.sale_status = in.readByte() != 0;
        this.advertisement_status = in.readString();
        this.status = in.readString();
        this.due_time = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, such as an
     * Intent extra or Bundle value. newArray supplies correctly typed arrays when an array of
     * these is read.
     */
    public static final Creator<GetPeopleParams> CREATOR = new Creator<GetPeopleParams>() {
        @Override
        public GetPeopleParams createFromParcel(Parcel source) {
            return new GetPeopleParams(source);
        }

        @Override
        public GetPeopleParams[] newArray(int size) {
            return new GetPeopleParams[size];
        }
    };
}
