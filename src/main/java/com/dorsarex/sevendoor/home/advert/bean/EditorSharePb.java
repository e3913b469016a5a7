/*
 * Carries the payload of an ad-editing request: house id and name, an area list, share type, money
 * and count as strings, image fields, a master flag and a list of design entries, each holding
 * amount, id, category and key. It is Parcelable, so it can travel on its own or nested inside
 * EditorShareParams through that class's request field. Its setters only assign, so although it
 * extends BaseObservable, no change notification is sent.
 */
package com.dorsarex.sevendoor.home.advert.bean;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑广告的pb
 * {
 "houses_id": "楼盘的id",
 "area": "区域",
 "share_money":1000,
 "share_totalNum":10,
 "share_type": "发起类型    经纪人=1   管理员=2",
 "design": [{"category": "楼盘的类别", "key":"楼盘的具体描述 键", "amount": "金额"}],
 "is_master": "true=不限 | false=限制投前"
 }
*/
public class EditorSharePb extends BaseObservable implements Parcelable{
    /**
     * Kept as an ArrayList so it can be written with writeStringList and rebuilt with
     * createStringArrayList.
     */
    private ArrayList<String> area;
    private boolean is_master;
    private String share_type;
    private String houses_name;
    /**
     * design entries are parceled as a typed list and read back with DesignEntity.CREATOR.
     */
    private ArrayList<DesignEntity> design;
    private String share_totalNum;
    private String image_id;
    private String share_money;
    private String houses_id;
    private String image_type;

    public void setArea(ArrayList<String> area) {
        this.area = area;
    }
    public void setIs_master(boolean is_master) {
        this.is_master = is_master;
    }
    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }
    public void setDesign(ArrayList<DesignEntity> design) {
        this.design = design;
    }
    public void setHouses_name(String houses_name) {
        this.houses_name = houses_name;
    }
    public void setShare_totalNum(String share_totalNum) {
        this.share_totalNum = share_totalNum;
    }
    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }
    public void setShare_money(String share_money) {
        this.share_money = share_money;
    }
    public void setHouses_id(String houses_id) {
        this.houses_id = houses_id;
    }
    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }
    /**
     * Returns the stored ArrayList typed as List, so edits made through it change this object's
     * area.
     */
    public List<String> getArea() {
        return area;
    }
    public boolean isIs_master() {
        return is_master;
    }
    public String getShare_type() {
        return share_type;
    }
    /**
     * Hands out the same design list that is held, typed as List; adding or removing entries
     * through it changes what gets parceled.
     */
    public List<DesignEntity> getDesign() {
        return design;
    }
    public String getHouses_name() {
        return houses_name;
    }
    public String getShare_totalNum() {
        return share_totalNum;
    }
    public String getImage_id() {
        return image_id;
    }
    public String getShare_money() {
        return share_money;
    }
    public String getHouses_id() {
        return houses_id;
    }
    public String getImage_type() {
        return image_type;
    }

    /**
     * No field has an initializer, so a new instance has null strings and lists and is_master
     * false until setters run.
     */
    public EditorSharePb() {
    }

    /**
     * Reads in the same order writeToParcel writes: area, is_master, then seven strings ending
     * with image_type, then design.
     */
    protected EditorSharePb(Parcel in) {
        area = in.createStringArrayList();
        is_master = in.readByte() != 0;
        share_type = in.readString();
        houses_name = in.readString();
        share_totalNum = in.readString();
        image_id = in.readString();
        share_money = in.readString();
        houses_id = in.readString();
        image_type = in.readString();
        // design is read last, after image_type, matching the final writeTypedList.
        design = in.createTypedArrayList(DesignEntity.CREATOR);
    }

    /**
     * EditorShareParams relies on this when it reads its nested request; createFromParcel goes
     * through the protected Parcel constructor.
     */
    public static final Creator<EditorSharePb> CREATOR = new Creator<EditorSharePb>() {
        @Override
        public EditorSharePb createFromParcel(Parcel in) {
            return new EditorSharePb(in);
        }

        @Override
        public EditorSharePb[] newArray(int size) {
            return new EditorSharePb[size];
        }
    };

    /**
     * One priced design row; its only constructor takes a Parcel, so code outside this package and
     * its subclasses gets instances from CREATOR.
     */
    public static class DesignEntity implements Parcelable {
        private String amount;
        private int id;
        private String category;
        private String key;
        public void setAmount(String amount) {
            this.amount = amount;
        }
        public void setId(int id) {
            this.id = id;
        }
        public void setCategory(String category) {
            this.category = category;
        }
        public void setKey(String key) {
            this.key = key;
        }
        public String getAmount() {
            return amount;
        }
        public int getId() {
            return id;
        }
        public String getCategory() {
            return category;
        }
        public String getKey() {
            return key;
        }

        /**
         * Reads amount, id, category, key in the same order writeToParcel uses; id is an int, so
         * it takes readInt rather than readString.
         */
        protected DesignEntity(Parcel in) {
            amount = in.readString();
            id = in.readInt();
            category = in.readString();
            key = in.readString();
        }

        public static final Creator<DesignEntity> CREATOR = new Creator<DesignEntity>() {
            @Override
            public DesignEntity createFromParcel(Parcel in) {
                return new DesignEntity(in);
            }

            @Override
            public DesignEntity[] newArray(int size) {
                return new DesignEntity[size];
            }
        };

        /**
         * Returns 0 because none of the four fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(amount);
            dest.writeInt(id);
            dest.writeString(category);
            dest.writeString(key);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes area, is_master as a 1 or 0 byte, the seven strings, then design; the Parcel
     * constructor reads this same sequence, so any change must be made on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(area);
        dest.writeByte((byte) (is_master ? 1 : 0));
        dest.writeString(share_type);
        dest.writeString(houses_name);
        dest.writeString(share_totalNum);
        dest.writeString(image_id);
        dest.writeString(share_money);
        dest.writeString(houses_id);
        dest.writeString(image_type);
        // Each DesignEntity writes itself with its own writeToParcel; a null design list is
        // written as null and read back as null.
        dest.writeTypedList(design);
    }
}
