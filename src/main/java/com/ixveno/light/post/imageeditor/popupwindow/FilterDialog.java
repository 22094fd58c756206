/*
 * Lists the colour filters from getFilterData in one horizontal row and keeps the marked index in
 * lastSelectedPosition. show(ColorFilter) sets that index before the sheet opens. Each tap moves
 * the index, refreshes the old and new rows and passes the filter and its index to the listener.
 */
package com.ixveno.light.post.imageeditor.popupwindow;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.post.imageeditor.data.EditorDataKt;
import com.ixveno.light.post.imageeditor.data.FilterSticker;
import com.ixveno.lightlibrary.base.BaseDialog;
import com.ixveno.lightlibrary.util.DensityUtils;

/**
 * Bottom sheet with the colour filters. A tap applies the filter at once and marks it.
 */
public class FilterDialog extends BaseDialog {

    public interface OnFilterSelectedListener {
        void onFilterSelected(ColorMatrixColorFilter colorFilter, int position);
    }

    private final OnFilterSelectedListener listener;
    /**
     * This runs in the field initializer, before the constructor body, so the constructor can
     * already set the adapter's data.
     */
    private final BaseQuickAdapter<FilterSticker, BaseViewHolder> adapter = new FilterAdapterProvider(this).invoke();
    int lastSelectedPosition;

    public FilterDialog(Context context, OnFilterSelectedListener listener) {
        super(context, true, null, 0);
        this.listener = listener;
        adapter.setNewData(EditorDataKt.getFilterData());
    }

    /**
     * Opens with the picture's current filter marked; no filter, or one not from this list, marks
     * the original.
     */
    public void show(ColorFilter current) {
        // The filters are matched by reference (==), so only the same filter object taken from
        // this list is found. If nothing matches, the index stays at 0, and if several match, the
        // last one wins.
        lastSelectedPosition = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (current != null && adapter.getData().get(i).getColorMatrix() == current) {
                lastSelectedPosition = i;
            }
        }
        // Every row is rebound, so the mark follows the new index even when the sheet was shown
        // before.
        adapter.notifyDataSetChanged();
        show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.picture_edit_filter_dialog;
    }

    @Override
    public int getWidth() {
        return -1;
    }

    @Override
    public int getHeight() {
        return (int) DensityUtils.dp2px(150f);
    }

    @Override
    public void onCreateDialog(View rootView) {
        RecyclerView list = rootView.findViewById(R.id.rv_filter);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The old row and the new row are both refreshed so that only one appears marked.
            // Tapping the row that is already marked refreshes it twice and still calls the
            // listener.
            int old = lastSelectedPosition;
            lastSelectedPosition = position;
            adapter.notifyItemChanged(old);
            adapter.notifyItemChanged(position);
            ColorMatrixColorFilter filter = adapter.getData().get(position).getColorMatrix();
            // The listener gets the same filter object that show() later compares by reference.
            listener.onFilterSelected(filter, position);
        });
    }
}
