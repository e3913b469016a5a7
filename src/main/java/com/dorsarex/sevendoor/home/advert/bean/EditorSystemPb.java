/*
 * Flat Parcelable holder of eight form fields (areas, object id, id type, object type, image id,
 * title, content and image type), carried as the request inside EditorSystemParams. It extends
 * BaseObservable, but none of its setters sends a change notice, so bound views do not refresh
 * from them. The Parcel constructor and writeToParcel must keep the same field order, and
 * obj_idtype is the only int among them.
 */
package com.dorsarex.sevendoor.home.advert.bean;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EditorSystemPb extends BaseObservable implements Parcelable {

    private ArrayList<AdvertCityParams> area ;
    private String obj_id ;
    /**
     * Starts at 0 here, unlike EditorSystemParams, whose obj_idtype starts at 1.
     */
    private int obj_idtype ;
    private String obj_type ;
    private String image_id ;

    private String title ;
    private String content ;
    private String image_type ;

    public void setArea(ArrayList<AdvertCityParams> area) {
        this.area = area;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public void setObj_idtype(int obj_idtype) {
        this.obj_idtype = obj_idtype;
    }

    public void setObj_type(String obj_type) {
        this.obj_type = obj_type;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public ArrayList<AdvertCityParams> getArea() {
        return area;
    }

    public String getObj_id() {
        return obj_id;
    }

    public int getObj_idtype() {
        return obj_idtype;
    }

    public String getObj_type() {
        return obj_type;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage_type() {
        return image_type;
    }

    /**
     * Leaves every field null and obj_idtype 0 until the setters are called.
     */
    public EditorSystemPb() {
    }

    /**
     * Reads in write order: area first through AdvertCityParams.CREATOR, then obj_id, then
     * obj_idtype as an int, then the remaining strings.
     */
    protected EditorSystemPb(Parcel in) {
        area = in.createTypedArrayList(AdvertCityParams.CREATOR);
        obj_id = in.readString();
        obj_idtype = in.readInt();
        obj_type = in.readString();
        image_id = in.readString();
        title = in.readString();
        content = in.readString();
        image_type = in.readString();
    }

    public static final Creator<EditorSystemPb> CREATOR = new Creator<EditorSystemPb>() {
        @Override
        public EditorSystemPb createFromParcel(Parcel in) {
            return new EditorSystemPb(in);
        }

        @Override
        public EditorSystemPb[] newArray(int size) {
            return new EditorSystemPb[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor; writeInt for obj_idtype pairs with readInt there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(area);
        dest.writeString(obj_id);
        dest.writeInt(obj_idtype);
        dest.writeString(obj_type);
        dest.writeString(image_id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(image_type);
    }
}
