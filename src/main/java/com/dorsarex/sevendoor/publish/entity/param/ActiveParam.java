/*
 * Carries every field of one event as strings, two lists, three ints and a boolean, each with a
 * getter and setter and no validation. writeToParcel and the Parcel constructor move the fields in
 * one fixed order, and CREATOR feeds a Parcel to that constructor when the object is read back
 * from an Intent or Bundle. Both methods must therefore change together whenever a field is added,
 * removed or reordered. Getters marked @Bindable get generated binding ids, but no setter raises a
 * change notice, so a bound view shows a new value only when its binding is evaluated again.
 */
package com.dorsarex.sevendoor.publish.entity.param;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An event as the publish form edits it and as its detail page reads it: Parcelable (the detail
 * page hands it to the form for editing) and observable for the form's bound fields.
 */
public class ActiveParam extends BaseObservable implements Parcelable {
    /**
     * Stays null until set, and the parcel methods carry a null id across unchanged.
     */
    private String id;
    private String name;
    private String time;
    private String stop_at;
    private String company;
    private String address;
    private String address_only;
    private String content;
    private String contact_name;
    private String contact_mobile;
    private String pro;
    private String city;
    private String area;
    private String pro_id;
    private String city_id;
    private String area_id;
    /**
     * May be null; writeToParcel records whether it is, so a null list comes back null rather than
     * empty after a round trip.
     */
    private List<Integer> images_id;
    /**
     * Also nullable, but Parcel's string-list methods mark null themselves, so this list needs no
     * separate flag.
     */
    private List<String> image_url_arr;
    private String image;
    private String video_id;
    private String broker_id;
    private String broker_name;
    private String broker_mobile;
    private String favicon;
    private String stage_name;
    private String level;
    private String review_status;
    /**
     * Both counts are strings here while join_count is an int, so each is written and read with
     * the matching Parcel call; changing a type means changing both parcel methods.
     */
    private String like_count;
    private String comment_count;
    private int join_count;
    private int is_like;
    private int is_favorite;
    private boolean is_join;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * setName and the other setters never call notifyPropertyChanged, so setting a value from code
     * does not redraw a field already bound to it.
     */
    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Bindable
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Bindable
    public String getStop_at() {
        return stop_at;
    }

    public void setStop_at(String stop_at) {
        this.stop_at = stop_at;
    }

    @Bindable
    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_only() {
        return address_only;
    }

    public void setAddress_only(String address_only) {
        this.address_only = address_only;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Bindable
    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    @Bindable
    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public List<Integer> getImages_id() {
        return images_id;
    }

    public void setImages_id(List<Integer> images_id) {
        this.images_id = images_id;
    }

    public List<String> getImage_url_arr() {
        return image_url_arr;
    }

    public void setImage_url_arr(List<String> image_url_arr) {
        this.image_url_arr = image_url_arr;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(String broker_id) {
        this.broker_id = broker_id;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getBroker_mobile() {
        return broker_mobile;
    }

    public void setBroker_mobile(String broker_mobile) {
        this.broker_mobile = broker_mobile;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getReview_status() {
        return review_status;
    }

    public void setReview_status(String review_status) {
        this.review_status = review_status;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public int getJoin_count() {
        return join_count;
    }

    public void setJoin_count(int join_count) {
        this.join_count = join_count;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public boolean isIs_join() {
        return is_join;
    }

    public void setIs_join(boolean is_join) {
        this.is_join = is_join;
    }

    /**
     * Leaves every string and list null, the ints 0 and is_join false; a caller fills the fields
     * through the setters.
     */
    public ActiveParam() {
    }

    /**
     * Returns 0 because the parcel holds only strings, ints, a byte and lists, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, and ActiveParam(Parcel) reads them back by position
     * alone. Adding, dropping or moving one call here without the same change there shifts every
     * later field into the wrong member.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.time);
        dest.writeString(this.stop_at);
        dest.writeString(this.company);
        dest.writeString(this.address);
        dest.writeString(this.address_only);
        dest.writeString(this.content);
        dest.writeString(this.contact_name);
        dest.writeString(this.contact_mobile);
        dest.writeString(this.pro);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.pro_id);
        dest.writeString(this.city_id);
        dest.writeString(this.area_id);
        // Writes -1 for a null list and 1 otherwise, then writes the list only when it is present.
        // For example, a null list writes just -1 and the reader leaves images_id null; a list [3,
        // 5] writes 1 and then the list, and the reader rebuilds [3, 5].
        dest.writeInt(this.images_id == null ? -1 : 1);
        if (this.images_id != null) {
            dest.writeList(this.images_id);
        }
        dest.writeStringList(this.image_url_arr);
        dest.writeString(this.image);
        dest.writeString(this.video_id);
        dest.writeString(this.broker_id);
        dest.writeString(this.broker_name);
        dest.writeString(this.broker_mobile);
        dest.writeString(this.favicon);
        dest.writeString(this.stage_name);
        dest.writeString(this.level);
        dest.writeString(this.review_status);
        dest.writeString(this.like_count);
        dest.writeString(this.comment_count);
        // join_count, is_like and is_favorite are read back with readInt in this same order;
        // swapping two of them would not fail but would swap their values.
        dest.writeInt(this.join_count);
        dest.writeInt(this.is_like);
        dest.writeInt(this.is_favorite);
        // Stores the flag as one byte, 1 for true and 0 for false; the reader takes any nonzero
        // byte as true.
        dest.writeByte(this.is_join ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an event by reading in exactly writeToParcel's order and is reached through
     * CREATOR; reading in another order gives shifted values.
     */
    protected ActiveParam(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.time = in.readString();
        this.stop_at = in.readString();
        this.company = in.readString();
        this.address = in.readString();
        this.address_only = in.readString();
        this.content = in.readString();
        this.contact_name = in.readString();
        this.contact_mobile = in.readString();
        this.pro = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.pro_id = in.readString();
        this.city_id = in.readString();
        this.area_id = in.readString();
        // Matches the -1/1 marker: only a nonnegative marker creates a list, so images_id stays
        // null when null was written.
        if (in.readInt() >= 0) {
            this.images_id = new ArrayList<Integer>();
            // readList needs a class loader to rebuild the elements, and Integer's loader resolves
            // the boxed values that were written.
            in.readList(this.images_id, Integer.class.getClassLoader());
        }
        this.image_url_arr = in.createStringArrayList();
        this.image = in.readString();
        this.video_id = in.readString();
        this.broker_id = in.readString();
        this.broker_name = in.readString();
        this.broker_mobile = in.readString();
        this.favicon = in.readString();
        this.stage_name = in.readString();
        this.level = in.readString();
        this.review_status = in.readString();
        this.like_count = in.readString();
        this.comment_count = in.readString();
        this.join_count = in.readInt();
        this.is_like = in.readInt();
        this.is_favorite = in.readInt();
        this.is_join = in.readByte() != 0;
    }

    /**
     * Android finds this public static final field named CREATOR by reflection when unparceling,
     * so renaming it or making it non-static breaks reading an ActiveParam from an Intent or
     * Bundle.
     */
    public static final Parcelable.Creator<ActiveParam> CREATOR = new Parcelable.Creator<ActiveParam>() {
        @Override
        public ActiveParam createFromParcel(Parcel source) {
            return new ActiveParam(source);
        }

        @Override
        public ActiveParam[] newArray(int size) {
            // Returns an array of the given size holding nulls, for Parcel code that reads arrays
            // of events.
            return new ActiveParam[size];
        }
    };
}
