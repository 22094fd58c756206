/*
 * Android Parcelable creator that rebuilds a ClipInfo through its Parcel constructor and allocates
 * ClipInfo arrays when unmarshalling.
 */
package com.ixveno.light.vlog.dataInfo;

import android.os.Parcel;
import android.os.Parcelable;

final class ClipInfoCreator implements Parcelable.Creator<ClipInfo> {
    @Override
    public ClipInfo createFromParcel(final Parcel source) {
        return new ClipInfo(source);
    }

    @Override
    public ClipInfo[] newArray(final int size) {
        return new ClipInfo[size];
    }
}
