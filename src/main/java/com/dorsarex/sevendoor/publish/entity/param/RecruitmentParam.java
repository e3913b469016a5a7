/*
 * Holds the fields of a recruitment post, all as strings except one string list. Layouts can
 * observe a subset of them through data binding, and the whole object can pass between Android
 * components through a Parcel. Nine getters are marked @Bindable, and their setters call
 * notifyPropertyChanged, so a bound view refreshes when those change; the other setters only
 * assign. writeToParcel and the protected Parcel constructor walk the same 23 fields in one fixed
 * order, and CREATOR is how the framework rebuilds an instance from that stream.
 */
package com.dorsarex.sevendoor.publish.entity.param;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorsarex.sevendoor.BR;

import java.util.List;

/**
 * BaseObservable keeps the registered property-change callbacks that notifyPropertyChanged fires,
 * so no listener list is needed here.
 */
public class RecruitmentParam  extends BaseObservable implements Parcelable {
    /**
     * Every value, ids and salary bounds included, is held as a String, so nothing is parsed or
     * range-checked in this class. A null stays null through the setters and through the Parcel
     * round trip.
     */
    private String id;
    private String company;
    private String project;
    private String province_id;
    private String city_id;
    private String job_name;
    private String salary_min;
    private String salary_max;
    private String content;
    private String contacts_name;
    private String contacts_mobile;
    private String area_id;
    private String gps_city_id;
    private String subway_line_num_id;
    private String subway_station_id;
    private String subway_city_type;
    private String street_id;
    private String work_experience;
    private String commision;
    private String education;
    /**
     * The only list field. setBenefit_label stores the caller's list itself rather than a copy, so
     * later edits to that list show through this object.
     */
    private List<String> benefit_label;
    private String area;
    private String salary;

    public String getSubway_city_type() {
        return subway_city_type;
    }

    public void setSubway_city_type(String subway_city_type) {
        this.subway_city_type = subway_city_type;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getGps_city_id() {
        return gps_city_id;
    }

    public void setGps_city_id(String gps_city_id) {
        this.gps_city_id = gps_city_id;
    }

    public String getSubway_line_num_id() {
        return subway_line_num_id;
    }

    public void setSubway_line_num_id(String subway_line_num_id) {
        this.subway_line_num_id = subway_line_num_id;
    }

    public String getSubway_station_id() {
        return subway_station_id;
    }

    public void setSubway_station_id(String subway_station_id) {
        this.subway_station_id = subway_station_id;
    }

    public String getStreet_id() {
        return street_id;
    }

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
    }

    /**
     * A layout expression reads this getter again each time the matching setter fires
     * notifyPropertyChanged with this property's id.
     */
    @Bindable
    public String getWork_experience() {
        return work_experience;
    }

    public void setWork_experience(String work_experience) {
        this.work_experience = work_experience;
        // The BR id is a binding field id. It must equal the id generated for this property, or
        // views bound to it will not update.
        notifyPropertyChanged(BR.work_experience);

    }

    @Bindable
    public String getCommision() {
        return commision;
    }

    public void setCommision(String commision) {
        this.commision = commision;
        notifyPropertyChanged(BR.commision);

    }

    @Bindable
    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
        notifyPropertyChanged(BR.education);

    }

    /**
     * Not observable: setBenefit_label sends no change notification, so replacing the list does
     * not by itself refresh a view bound to it. The same holds for the ids, area and salary
     * setters.
     */
    public List<String> getBenefit_label() {
        return benefit_label;
    }

    public void setBenefit_label(List<String> benefit_label) {
        this.benefit_label = benefit_label;
    }

    @Bindable
    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
        notifyPropertyChanged(BR.company);

    }

    @Bindable
    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
        notifyPropertyChanged(BR.project);

    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    @Bindable
    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
        notifyPropertyChanged(BR.job_name);

    }

    /**
     * salary_min, salary_max and salary are three independent strings. Nothing here keeps min at
     * or below max, or derives salary from the other two.
     */
    public String getSalary_min() {
        return salary_min;
    }

    public void setSalary_min(String salary_min) {
        this.salary_min = salary_min;
    }

    public String getSalary_max() {
        return salary_max;
    }

    public void setSalary_max(String salary_max) {
        this.salary_max = salary_max;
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
    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
        notifyPropertyChanged(BR.contacts_name);

    }

    @Bindable
    public String getContacts_mobile() {

        return contacts_mobile;
    }

    public void setContacts_mobile(String contacts_mobile) {
        this.contacts_mobile = contacts_mobile;
        notifyPropertyChanged(BR.contacts_mobile);

    }

    /**
     * Leaves every field null, including benefit_label. A post is then filled through the setters,
     * while the protected Parcel constructor restores a parceled one.
     */
    public RecruitmentParam() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.company);
        dest.writeString(this.project);
        dest.writeString(this.province_id);
        dest.writeString(this.city_id);
        dest.writeString(this.job_name);
        dest.writeString(this.salary_min);
        dest.writeString(this.salary_max);
        dest.writeString(this.content);
        dest.writeString(this.contacts_name);
        dest.writeString(this.contacts_mobile);
        dest.writeString(this.area_id);
        dest.writeString(this.gps_city_id);
        dest.writeString(this.subway_line_num_id);
        dest.writeString(this.subway_station_id);
        dest.writeString(this.subway_city_type);
        dest.writeString(this.street_id);
        dest.writeString(this.work_experience);
        dest.writeString(this.commision);
        dest.writeString(this.education);
        // writeStringList writes a length prefix (-1 for a null list) and then each string.
        // createStringArrayList at the same position reads it back, returning null for -1.
        dest.writeStringList(this.benefit_label);
        dest.writeString(this.area);
        dest.writeString(this.salary);
    }

    /**
     * Mirrors writeToParcel step for step; any field added to the class needs a read here at the
     * same position as its write.
     */
    protected RecruitmentParam(Parcel in) {
        this.id = in.readString();
        this.company = in.readString();
        this.project = in.readString();
        this.province_id = in.readString();
        this.city_id = in.readString();
        this.job_name = in.readString();
        this.salary_min = in.readString();
        this.salary_max = in.readString();
        this.content = in.readString();
        this.contacts_name = in.readString();
        this.contacts_mobile = in.readString();
        this.area_id = in.readString();
        this.gps_city_id = in.readString();
        this.subway_line_num_id = in.readString();
        this.subway_station_id = in.readString();
        this.subway_city_type = in.readString();
        this.street_id = in.readString();
        this.work_experience = in.readString();
        this.commision = in.readString();
        this.education = in.readString();
        this.benefit_label = in.createStringArrayList();
        this.area = in.readString();
        this.salary = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR. createFromParcel delegates to the
     * protected constructor. newArray returns an array of nulls of the requested size, which
     * Parcel uses when reading arrays of this type.
     */
    public static final Parcelable.Creator<RecruitmentParam> CREATOR = new Parcelable.Creator<RecruitmentParam>() {
        @Override
        public RecruitmentParam createFromParcel(Parcel source) {
            return new RecruitmentParam(source);
        }

        @Override
        public RecruitmentParam[] newArray(int size) {
            return new RecruitmentParam[size];
        }
    };
}
