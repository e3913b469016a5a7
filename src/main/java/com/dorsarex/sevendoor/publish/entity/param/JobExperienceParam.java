/*
 * Holds one job experience entry as a data-binding model that can be passed in a Parcel: an id, a
 * start, an end, a note, a company name and a vitae_id. Start, end, note and company name notify
 * bound views through notifyPropertyChanged; id and vitae_id are set silently. PositionParam
 * writes lists of this type with writeTypedList and reads them back through CREATOR, so this
 * six-string layout is nested inside that parcel.
 */
package com.dorsarex.sevendoor.publish.entity.param;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorsarex.sevendoor.BR;

public class JobExperienceParam extends BaseObservable implements Parcelable{
    private String id;

    private  String job_start;
    private String job_end;
    private String job_note;
    private String company_name;
    private String vitae_id;

    public JobExperienceParam() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVitae_id() {
        return vitae_id;
    }

    public void setVitae_id(String vitae_id) {
        this.vitae_id = vitae_id;
    }


    @Bindable
    public String getJob_start() {
        return job_start;
    }

    public void setJob_start(String job_start) {
        this.job_start = job_start;
        // The BR ids in these setters must equal the generated binding ids of their own
        // properties, or bound views stop refreshing on change.
        notifyPropertyChanged(BR.job_start);
    }

    @Bindable
    public String getJob_end() {
        return job_end;
    }

    public void setJob_end(String job_end) {
        this.job_end = job_end;
        notifyPropertyChanged(BR.job_end);
    }

    @Bindable
    public String getJob_note() {
        return job_note;
    }

    public void setJob_note(String job_note) {
        this.job_note = job_note;
        notifyPropertyChanged(BR.job_note);
    }

    @Bindable
    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
        notifyPropertyChanged(BR.company_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The constructor below reads these six strings back in this same order. Reordering only one
     * side would shift values into neighbouring fields, such as job_start landing in id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(job_start);
        dest.writeString(job_end);
        dest.writeString(job_note);
        dest.writeString(company_name);
        dest.writeString(vitae_id);
    }

    protected JobExperienceParam(Parcel in) {
        id = in.readString();
        job_start = in.readString();
        job_end = in.readString();
        job_note = in.readString();
        company_name = in.readString();
        vitae_id = in.readString();
    }

    /**
     * Besides unmarshalling single instances, this CREATOR is passed to createTypedArrayList when
     * a list of these entries is read from a Parcel.
     */
    public static final Creator<JobExperienceParam> CREATOR = new Creator<JobExperienceParam>() {
        @Override
        public JobExperienceParam createFromParcel(Parcel in) {
            return new JobExperienceParam(in);
        }

        @Override
        public JobExperienceParam[] newArray(int size) {
            return new JobExperienceParam[size];
        }
    };
}
