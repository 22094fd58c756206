/*
 * A full-screen, focusable popup that lists folders through a MediaGalleryCollectionsAdapter over
 * the given cursor. Folder taps go straight to the listener passed in. swapCursor forwards to the
 * adapter, which redraws the whole list.
 */
package com.ixveno.light.vlog.popupwindow;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.vlog.mediaalbum.adapter.MediaGalleryCollectionsAdapter;

/**
 * The list of photo and video folders of the media picker, over the page.
 */
public class GalleryCollectionsPopupWindow extends android.widget.PopupWindow {
    private final MediaGalleryCollectionsAdapter adapter;

    public GalleryCollectionsPopupWindow(Activity activity, Cursor cursor,
                                         MediaGalleryCollectionsAdapter.OnAlbumClickListener listener) {
        super(View.inflate(activity, R.layout.fragment_catalog, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv_catalog);
        adapter = new MediaGalleryCollectionsAdapter(activity, cursor, listener, recyclerView);
        recyclerView.setAdapter(adapter);
        // An opaque dark background, set together with outside-touchable in the next line.
        setBackgroundDrawable(new ColorDrawable(0xFF101010));
        setOutsideTouchable(true);
    }

    /** Shows another folder list; null empties it. */
    public void swapCursor(Cursor cursor) {
        adapter.swapCursor(cursor);
    }
}
