/*
 * Carries a cover image through Android parcels: the Parcel constructor and writeToParcel move all
 * seven fields in one fixed order, and CREATOR rebuilds a Cover from that stream. Only id and url
 * have accessors, so the other fields are set through the all-fields constructor or a parcel.
 */
package com.ixveno.light.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Cover image of a room or live: the same fields as an uploaded image. A positive id means the
 * image is already on the server; otherwise url is a local file still to upload.
 */
public class Cover implements Parcelable {

    private int height;
    private int id;
    private String fileName;
    private int width;
    private boolean isGif;
    private String url;
    private String shareImgUrl;

    public Cover() {
    }

    public Cover(int height, int id, String fileName, int width, boolean isGif, String url, String shareImgUrl) {
        this.height = height;
        this.id = id;
        this.fileName = fileName;
        this.width = width;
        this.isGif = isGif;
        this.url = url;
        this.shareImgUrl = shareImgUrl;
    }

    /**
     * Reads in exactly the order writeToParcel writes them: height, id, fileName, width, the gif
     * byte, url, shareImgUrl. Adding or moving a field on one side only shifts every later read.
     */
    protected Cover(Parcel in) {
        height = in.readInt();
        id = in.readInt();
        fileName = in.readString();
        width = in.readInt();
        // The flag travels as one byte: true is written as 1 and false as 0, and any nonzero byte
        // reads back as true.
        isGif = in.readByte() != 0;
        url = in.readString();
        shareImgUrl = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(height);
        dest.writeInt(id);
        dest.writeString(fileName);
        dest.writeInt(width);
        dest.writeByte((byte) (isGif ? 1 : 0));
        dest.writeString(url);
        dest.writeString(shareImgUrl);
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the parcelled fields.
        return 0;
    }

    public static final Creator<Cover> CREATOR = new Creator<Cover>() {
        @Override
        public Cover createFromParcel(Parcel in) {
            return new Cover(in);
        }

        @Override
        public Cover[] newArray(int size) {
            return new Cover[size];
        }
    };
}
