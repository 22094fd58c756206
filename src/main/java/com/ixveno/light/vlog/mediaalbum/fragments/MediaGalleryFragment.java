/*
 * Lists the media of one folder in a four-column grid. It runs a LoaderManager CursorLoader over
 * MediaStore's external files table, limited to images and videos and sorted by date added, newest
 * first. The view must exist before any load, because onCreateView builds the adapter that
 * onCreateLoader and the load callbacks use. loadFirstAlbum starts the loader or reuses it,
 * reloadAlbum restarts it with a new bucket, and each finished cursor is swapped into the adapter.
 */
package com.ixveno.light.vlog.mediaalbum.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.vlog.mediaalbum.adapter.MediaGalleryAdapter;
import com.ixveno.light.vlog.mediaalbum.bean.AlbumBO;
import com.ixveno.light.vlog.mediaalbum.bean.MediaSelectedListener;
import com.ixveno.lightlibrary.base.BaseFragment;

/**
 * The photos and videos of one folder in a grid, newest first; bucket id -1 shows all of them.
 * Picks go to the MediaSelectedListener (the host when none was set).
 */
public class MediaGalleryFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Differs from AlbumLoader's id 1, so the two loaders don't replace each other if they share a
     * LoaderManager.
     */
    private static final int LOADER_ID = 2;
    private static final String ARG_BUCKET_ID = "bucket_id";
    private static final int SPAN_COUNT = 4;

    private MediaSelectedListener mediaSelectedListener;
    private MediaGalleryAdapter adapter;

    public void setMediaSelectedListener(MediaSelectedListener listener) {
        mediaSelectedListener = listener;
    }

    @Override
    public String getFragmentTag() {
        return "相册";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_gallery, container, false);
        MediaSelectedListener listener = mediaSelectedListener != null ? mediaSelectedListener
                : (MediaSelectedListener) requireActivity();
        adapter = new MediaGalleryAdapter(null, listener);
        RecyclerView recyclerView = view.findViewById(R.id.rv_gallery);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        recyclerView.setAdapter(adapter);
        return view;
    }

    /** Shows the folder for the first time. */
    public void loadFirstAlbum(String bucketId) {
        load(bucketId, false);
    }

    /** Shows another folder in place of the current one. */
    public void reloadAlbum(String bucketId) {
        load(bucketId, true);
    }

    /**
     * restart chooses between restartLoader, which always runs a fresh query with the new args,
     * and initLoader, which keeps an existing loader with this id and ignores the new args.
     * Switching folders must therefore go through reloadAlbum.
     */
    private void load(String bucketId, boolean restart) {
        Bundle args = new Bundle();
        args.putString(ARG_BUCKET_ID, bucketId);
        if (restart) {
            LoaderManager.getInstance(this).restartLoader(LOADER_ID, args, this);
        } else {
            LoaderManager.getInstance(this).initLoader(LOADER_ID, args, this);
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String bucketId = args == null ? null : args.getString(ARG_BUCKET_ID);
        // A null bucket becomes the all-media id, so the adapter learns which folder it shows
        // before the query runs.
        adapter.setAlbumId(bucketId == null ? AlbumBO.CREATOR.getALBUM_ID_ALL() : bucketId);
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DURATION};
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?,?)";
        String[] selectionArgs = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        // Only a real bucket narrows the query. For example, bucket "12345" gives "media_type IN
        // (?,?) AND bucket_id=?" with the args image type, video type and "12345".
        if (bucketId != null && !bucketId.equals(AlbumBO.CREATOR.getALBUM_ID_ALL())) {
            selection += " AND " + MediaStore.MediaColumns.BUCKET_ID + "=?";
            // A new array is built because the number of args must match the three placeholders.
            selectionArgs = new String[]{selectionArgs[0], selectionArgs[1], bucketId};
        }
        return new CursorLoader(requireContext(), MediaStore.Files.getContentUri("external"), projection,
                selection, selectionArgs, MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // CursorLoader closes its cursor on reset, so the adapter drops the reference before the
        // list is redrawn.
        adapter.setCursor(null);
        adapter.notifyDataSetChanged();
    }
}
