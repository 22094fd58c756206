/*
 * Holds one entry of the album list, read from a row of AlbumCollection's cursor and passed
 * between screens as a Parcelable. The "All" entry is told apart by the id ALBUM_ID_ALL, which
 * also stands in its name column, so getDisplayName gives it a fixed label instead. count is the
 * only mutable field.
 */
package com.ixveno.light.matisse.internal.entity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixveno.light.matisse.internal.model.AlbumCollection;

/**
 * One folder of media (a MediaStore bucket), or "All" holding every picture and video.
 */
public class Album implements Parcelable {
    /**
     * Kept as a String so it compares directly with the bucket id strings read from the cursor.
     */
    public static final String ALBUM_ID_ALL = String.valueOf(-1);

    private final String id;
    private final Uri coverUri;
    private final String displayName;
    private long count;

    Album(String id, Uri coverUri, String displayName, long count) {
        this.id = id;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
    }

    private Album(Parcel source) {
        id = source.readString();
        coverUri = source.readParcelable(Uri.class.getClassLoader());
        displayName = source.readString();
        count = source.readLong();
    }

    /**
     * Reads the row the cursor is on, in the column layout AlbumCollection loads.
     */
    public static Album valueOf(Cursor cursor) {
        // The cover column is null when no media were found, giving a null coverUri.
        String uri = cursor.getString(cursor.getColumnIndex(AlbumCollection.COLUMN_URI));
        return new Album(
                cursor.getString(cursor.getColumnIndex(AlbumCollection.COLUMN_BUCKET_ID)),
                uri == null ? null : Uri.parse(uri),
                cursor.getString(cursor.getColumnIndex(AlbumCollection.COLUMN_BUCKET_NAME)),
                cursor.getLong(cursor.getColumnIndex(AlbumCollection.COLUMN_COUNT)));
    }

    public String getId() {
        return id;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public long getCount() {
        return count;
    }

    /**
     * The capture cell takes a place in the "All" grid, so it counts as an entry.
     */
    public void addCaptureCount() {
        // An "All" album with no media thus reaches 1 and is no longer isEmpty.
        count++;
    }

    public String getDisplayName(Context context) {
        return isAll() ? "所有照片" : displayName;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    public boolean isEmpty() {
        // Tested against the current count, so it reflects any capture cell added.
        return count == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here must match the read order in the parcel constructor.
        dest.writeString(id);
        dest.writeParcelable(coverUri, 0);
        dest.writeString(displayName);
        dest.writeLong(count);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
