/*
 * Shows one album as a grid, with the album passed in through fragment arguments. On attach it
 * takes the shared selection from a host that implements SelectionProvider, and a click listener
 * from the host unless one was set beforehand. onViewCreated works out the column count and
 * thumbnail size from the screen width and builds the adapter, then starts the loader, whose
 * cursor is handed to the adapter. Because the adapter is created in onViewCreated,
 * refreshMediaGrid may only be called after the view exists.
 */
package com.ixveno.light.matisse.internal.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.matisse.internal.entity.Album;
import com.ixveno.light.matisse.internal.entity.SelectionSpec;
import com.ixveno.light.matisse.internal.model.AlbumMediaLoader;
import com.ixveno.light.matisse.internal.model.SelectedItemCollection;
import com.ixveno.light.matisse.internal.ui.adapter.AlbumMediaAdapter;

/**
 * The media grid of one album. The host supplies the selection (SelectionProvider) and hears
 * clicks, captures and selection changes through the adapter's listeners it implements.
 */
public class MediaSelectionFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final String EXTRA_ALBUM = "extra_album";
    /**
     * Used only when gridExpectedSize is not positive.
     */
    private static final int DEFAULT_SPAN_COUNT = 4;

    public interface SelectionProvider {
        SelectedItemCollection provideSelectedItemCollection();
    }

    private AlbumMediaAdapter adapter;
    private AlbumMediaAdapter.OnMediaClickListener mediaClickListener;
    private SelectedItemCollection selection;

    public static MediaSelectionFragment newInstance(Album album) {
        MediaSelectionFragment fragment = new MediaSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ALBUM, album);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A listener set before attach takes priority, since onAttach fills this field from the host
     * only while it is still null.
     */
    public void setOnMediaClickListener(AlbumMediaAdapter.OnMediaClickListener listener) {
        this.mediaClickListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host is not a SelectionProvider, selection stays null and the adapter draws cells
        // without check marks.
        if (context instanceof SelectionProvider) {
            selection = ((SelectionProvider) context).provideSelectedItemCollection();
        }
        if (mediaClickListener == null && context instanceof AlbumMediaAdapter.OnMediaClickListener) {
            mediaClickListener = (AlbumMediaAdapter.OnMediaClickListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The whole view is a bare RecyclerView, which onViewCreated casts back.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SelectionSpec spec = SelectionSpec.getInstance();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The column count is the screen width divided by the cell size, at least 1. For example,
        // 1080 px / 240 gives 4, and a cell wider than the screen still gives 1 column.
        int spanCount = spec.gridExpectedSize > 0 ? Math.max(1, screenWidth / spec.gridExpectedSize) : DEFAULT_SPAN_COUNT;
        // The int division happens before scaling: 1080 / 4 = 270, and with thumbnailScale 0.5 the
        // thumbnails load at 135 px.
        int imageResize = (int) (screenWidth / spanCount * spec.thumbnailScale);
        Album album = getArguments().getParcelable(EXTRA_ALBUM);
        adapter = new AlbumMediaAdapter(requireContext(), selection, album, imageResize);
        Context host = requireContext();
        // Only the click listener can come from outside; the capture and update listeners come
        // from the host alone, or null when it does not implement them.
        adapter.setListeners(mediaClickListener,
                host instanceof AlbumMediaAdapter.OnMediaClickListener2 ? (AlbumMediaAdapter.OnMediaClickListener2) host : null,
                host instanceof AlbumMediaAdapter.OnSelectionUpdateListener ? (AlbumMediaAdapter.OnSelectionUpdateListener) host : null);
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new GridLayoutManager(host, spanCount));
        recyclerView.setAdapter(adapter);
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    public void refreshMediaGrid() {
        // Redraws every cell, for example after the selection was changed on another screen.
        adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return new AlbumMediaLoader(requireContext(), getArguments().getParcelable(EXTRA_ALBUM));
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // The adapter keeps the cursor and redraws the whole grid.
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // The null cursor empties the grid so the adapter stops reading a cursor the loader is
        // releasing.
        adapter.swapCursor(null);
    }
}
