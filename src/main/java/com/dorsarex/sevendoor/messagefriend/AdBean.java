/*
 * Data holder for an ad: id, type, link, image url and project id, made Parcelable so it can be
 * put in an Intent. writeToParcel and the Parcel constructor move the five fields in the same
 * order, and CREATOR lets Android rebuild the object on the receiving side.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The splash ad of a city (GET_AD_IMAGE). type "1" opens link in AdActivity, "2" shows the image,
 * "3" opens the project project_id. Passed to AdActivity under "ad_bean".
 */
public class AdBean implements Parcelable {

    private int id;
    private String type;
    private String link;
    private String advert_image;
    private String project_id;

    public AdBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: int id, then type, link, advert_image
     * and project_id. Swapping two reads would put one string into the wrong field.
     */
    protected AdBean(Parcel in) {
        id = in.readInt();
        type = in.readString();
        link = in.readString();
        advert_image = in.readString();
        project_id = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAdvert_image() {
        return advert_image;
    }

    public void setAdvert_image(String advert_image) {
        this.advert_image = advert_image;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    /**
     * Android looks up this static CREATOR by name when it unparcels an AdBean; newArray only
     * allocates an empty array.
     */
    public static final Creator<AdBean> CREATOR = new Creator<AdBean>() {
        @Override
        public AdBean createFromParcel(Parcel in) {
            return new AdBean(in);
        }

        @Override
        public AdBean[] newArray(int size) {
            return new AdBean[size];
        }
    };

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(link);
        dest.writeString(advert_image);
        dest.writeString(project_id);
    }
}
