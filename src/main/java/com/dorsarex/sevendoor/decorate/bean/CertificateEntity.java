/*
 * Carries an id and an info string that can pass between Android components as a Parcel or through
 * Java serialization. The Parcel constructor must read the fields in the order that writeToParcel
 * writes them.
 */
package com.dorsarex.sevendoor.decorate.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CertificateEntity implements Parcelable, java.io.Serializable {
    //认证凭证
    private String id;
    private String info;

    public CertificateEntity() {
    }

    public CertificateEntity(String id) {
        this.id = id;
    }

    /**
     * Reads id and then info, matching writeToParcel; changing one order without the other swaps
     * the two values.
     */
    protected CertificateEntity(Parcel in) {
        id = in.readString();
        info = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel, and it delegates to the
     * Parcel constructor.
     */
    public static final Creator<CertificateEntity> CREATOR = new Creator<CertificateEntity>() {
        @Override
        public CertificateEntity createFromParcel(Parcel in) {
            return new CertificateEntity(in);
        }

        @Override
        public CertificateEntity[] newArray(int size) {
            return new CertificateEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id before info, which is the order the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(info);
    }
}
