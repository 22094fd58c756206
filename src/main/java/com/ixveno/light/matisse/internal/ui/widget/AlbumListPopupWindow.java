/*
 * Shows the album list in a popup as wide as the screen and 60% of its height, backed by an
 * AlbumRvAdapter. Albums arrive through swapCursor, and taps go to the callback given to
 * setOnItemSelected. show() with no argument uses the stored anchor view.
 */
package com.ixveno.light.matisse.internal.ui.widget;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.matisse.internal.ui.adapter.AlbumRvAdapter;

/**
 * The album chooser, shown from the bottom of the given view over 60% of the screen height.
 */
public class AlbumListPopupWindow extends PopupWindow {
    private final AlbumRvAdapter adapter;
    private View anchorView;

    public AlbumListPopupWindow(Context context) {
        // Without a cursor the list stays empty until swapCursor is called.
        this(null, context);
    }

    public AlbumListPopupWindow(Cursor cursor, Context context) {
        super(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AlbumRvAdapter(cursor);
        list.setAdapter(adapter);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // For example, a screen 2000 px tall gives a popup 1200 px tall.
        setHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f));
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background set, focusable plus outside-touchable lets back or a touch outside the
        // popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnItemSelected(AlbumRvAdapter.AlbumClickCallback callback) {
        adapter.setCallback(callback);
    }

    public void swapCursor(Cursor cursor) {
        adapter.swapCursor(cursor);
    }

    public View getAnchorView() {
        return anchorView;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void show() {
        // Relies on setAnchorView having been called first.
        show(anchorView);
    }

    public void show(View parent) {
        // The view only supplies the window; Gravity.BOTTOM with no offset places the popup at the
        // bottom edge of that window.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
