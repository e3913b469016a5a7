/*
 * Holds a house id, type, area, image id, image URL and a list of Bitmaps as one data-binding
 * model that can also be flattened into a Parcel. Only type and area are observable: their getters
 * carry @Bindable and their setters call notifyPropertyChanged, while every other setter just
 * stores the value. writeToParcel and the Parcel constructor walk the six fields in one fixed
 * order, and CREATOR rebuilds an instance from that stream.
 */
package com.dorsarex.sevendoor.publish.entity.param;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorsarex.sevendoor.BR;

import java.util.List;

public class DoorModeParam extends BaseObservable implements Parcelable {
    private String house_id;

    private String type;
    private String area;
    private String image_id;
    private String imageUrl;

    /**
     * Each Bitmap is written and rebuilt through Bitmap's own Parcelable support, so the images
     * cross a Parcel together with the text fields.
     */
    private List<Bitmap> bms;

    public DoorModeParam() {
    }

    protected DoorModeParam(Parcel in) {
        house_id = in.readString();
        type = in.readString();
        area = in.readString();
        image_id = in.readString();
        imageUrl = in.readString();
        // Read last because writeTypedList wrote it last; createTypedArrayList reads the element
        // count and rebuilds each Bitmap with Bitmap.CREATOR, and gives back null when a null list
        // was written.
        bms = in.createTypedArrayList(Bitmap.CREATOR);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<Bitmap> getBms() {
        return bms;
    }

    public void setBms(List<Bitmap> bms) {
        this.bms = bms;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        // This BR id must equal the data-binding id generated for this property, or views bound
        // to type stop refreshing.
        notifyPropertyChanged(BR.type);

    }

    @Bindable
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(BR.area);

    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(house_id);
        dest.writeString(type);
        dest.writeString(area);
        dest.writeString(image_id);
        dest.writeString(imageUrl);
        dest.writeTypedList(bms);
    }
    public static final Parcelable.Creator<DoorModeParam> CREATOR = new Parcelable.Creator<DoorModeParam>() {
        @Override
        public DoorModeParam createFromParcel(Parcel in) {
            return new DoorModeParam(in);
        }

        @Override
        public DoorModeParam[] newArray(int size) {
            return new DoorModeParam[size];
        }
    };
}
