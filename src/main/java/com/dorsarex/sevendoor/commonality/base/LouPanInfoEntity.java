/*
 * Holds one building-detail result: String header values code, status and msg, plus a DataEntity
 * payload that extends BuildingParam. DataEntity adds the building's text fields and four nested
 * types: label pairs, house-type rows, video entries and a status with an int code and a name.
 * HouseTypesEntity is the one type that travels through a Parcel and notifies data binding, and it
 * notifies only when its type changes. The constants at the top are not read by any code here.
 * PUTAWAY, CHECK_PASS and CAN_SHARE all equal "1", so an equals test against any of them gives the
 * same result for a given value.
 */
package com.dorsarex.sevendoor.commonality.base;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorsarex.sevendoor.BR;
import com.dorsarex.sevendoor.publish.entity.param.BuildingParam;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization of an instance writes every non-transient field,
 * including data, and each of those values must itself be serializable at that time.
 */
public class LouPanInfoEntity implements Serializable {
    // 上架的楼盘
    public static final String PUTAWAY = "1";

    // 已通过
    public static final String CHECK_PASS = "1";

    // 售罄
    public static final String SOLDOUT = "0";

    // 可以分享
    public static final String CAN_SHARE = "1";

    private String code;
    private String status;
    private String msg;
    /**
     * Null until setData is called; getData returns the stored reference unchanged.
     */
    private DataEntity data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested; instances carry BuildingParam's fields as well as the ones below, and can be
     * passed wherever a BuildingParam is expected.
     */
    public static class DataEntity extends BuildingParam {

        private String price;
        private String detail_address;
        private String margin;
        private String like_count;
        private String comment_count;
        private String info_url;
        private String houses_address;
        /**
         * is_like and is_favorite are primitive ints that read 0 when unset, while like_count and
         * comment_count are Strings that read null.
         */
        private int is_like;
        private int is_favorite;
        private String source;
        private String live_img_url;
        private String project_document;
        private String ew_content;
        /**
         * check_state and is_can_share are Strings. A test such as
         * CHECK_PASS.equals(getCheck_state()) therefore returns false, not an exception, when the
         * value is null.
         */
        private String check_state;

        private String custom_source;
        private String video_id;

        private String is_can_share;
        private String is_show;
        /**
         * Null until set, so read getHouse_status() and check it before calling getCode() on the
         * result.
         */
        private HouseStatusBean house_status;
        private String uid;
        private String company_commission;

        /**
         * The list fields start null. Setters keep the caller's list and getters return that same
         * list, so edits through a returned list show up here.
         */
        private List<HouseTypesEntity> house_types;
        private List<VideoDocumentEntity> video_document;
        private List<LabelsBean> labels; // 标签

        private String developer_name; //开发商
        private String opening_time; //开盘时间
        private String current_sale; //当前销售状态
        private String property_right_years; //产权年限
        private String cars_rate;

        public String getDeveloper_name() {
            return developer_name;
        }

        public void setDeveloper_name(String developer_name) {
            this.developer_name = developer_name;
        }

        public String getOpening_time() {
            return opening_time;
        }

        public void setOpening_time(String opening_time) {
            this.opening_time = opening_time;
        }

        public String getCurrent_sale() {
            return current_sale;
        }

        public void setCurrent_sale(String current_sale) {
            this.current_sale = current_sale;
        }

        public String getProperty_right_years() {
            return property_right_years;
        }

        public void setProperty_right_years(String property_right_years) {
            this.property_right_years = property_right_years;
        }

        public String getCars_rate() {
            return cars_rate;
        }

        public void setCars_rate(String cars_rate) {
            this.cars_rate = cars_rate;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public HouseStatusBean getHouse_status() {
            return house_status;
        }

        public void setHouse_status(HouseStatusBean house_status) {
            this.house_status = house_status;
        }

        public String getIs_can_share() {
            return is_can_share;
        }

        public void setIs_can_share(String is_can_share) {
            this.is_can_share = is_can_share;
        }

        public String getCheck_state() {
            return check_state;
        }

        public void setCheck_state(String check_state) {
            this.check_state = check_state;
        }

        public String getLive_img_url() {
            return live_img_url;
        }

        public void setLive_img_url(String live_img_url) {
            this.live_img_url = live_img_url;
        }

        public String getEw_content() {
            return ew_content;
        }

        public void setEw_content(String ew_content) {
            this.ew_content = ew_content;
        }

        public String getCompany_commission() {
            return company_commission;
        }

        public void setCompany_commission(String company_commission) {
            this.company_commission = company_commission;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setMargin(String margin) {
            this.margin = margin;
        }

        public String getLive_url() {
            return live_url;
        }

        public void setLive_url(String live_url) {
            this.live_url = live_url;
        }

        /**
         * Declared after its accessors; where a field sits in the class body has no effect on
         * them.
         */
        private String live_url;

        public String getCustom_source() {
            return custom_source;
        }

        public void setCustom_source(String custom_source) {
            this.custom_source = custom_source;
        }

        public List<VideoDocumentEntity> getVideo_document() {
            return video_document;
        }

        public void setVideo_document(List<VideoDocumentEntity> video_document) {
            this.video_document = video_document;
        }

        public String getProject_document() {
            return project_document;
        }

        public void setProject_document(String project_document) {
            this.project_document = project_document;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setInfo_url(String info_url) {
            this.info_url = info_url;
        }

        public void setHouses_address(String houses_address) {
            this.houses_address = houses_address;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setHouse_types(List<HouseTypesEntity> house_types) {
            this.house_types = house_types;
        }

        public String getPrice() {
            return price;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public String getMargin() {
            return margin;
        }

        public String getLike_count() {
            return like_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getInfo_url() {
            return info_url;
        }

        public String getHouses_address() {
            return houses_address;
        }

        public int getIs_like() {
            return is_like;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public String getSource() {
            return source;
        }

        public List<HouseTypesEntity> getHouse_types() {
            return house_types;
        }

        /**
         * Returns the stored list itself, or null if setLabels was never called.
         */
        public List<LabelsBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        /**
         * A pair of Strings, property and property_value. The labels list that holds these
         * enforces no uniqueness, so two entries may share the same property.
         */
        public static class LabelsBean implements Serializable {

            private String property;
            private String property_value;

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
            }

            public String getProperty_value() {
                return property_value;
            }

            public void setProperty_value(String property_value) {
                this.property_value = property_value;
            }
        }

        /**
         * Extends BaseObservable so a bound view can observe it, and implements Parcelable so it
         * can be put into a Bundle or Intent.
         */
        public static class HouseTypesEntity extends BaseObservable implements Parcelable {

            private String id;
            private String house_id;
            private String type;
            private String area;
            private String image_id;
            private String image;

            /**
             * Stored alongside area; neither setter changes the other.
             */
            private String origin_area;

            public String getOrigin_area() {
                return origin_area;
            }

            public void setOrigin_area(String origin_area) {
                this.origin_area = origin_area;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHouse_id() {
                return house_id;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
            }

            public String getImage_id() {
                return image_id;
            }

            public void setImage_id(String image_id) {
                this.image_id = image_id;
            }

            @Bindable
            public String getType() {
                return type;
            }

            /**
             * The only setter here that notifies observers. setArea, setImage and the rest store
             * silently, so a bound view refreshes after a type change but not after other edits.
             */
            public void setType(String type) {
                this.type = type;
                // data-binding id of the "type" property
                notifyPropertyChanged(BR.type);
            }


            public void setArea(String area) {
                this.area = area;
            }

            public void setImage(String image) {
                this.image = image;
            }


            public String getArea() {
                return area;
            }

            public String getImage() {
                return image;
            }


            /**
             * Returns 0 because only Strings are written, with no file descriptors among them.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Null fields are written too: Parcel.writeString accepts null, and readString gives
             * it back as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes seven Strings in a fixed order. The Parcel constructor reads them back in
                // that same order, so adding, removing or reordering a field must be done in both
                // places.
                dest.writeString(this.id);
                dest.writeString(this.house_id);
                dest.writeString(this.type);
                dest.writeString(this.area);
                dest.writeString(this.image_id);
                dest.writeString(this.image);
                dest.writeString(this.origin_area);
            }

            /**
             * No-arg constructor for building an instance directly; every field starts null.
             */
            public HouseTypesEntity() {
            }

            /**
             * Each read takes the next value in the Parcel. If the image_id read were dropped,
             * image would receive the value written for image_id, and origin_area the one written
             * for image.
             */
            protected HouseTypesEntity(Parcel in) {
                this.id = in.readString();
                this.house_id = in.readString();
                this.type = in.readString();
                this.area = in.readString();
                this.image_id = in.readString();
                this.image = in.readString();
                this.origin_area = in.readString();
            }

            /**
             * Required by Parcelable: Android looks up this static CREATOR field to rebuild
             * instances from a Parcel.
             */
            public static final Parcelable.Creator<HouseTypesEntity> CREATOR = new Parcelable.Creator<HouseTypesEntity>() {
                @Override
                public HouseTypesEntity createFromParcel(Parcel source) {
                    return new HouseTypesEntity(source);
                }

                @Override
                public HouseTypesEntity[] newArray(int size) {
                    return new HouseTypesEntity[size];
                }
            };
        }

        /**
         * Serializable holder for one video entry: a title, an image id and URL, and a video id,
         * URL and time, all as Strings.
         */
        public static class VideoDocumentEntity implements Serializable {

            private String title;
            private String img_id;

            private String img_url;

            private String video_id;
            private String video_url;
            /**
             * Kept as text; no duration parsing happens here.
             */
            private String video_time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg_id() {
                return img_id;
            }

            public void setImg_id(String img_id) {
                this.img_id = img_id;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getVideo_time() {
                return video_time;
            }

            public void setVideo_time(String video_time) {
                this.video_time = video_time;
            }
        }

        /**
         * code is a primitive int, so an unset status reads 0 while codeName reads null.
         */
        public static class HouseStatusBean implements Serializable {

            private int code;
            private String codeName;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getCodeName() {
                return codeName;
            }

            public void setCodeName(String codeName) {
                this.codeName = codeName;
            }
        }
    }
}
