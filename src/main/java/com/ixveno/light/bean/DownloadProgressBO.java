/*
 * Carries a download's progress value with fail and end flags and can travel through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in one order: the
 * progress int, then the isFail byte, then the isEnd byte. Changing one method without the other
 * shifts values into the wrong fields.
 */
package com.ixveno.light.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadProgressBO implements Parcelable{
    private int progress;
    private boolean isFail;
    private boolean isEnd;

    public int getProgress() {
        return progress;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public boolean isFail() {
        return isFail;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setFail(boolean fail) {
        isFail = fail;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as 1 or 0; for example progress 40, not failed and finished writes 40,
        // 0, 1, and reading treats any nonzero byte as true.
        dest.writeInt(this.progress);
        dest.writeByte(this.isFail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnd ? (byte) 1 : (byte) 0);
    }

    public DownloadProgressBO() {
    }

    public DownloadProgressBO(Parcel in) {
        this.progress = in.readInt();
        this.isFail = in.readByte() != 0;
        this.isEnd = in.readByte() != 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DownloadProgressBO> CREATOR = new Parcelable.Creator<DownloadProgressBO>() {
        @Override
        public DownloadProgressBO createFromParcel(Parcel source) {
            return new DownloadProgressBO(source);
        }

        @Override
        public DownloadProgressBO[] newArray(int size) {
            return new DownloadProgressBO[size];
        }
    };
}
