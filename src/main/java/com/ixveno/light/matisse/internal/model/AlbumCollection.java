/*
 * Produces the album list on a background loader and passes it to the caller through
 * AlbumCallbacks. onCreate must run before loadAlbums, which starts or restarts the one loader;
 * AlbumLoader then scans the media once and builds a MatrixCursor with one row per album, read by
 * Album.valueOf. queryMedia is shared with AlbumMediaLoader, so the album counts and the grid both
 * follow SelectionSpec's media-type settings. The index of the chosen album is kept here and
 * survives through the saved-state bundle.
 */
package com.ixveno.light.matisse.internal.model;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.ixveno.light.matisse.internal.entity.Album;
import com.ixveno.light.matisse.internal.entity.SelectionSpec;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the media folders for the picker: first "All", then each folder with its newest item as
 * cover, newest folder first.
 */
public class AlbumCollection implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * The bucket columns are MediaStore column names, used both in the query and as the built
     * cursor's columns; COLUMN_URI and COLUMN_COUNT exist only in the built cursor.
     */
    public static final String COLUMN_BUCKET_ID = "bucket_id";
    public static final String COLUMN_BUCKET_NAME = "bucket_display_name";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_COUNT = "count";
    /**
     * A fixed id, so restartLoader drops any load still running and destroyLoader finds it.
     */
    private static final int LOADER_ID = 1;
    private static final String STATE_CURRENT_SELECTION = "state_current_selection";

    private WeakReference<Context> context;
    private LoaderManager loaderManager;
    private AlbumCallbacks callbacks;
    private int currentSelection;

    public interface AlbumCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }

    public void onCreate(FragmentActivity activity, AlbumCallbacks callbacks) {
        this.context = new WeakReference<>(activity);
        this.loaderManager = LoaderManager.getInstance(activity);
        this.callbacks = callbacks;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_SELECTION, currentSelection);
    }

    public void onDestroy() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(LOADER_ID);
        }
        // Results arriving after this are dropped by the null checks in the callbacks below.
        callbacks = null;
    }

    public void loadAlbums() {
        loaderManager.restartLoader(LOADER_ID, null, this);
    }

    public int getCurrentSelection() {
        return currentSelection;
    }

    public void setStateCurrentSelection(int currentSelection) {
        this.currentSelection = currentSelection;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new AlbumLoader(context.get());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (callbacks != null) {
            callbacks.onAlbumLoad(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (callbacks != null) {
            callbacks.onAlbumReset();
        }
    }

    /**
     * The media rows the spec allows, newest first.
     */
    static Cursor queryMedia(Context context, String bucketId) {
        SelectionSpec spec = SelectionSpec.getInstance();
        String selection;
        if (spec.onlyShowImages()) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        } else if (spec.onlyShowVideos()) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        } else {
            selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
        }
        String[] args = null;
        // A null id or the "All" id adds no folder filter; a folder id is bound as an argument
        // rather than joined into the text.
        if (bucketId != null && !Album.ALBUM_ID_ALL.equals(bucketId)) {
            selection += " AND " + COLUMN_BUCKET_ID + "=?";
            args = new String[]{bucketId};
        }
        // AlbumLoader reads these by position: 0 is the id, 1 the bucket id, 2 the bucket name.
        String[] projection = {MediaStore.Files.FileColumns._ID, COLUMN_BUCKET_ID, COLUMN_BUCKET_NAME,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, "duration"};
        // Newest modified first, so the first row seen for a folder is its newest item.
        return context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                selection, args, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
    }

    private static final class AlbumLoader extends AsyncTaskLoader<Cursor> {

        AlbumLoader(Context context) {
            super(context);
        }

        @Override
        protected void onStartLoading() {
            forceLoad();
        }

        @Override
        public Cursor loadInBackground() {
            MatrixCursor albums = new MatrixCursor(new String[]{COLUMN_BUCKET_ID, COLUMN_BUCKET_NAME, COLUMN_URI, COLUMN_COUNT});
            Map<String, Object[]> buckets = new LinkedHashMap<>();
            String allCover = null;
            int total = 0;
            try (Cursor media = queryMedia(getContext(), null)) {
                // A null cursor skips the loop, leaving only the "All" row with no cover and a
                // count of 0.
                while (media != null && media.moveToNext()) {
                    long id = media.getLong(0);
                    String bucketId = media.getString(1);
                    Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);
                    if (allCover == null) {
                        allCover = uri.toString();
                    }
                    total++;
                    Object[] row = buckets.get(bucketId);
                    if (row == null) {
                        // The first row met for a folder gives its cover and a count of 1;
                        // LinkedHashMap keeps folders in that first-met order. With rows A in x, B
                        // in y, C in x: All 3 with cover A, x 2 with cover A, y 1 with cover B.
                        buckets.put(bucketId, new Object[]{bucketId, media.getString(2), uri.toString(), 1});
                    } else {
                        row[3] = (Integer) row[3] + 1;
                    }
                }
            }
            // Goes in first so "All" is row 0; its name column holds the id, which Album replaces
            // with a label.
            albums.addRow(new Object[]{Album.ALBUM_ID_ALL, Album.ALBUM_ID_ALL, allCover, total});
            for (Object[] row : buckets.values()) {
                albums.addRow(row);
            }
            return albums;
        }
    }
}
