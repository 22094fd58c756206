/*
 * Carries a video cover's frame time and its sticker JSON between screens as a Parcelable, and
 * turns the JSON back into stickers only when asked.
 */
package com.ixveno.light.post.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixveno.light.post.utils.sticker.StickerItem;

import java.util.List;

/**
 * The cover made for a video: the frame time it was taken at and the stickers put on it, kept in
 * the form PictureEditBO writes.
 */
public class VideoEditBO implements Parcelable {
    private long coverTime;
    private String coverStickerStr;

    public VideoEditBO(long coverTime, String coverStickerStr) {
        this.coverTime = coverTime;
        this.coverStickerStr = coverStickerStr;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, the long first and then the string;
     * changing one order without the other mixes up the fields.
     */
    protected VideoEditBO(Parcel in) {
        coverTime = in.readLong();
        coverStickerStr = in.readString();
    }

    public long getCoverTime() {
        return coverTime;
    }

    /**
     * Parses the string again on each call, so every call returns new sticker objects; a null or
     * empty string gives an empty list.
     */
    public List<StickerItem> getCoverSticker() {
        return PictureEditBO.parseStickerList(coverStickerStr);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(coverTime);
        dest.writeString(coverStickerStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoEditBO> CREATOR = new Creator<VideoEditBO>() {
        @Override
        public VideoEditBO createFromParcel(Parcel in) {
            return new VideoEditBO(in);
        }

        @Override
        public VideoEditBO[] newArray(int size) {
            return new VideoEditBO[size];
        }
    };
}
