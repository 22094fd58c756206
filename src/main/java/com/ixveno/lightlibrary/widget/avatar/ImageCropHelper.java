package com.ixveno.lightlibrary.widget.avatar;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What ImageCropActivity crops and how: the picture, the crop frame's aspect ratio, whether the
 * frame is drawn round, and how many guide lines split it.
 */
public class ImageCropHelper implements Parcelable {
    private final Uri uri;
    private final float aspect;
    private final boolean rounded;
    private final int horizontalRules;
    private final int verticalRules;

    /**
     * Avatar crop: a round square frame split in three by two guide lines each way.
     */
    public ImageCropHelper(Uri uri) {
        this(uri, 1f, true, 2, 2);
    }

    public ImageCropHelper(Uri uri, float aspect, boolean rounded, int horizontalRules, int verticalRules) {
        this.uri = uri;
        this.aspect = aspect;
        this.rounded = rounded;
        this.horizontalRules = horizontalRules;
        this.verticalRules = verticalRules;
    }

    public Uri getUri() {
        return uri;
    }

    public float getAspect() {
        return aspect;
    }

    public boolean isRounded() {
        return rounded;
    }

    public int getHorizontalRules() {
        return horizontalRules;
    }

    public int getVerticalRules() {
        return verticalRules;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeFloat(aspect);
        dest.writeInt(rounded ? 1 : 0);
        dest.writeInt(horizontalRules);
        dest.writeInt(verticalRules);
    }

    public static final Creator<ImageCropHelper> CREATOR = new Creator<ImageCropHelper>() {
        @Override
        public ImageCropHelper createFromParcel(Parcel in) {
            return new ImageCropHelper(in.readParcelable(Uri.class.getClassLoader()), in.readFloat(),
                    in.readInt() == 1, in.readInt(), in.readInt());
        }

        @Override
        public ImageCropHelper[] newArray(int size) {
            return new ImageCropHelper[size];
        }
    };
}
