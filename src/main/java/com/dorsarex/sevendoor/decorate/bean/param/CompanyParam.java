/*
 * Assembles the details of a company joining the platform, so that they can be bound to views,
 * passed between Android components and serialized. As a BaseObservable, it marks five getters
 * @Bindable (address, company name, contact name, contact phone, arrive amount), and their setters
 * call notifyPropertyChanged so bound views reread them; the other setters only assign and notify
 * nothing. As a Parcelable, writeToParcel and the Parcel constructor must handle the same fields
 * in the same order with matching read and write calls, and CREATOR rebuilds instances from a
 * Parcel. Several fields are declared after the methods that use them, which Java allows for
 * instance fields.
 */
package com.dorsarex.sevendoor.decorate.bean.param;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorsarex.sevendoor.BR;
import com.dorsarex.sevendoor.decorate.bean.CertificateEntity;

import java.util.List;

/**
 * Description : 组装公司入驻信息class
 */

public class CompanyParam extends BaseObservable implements Parcelable, java.io.Serializable {

    //公司id
    private String id;
    //公司类型  主材 设备
    private String type;
    //公司名称
    private String company_name;
    //联系人
    private String contact_name;
    //联系电话
    private String contact_phone;
    //省id
    private String province_id;
    //市id
    private String city_id;
    /**
     * Id paired with area_name; in the parcel it sits between city_id and commission, not next to
     * area_name.
     */
    private String area_id;

    @Bindable
    public String getAddress() {
        return address;
    }

    // 公司详细地址
    private String address;
    // 公司相关证件图片 证件名字，证件url
    private List<CertificateEntity> certificate;
    // 公司logo
    private String logo_id;
    // 省 名字
    private String province_name;
    // 市 名字
    private String city_name;
    // 区 名字
    private String area_name;
    // 公司简介
    private String introduce;
    // 公司logo图片地址
    private String logo;
    /**
     * Both audit and show states are strings rather than booleans, and they are parcelled with
     * writeString and readString.
     */
    private String is_audit;
    private String is_show;
    /**
     * Written with writeStringList and read with createStringArrayList, so after unparceling this
     * holds an ArrayList, or null if the list written was null.
     */
    private List<String> office_env;
    /**
     * Written after the three int counters, as the second-to-last parcel entry, and read back at
     * the same position.
     */
    private String commission_rule;

    public String getCommission_rule() {
        return commission_rule;
    }

    public void setCommission_rule(String commission_rule) {
        this.commission_rule = commission_rule;
    }

    public String getIs_audit() {
        return is_audit;
    }

    public void setIs_audit(String is_audit) {
        this.is_audit = is_audit;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getFinish_commission() {
        return finish_commission;
    }

    public void setFinish_commission(int finish_commission) {
        this.finish_commission = finish_commission;
    }

    public int getRecommend_count() {
        return recommend_count;
    }

    public void setRecommend_count(int recommend_count) {
        this.recommend_count = recommend_count;
    }

    public int getVisit_money() {
        return visit_money;
    }

    public void setVisit_money(int visit_money) {
        this.visit_money = visit_money;
    }

    public List<String> getOffice_env() {
        return office_env;
    }

    public void setOffice_env(List<String> office_env) {
        this.office_env = office_env;
    }

    // 完成佣金【这个就是我们累计赚了多少钱】
    private int finish_commission;
    // 签约业主数
    private int recommend_count;
    //累计带客户数
    private int visit_money;

    /**
     * Public no-argument constructor for building a param field by field through setters; every
     * String and List starts null and every int starts 0.
     */
    public CompanyParam() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The value is assigned before notifyPropertyChanged runs, so any listener that reads
     * getAddress during the notification sees the new address.
     */
    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    public List<CertificateEntity> getCertificate() {
        return certificate;
    }

    public void setCertificate(List<CertificateEntity> certificate) {
        this.certificate = certificate;
    }

    public String getLogo_id() {
        return logo_id;
    }

    public void setLogo_id(String logo_id) {
        this.logo_id = logo_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    /**
     * Bindable, with BR.company_name raised by the setter below.
     */
    @Bindable
    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
        notifyPropertyChanged(BR.company_name);
    }

    @Bindable
    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {

        this.contact_name = contact_name;
        notifyPropertyChanged(20);
    }

    /**
     * Bindable, with BR.contact_phone raised by its setter.
     */
    @Bindable
    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
        notifyPropertyChanged(BR.contact_phone);
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommission_type() {
        return commission_type;
    }

    public void setCommission_type(String commission_type) {
        this.commission_type = commission_type;
    }

    /**
     * Bindable, with BR.arrive_amount raised by setArrive_amount after the field is assigned.
     */
    @Bindable
    public String getArrive_amount() {
        return arrive_amount;
    }

    public void setArrive_amount(String arrive_amount) {
        this.arrive_amount = arrive_amount;
        notifyPropertyChanged(BR.arrive_amount);
    }

    /**
     * Brokers assigned to the company, also used to hold broker data sent back by the server; each
     * element is parcelled through CounselorInfoParam.
     */
    public List<CounselorInfoParam> getAdviser() {
        return adviser;
    }

    public void setAdviser(List<CounselorInfoParam> adviser) {
        this.adviser = adviser;
    }

    //佣金额度
    private String commission;
    //佣金方式
    private String commission_type;
    //到账金额
    private String arrive_amount;
    //分配推荐人数组 以及后台返回回来的推荐人信息
    private List<CounselorInfoParam> adviser;


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that follows neither the declaration order nor the getter
     * order, for example adviser before address. The Parcel constructor reads them in exactly this
     * sequence, so adding, removing or reordering a write without the matching read shifts every
     * later field and corrupts the object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.company_name);
        dest.writeString(this.contact_name);
        dest.writeString(this.contact_phone);
        dest.writeString(this.province_id);
        dest.writeString(this.city_id);
        dest.writeString(this.area_id);
        dest.writeString(this.commission);
        dest.writeString(this.commission_type);
        dest.writeString(this.arrive_amount);
        // writeTypedList writes the element count, then writes each CounselorInfoParam through its
        // own writeToParcel; a null list is written as -1 and comes back as null.
        dest.writeTypedList(this.adviser);
        dest.writeString(this.address);
        // Certificates are written the same way and rebuilt with CertificateEntity.CREATOR.
        dest.writeTypedList(this.certificate);
        dest.writeString(this.logo_id);
        dest.writeString(this.introduce);
        dest.writeString(this.is_audit);
        dest.writeString(this.is_show);
        dest.writeString(this.province_name);
        dest.writeString(this.city_name);
        dest.writeString(this.area_name);
        dest.writeString(this.logo);
        // The three counters go out as ints and must be read back with readInt in the same order.
        dest.writeInt(this.finish_commission);
        dest.writeInt(this.recommend_count);
        dest.writeInt(this.visit_money);
        dest.writeString(this.commission_rule);
        dest.writeStringList(this.office_env);
    }

    /**
     * Mirrors writeToParcel line for line; each readString, readInt or list read must match the
     * write at the same position, or later fields take wrong values or the read fails.
     */
    protected CompanyParam(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.company_name = in.readString();
        this.contact_name = in.readString();
        this.contact_phone = in.readString();
        this.province_id = in.readString();
        this.city_id = in.readString();
        this.area_id = in.readString();
        this.commission = in.readString();
        this.commission_type = in.readString();
        this.arrive_amount = in.readString();
        // Rebuilds the broker list through CounselorInfoParam.CREATOR; a count of -1 from a null
        // list yields null here.
        this.adviser = in.createTypedArrayList(CounselorInfoParam.CREATOR);
        this.address = in.readString();
        this.certificate = in.createTypedArrayList(CertificateEntity.CREATOR);
        this.logo_id = in.readString();
        this.introduce = in.readString();
        this.is_audit = in.readString();
        this.is_show = in.readString();
        this.province_name = in.readString();
        this.city_name = in.readString();
        this.area_name = in.readString();
        this.logo = in.readString();
        this.finish_commission = in.readInt();
        this.recommend_count = in.readInt();
        this.visit_money = in.readInt();
        this.commission_rule = in.readString();
        this.office_env = in.createStringArrayList();
    }

    /**
     * Android finds this public static field by name to recreate CompanyParam objects from a
     * Parcel, for example when one is passed in an Intent or Bundle; newArray supplies typed
     * arrays of the requested size.
     */
    public static final Creator<CompanyParam> CREATOR = new Creator<CompanyParam>() {
        @Override
        public CompanyParam createFromParcel(Parcel source) {
            return new CompanyParam(source);
        }

        @Override
        public CompanyParam[] newArray(int size) {
            return new CompanyParam[size];
        }
    };
}
