/*
 * Holds one media file's path, name, time, type, size, id and parent folder, and moves it between
 * activities as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together. Identity is the path alone, which
 * PickerActivity uses to pre-check items passed back in.
 */
package com.dorsarex.sevendoor.myself.mediapicker.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked or captured file. mediaType 1 is an image, 3 a video (MediaStore's media types).
 */
public class Media implements Parcelable {
    public String path;
    public String name;
    /**
     * Seconds from DATE_ADDED when loaded from MediaStore; TakePhotoActivity sets 0.
     */
    public long time;
    public int mediaType;
    /**
     * In bytes; PickerActivity sums these against its size limit.
     */
    public long size;
    public int id;
    public String parentDir;

    public Media(String path, String name, long time, int mediaType, long size, int id, String parentDir) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.mediaType = mediaType;
        this.size = size;
        this.id = id;
        this.parentDir = parentDir;
    }

    protected Media(Parcel in) {
        path = in.readString();
        name = in.readString();
        time = in.readLong();
        mediaType = in.readInt();
        size = in.readLong();
        id = in.readInt();
        parentDir = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeInt(mediaType);
        dest.writeLong(size);
        dest.writeInt(id);
        dest.writeString(parentDir);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Two Media with equal non-null paths are equal whatever their other fields hold; a Media
        // with a null path equals nothing.
        return o instanceof Media && path != null && path.equals(((Media) o).path);
    }

    @Override
    public int hashCode() {
        // Hashes only the path, consistent with equals.
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public String toString() {
        return "Media{path=" + path + ", mediaType=" + mediaType + ", size=" + size + "}";
    }

    /**
     * Required by Parcelable to rebuild Media objects, including lists read back with
     * getParcelableArrayListExtra.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
