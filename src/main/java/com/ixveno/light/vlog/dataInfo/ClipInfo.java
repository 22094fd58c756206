/*
 * Holds the settings of one timeline clip and can be passed between components as a Parcelable or
 * copied with clone. writeToParcel and the Parcel constructor handle every field in the same fixed
 * order, with the transition and filter data carried as Serializable objects. clone copies the
 * object field by field and then replaces the two mutable objects with their own copies, so an
 * edited copy never changes the source clip.
 */
package com.ixveno.light.vlog.dataInfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One clip of the vlog timeline: the source file, its trim range, speed, sound and look, and the
 * transition into the next clip. A trim of -1 means "not trimmed yet"; minTrinIn/maxTrimOut of -1
 * mean the clip may be trimmed out to the whole file.
 */
public class ClipInfo implements Parcelable, Cloneable {
    /**
     * Parcelable needs a static CREATOR field; ClipInfoCreator builds instances from a Parcel.
     */
    public static final Parcelable.Creator<ClipInfo> CREATOR = new ClipInfoCreator();

    private String filePath;
    private long trimIn = -1;
    private long trimOut = -1;
    private long minTrinIn = -1;
    private long maxTrimOut = -1;
    /**
     * 1.0 is normal speed; the setter accepts any value.
     */
    private double speed = 1.0;
    private float volume = 1.0f;
    private boolean mute;
    private int rotateAngle;
    private double beautyIntensity;
    /**
     * Every new clip starts with a default transition, so getTransitionInfo is non-null unless it
     * is set to null or read as null from a parcel.
     */
    private TransitionInfo transitionInfo = new TransitionInfo();
    /**
     * Null until filter data is set.
     */
    private VideoClipFxData videoClipFxData;

    public ClipInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on one
     * side only breaks every later value.
     */
    ClipInfo(Parcel in) {
        filePath = in.readString();
        trimIn = in.readLong();
        trimOut = in.readLong();
        minTrinIn = in.readLong();
        maxTrimOut = in.readLong();
        speed = in.readDouble();
        volume = in.readFloat();
        // A boolean is stored as an int, where non-zero means true.
        mute = in.readInt() != 0;
        rotateAngle = in.readInt();
        beautyIntensity = in.readDouble();
        // Both objects come back through Java serialization, so TransitionInfo and VideoClipFxData
        // must stay Serializable and their class changes affect reading.
        transitionInfo = (TransitionInfo) in.readSerializable();
        videoClipFxData = (VideoClipFxData) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeLong(trimIn);
        dest.writeLong(trimOut);
        dest.writeLong(minTrinIn);
        dest.writeLong(maxTrimOut);
        dest.writeDouble(speed);
        dest.writeFloat(volume);
        // Written as 1 or 0 to match the int read in the constructor.
        dest.writeInt(mute ? 1 : 0);
        dest.writeInt(rotateAngle);
        dest.writeDouble(beautyIntensity);
        dest.writeSerializable(transitionInfo);
        dest.writeSerializable(videoClipFxData);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    /** A deep copy: the transition and filter data are copied too. */
    @Override
    public ClipInfo clone() {
        ClipInfo copy;
        try {
            // Object.clone copies all fields; the strings and primitives can be shared, while the
            // two objects below would otherwise be shared by both clips.
            copy = (ClipInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // ClipInfo implements Cloneable, so this exception cannot occur.
            throw new AssertionError(e);
        }
        // A null transition or filter stays null in the copy.
        copy.transitionInfo = transitionInfo == null ? null : transitionInfo.clone();
        copy.videoClipFxData = videoClipFxData == null ? null : videoClipFxData.clone();
        return copy;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getTrimIn() {
        return trimIn;
    }

    /**
     * No check against minTrinIn, maxTrimOut or trimOut is made here; callers keep the range
     * valid.
     */
    public void changeTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    /**
     * As with trimIn, -1 still means "not trimmed".
     */
    public void changeTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    public long getMinTrinIn() {
        return minTrinIn;
    }

    public void setMinTrinIn(long minTrinIn) {
        this.minTrinIn = minTrinIn;
    }

    public long getMaxTrimOut() {
        return maxTrimOut;
    }

    public void setMaxTrimOut(long maxTrimOut) {
        this.maxTrimOut = maxTrimOut;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public int getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(int rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public double getBeautyIntensity() {
        return beautyIntensity;
    }

    public void setBeautyIntensity(double beautyIntensity) {
        this.beautyIntensity = beautyIntensity;
    }

    public TransitionInfo getTransitionInfo() {
        return transitionInfo;
    }

    /**
     * Null is accepted; clone and writeToParcel handle a null transition.
     */
    public void setTransitionInfo(TransitionInfo transitionInfo) {
        this.transitionInfo = transitionInfo;
    }

    public VideoClipFxData getVideoClipFxData() {
        return videoClipFxData;
    }

    public void setVideoClipFxData(VideoClipFxData videoClipFxData) {
        this.videoClipFxData = videoClipFxData;
    }
}
