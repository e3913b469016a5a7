/*
 * Holds a profile record as a data-binding model that can be passed in a Parcel and printed as
 * JSON. The record covers name, sex, education, birthday, school, strengths, work experience,
 * wanted job, salary range, mobile, location and subway ids, display fields, and lists of
 * JobExperienceParam. Nine getters carry @Bindable and their setters call notifyPropertyChanged;
 * the other setters only store the value. writeToParcel and the Parcel constructor share one order
 * of 29 values, with each JobExperienceParam's own layout nested inside, and toString serializes
 * the object with Gson.
 */
package com.dorsarex.sevendoor.publish.entity.param;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorsarex.sevendoor.BR;
import com.google.gson.Gson;

import java.util.List;

public class PositionParam extends BaseObservable implements Parcelable {

    private String id;

    private String gang_time;
    private String gang_time_format;
    private String image;
    private String format_salary;
    private String area;
    private String area_id;

    private String name;
    private String sex;
    private String educational;
    private String province_id;
    private String city_id;
    private String job;
    private String salary_min;
    private String salary_max;
    private String content;
    private String mobile;
    /**
     * A primitive int rather than a String, so it is 0 until set and is parcelled with writeInt
     * and readInt instead of the string calls.
     */
    private int image_id;
    private String vitae_name;
    /**
     * 个人优势
     */
    private String advantage;
    /**
     * 学校
     */
    private String school;

    private String birthday;

    private String gps_city_id;
    //地铁线路
    private String subway_line_num_id;
    //地铁站点
    private String subway_station_id;
    private String street_id;
    //工作经验
    private String work_experience;
    private String is_show;

    /**
     * Parcelled with writeTypedList, so each element is flattened by
     * JobExperienceParam.writeToParcel and rebuilt with its CREATOR.
     */
    private List<JobExperienceParam> job_experiences_list;


    public PositionParam() {
    }


    /**
     * Returns experiences_list, a field declared further down and kept apart from
     * job_experiences_list; setting either list leaves the other as it was.
     */
    public List<JobExperienceParam> getExperiences_list() {
        return experiences_list;
    }

    public void setExperiences_list(List<JobExperienceParam> experiences_list) {
        this.experiences_list = experiences_list;
    }



    /**
     * Holds its own reference, independent of job_experiences_list, and Gson in toString includes
     * it whenever it is not null.
     */
    private List<JobExperienceParam>  experiences_list;

    public String getGang_time_format() {
        return gang_time_format;
    }

    public void setGang_time_format(String gang_time_format) {
        this.gang_time_format = gang_time_format;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFormat_salary() {
        return format_salary;
    }

    public void setFormat_salary(String format_salary) {
        this.format_salary = format_salary;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getWork_experience() {
        return work_experience;
    }

    public void setWork_experience(String work_experience) {
        this.work_experience = work_experience;
    }



    public String getStreet_id() {
        return street_id;
    }

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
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

    public String getGang_time() {
        return gang_time;
    }

    public void setGang_time(String gang_time) {
        this.gang_time = gang_time;
    }

    /**
     * The annotation makes data binding generate BR.birthday and read this getter when the setter
     * below fires.
     */
    @Bindable
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        // The BR ids in this class's setters must equal the generated binding ids of their own
        // properties, or bound views stop refreshing.
        notifyPropertyChanged(BR.birthday);
    }

    public List<JobExperienceParam> getJob_experiences_list() {
        return job_experiences_list;
    }

    public void setJob_experiences_list(List<JobExperienceParam> job_experiences_list) {
        this.job_experiences_list = job_experiences_list;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    @Bindable
    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
        notifyPropertyChanged(BR.advantage);
    }

    @Bindable
    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
        notifyPropertyChanged(BR.school);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Bindable
    public String getEducational() {
        return educational;
    }

    public void setEducational(String educational) {
        this.educational = educational;
        notifyPropertyChanged(BR.educational);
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
    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
        notifyPropertyChanged(BR.job);
    }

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
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    @Bindable
    public String getVitae_name() {
        return vitae_name;
    }

    public void setVitae_name(String vitae_name) {
        this.vitae_name = vitae_name;
        notifyPropertyChanged(BR.vitae_name);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The constructor below must read each value back with the matching call at the same position.
     * image_id is the only writeInt in the sequence, so moving it or writing it as a string would
     * make everything after it be read from the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(educational);
        dest.writeString(province_id);
        dest.writeString(city_id);
        dest.writeString(job);
        dest.writeString(salary_min);
        dest.writeString(salary_max);
        dest.writeString(content);
        dest.writeString(mobile);
        dest.writeInt(image_id);
        dest.writeString(vitae_name);
        dest.writeString(advantage);
        dest.writeString(school);
        dest.writeString(area_id);
        dest.writeString(birthday);
        dest.writeString(gang_time);
        // writeTypedList writes the count and then, for each entry, a non-null marker and its six
        // strings, so a list of two entries adds a count of 2 followed by two such blocks at this
        // point.
        dest.writeTypedList(job_experiences_list);
        dest.writeString(gps_city_id);
        dest.writeString(subway_line_num_id);
        dest.writeString(subway_station_id);
        dest.writeString(street_id);
        dest.writeString(work_experience);
        dest.writeString(is_show);
        dest.writeString(area);
        dest.writeString(gang_time_format);
        dest.writeString(format_salary);
        dest.writeString(image);
    }

    /**
     * Assigns fields directly, so none of the notifyPropertyChanged calls in the setters run while
     * an instance is rebuilt from a Parcel.
     */
    protected PositionParam(Parcel in) {
        id = in.readString();
        name = in.readString();
        sex = in.readString();
        educational = in.readString();
        province_id = in.readString();
        city_id = in.readString();
        job = in.readString();
        salary_min = in.readString();
        salary_max = in.readString();
        content = in.readString();
        mobile = in.readString();
        image_id = in.readInt();
        vitae_name = in.readString();
        advantage = in.readString();
        school = in.readString();
        area_id = in.readString();
        birthday = in.readString();
        gang_time = in.readString();
        // createTypedArrayList reads the count and rebuilds each entry with
        // JobExperienceParam.CREATOR; a list written as null comes back as null.
        job_experiences_list = in.createTypedArrayList(JobExperienceParam.CREATOR);
        gps_city_id = in.readString();
        subway_line_num_id = in.readString();
        subway_station_id = in.readString();
        street_id = in.readString();
        work_experience = in.readString();
        is_show = in.readString();
        area = in.readString();
        gang_time_format = in.readString();
        format_salary = in.readString();
        image = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR when unmarshalling, so it must keep that
     * name; newArray only allocates an array of nulls.
     */
    public static final Creator<PositionParam> CREATOR = new Creator<PositionParam>() {
        @Override
        public PositionParam createFromParcel(Parcel in) {
            return new PositionParam(in);
        }

        @Override
        public PositionParam[] newArray(int size) {
            return new PositionParam[size];
        }
    };



    /**
     * Creates a new Gson on each call and serializes this object's fields by reflection, so the
     * output follows the fields rather than the getters. Gson drops null fields by default, so a
     * record with only id "5" set prints as JSON holding id and image_id 0, since image_id is an
     * int and is never null.
     */
    @Override
    public String toString() {

        return new Gson().toJson(this);
    }
}
