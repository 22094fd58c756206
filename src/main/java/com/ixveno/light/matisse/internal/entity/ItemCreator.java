/*
 * Hands parcels to Item's parcel constructor, which decides what is read and in what order.
 */
package com.ixveno.light.matisse.internal.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds items from a parcel.
 */
final class ItemCreator implements Parcelable.Creator<Item> {

    @Override
    public Item createFromParcel(Parcel source) {
        return new Item(source);
    }

    @Override
    public Item[] newArray(int size) {
        return new Item[size];
    }
}
