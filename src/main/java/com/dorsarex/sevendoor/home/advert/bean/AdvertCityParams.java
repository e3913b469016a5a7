/*
 * Holds one city or area choice for an advert, both as a data-binding source and as a Parcelable
 * passed between components. The setters for price, city_name and people notify bound views; the
 * setters for the other fields only store the value. Only area, people and area_id carry @Expose,
 * so a Gson instance set to honour that annotation sends just those three fields. The fields
 * travel through a Parcel in a fixed order that writeToParcel and the Parcel constructor must
 * share.
 */
package com.dorsarex.sevendoor.home.advert.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import com.dorsarex.sevendoor.BR;

public class AdvertCityParams extends BaseObservable implements Parcelable {
    @Expose
    private String area;
    @Expose
    //这个是代表人群的默认值
    private String people = "0";
    private String city_name;
    private String price;
    private String sumpeople;
    @Expose
    private String area_id;

    public AdvertCityParams() {
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSumpeople() {
        return sumpeople;
    }

    public void setSumpeople(String sumpeople) {
        this.sumpeople = sumpeople;
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        // Setters without it, such as setArea, do not refresh bound views.
        notifyPropertyChanged(BR.price);
    }

    @Bindable
    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
        notifyPropertyChanged(BR.city_name);
    }

    @Bindable
    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
        notifyPropertyChanged(BR.people);
    }

    /**
     * The read order must match writeToParcel field for field. Swapping two lines on one side only
     * would silently swap those values, for example city_name and people.
     */
    protected AdvertCityParams(Parcel in) {
        area = in.readString();
        city_name = in.readString();
        people = in.readString();
        price = in.readString();
        sumpeople = in.readString();
        area_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(area);
        dest.writeString(city_name);
        dest.writeString(people);
        dest.writeString(price);
        dest.writeString(sumpeople);
        dest.writeString(area_id);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Parcel uses this to rebuild instances. EditorBannerParams and EditorHotParams also pass it
     * to createTypedArrayList to restore their city lists.
     */
    public static final Creator<AdvertCityParams> CREATOR = new Creator<AdvertCityParams>() {
        @Override
        public AdvertCityParams createFromParcel(Parcel in) {
            return new AdvertCityParams(in);
        }

        @Override
        public AdvertCityParams[] newArray(int size) {
            return new AdvertCityParams[size];
        }
    };
}
