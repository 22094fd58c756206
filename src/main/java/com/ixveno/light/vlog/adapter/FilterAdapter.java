package com.ixveno.light.vlog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.vlog.data.FilterItem;
import com.ixveno.light.vlog.dataInfo.VideoClipFxData;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * Adapter for filter choices that binds each row's name, icon and selection mask, with a single
 * selection held in mSelectedPosition. A row takes its icon from a drawable resource when the item
 * has a non-zero id, and otherwise loads it from the item's image URL. checkFilterId maps a clip's
 * filter data to a row, and checkPosition moves the selection and refreshes the old and new rows
 * so only one mask shows.
 */
public final class FilterAdapter extends BaseAdapter<FilterItem, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is masked until another is chosen.
     */
    private int mSelectedPosition;
    
    public FilterAdapter() {
        super(R.layout.item_filter, null);
    }
    
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final FilterItem filterItem) {
        int n = 0;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        String filterName;
        // A null item or a null name falls back to the clip_filter_none string resource.
        if (filterItem == null || (filterName = filterItem.getFilterName()) == null) {
            filterName = this.getContext().getString(R.string.clip_filter_none);
        }
        baseViewHolder.setText(R.id.tv_filter_name, filterName);
        if (filterItem != null) {
            final int imageId = filterItem.getImageId();
            // Zero is treated as having no resource id, which sends the row to the URL path.
            n = ((imageId != 0) ? 1 : 0);
        }
        int selectedPosition;
        String string;
        if (n != 0) {
            baseViewHolder.setImageResource(R.id.iv_filter_icon, filterItem.getImageId());
            selectedPosition = this.mSelectedPosition;
            final int layoutPosition = baseViewHolder.getLayoutPosition();
            baseViewHolder.setVisible(R.id.iv_mask, selectedPosition == layoutPosition);
            // Rows with a resource icon set their mask and stop here.
            return;
        }
        final Context context = this.getContext();
        if (filterItem != null) {
            string = filterItem.getImageUrl();
        }
        else {
            // A null item passes a null URL to the image loader.
            string = null;
        }
        final String s = string;
        final int n2 = R.id.iv_filter_icon;
        final View view = baseViewHolder.getView(n2);
        final ImageView imageView = (ImageView)view;
        ImageLoadUtils.loadImageView(context, s, imageView);
        selectedPosition = this.mSelectedPosition;
        final int layoutPosition2 = baseViewHolder.getLayoutPosition();
        baseViewHolder.setVisible(R.id.iv_mask, selectedPosition == layoutPosition2);
    }
    
    /**
     * Scans rows in order and selects the first match; no match leaves the selection as it was.
     * No-filter mode selects row 0 without scanning.
     */
    public final void checkFilterId(final VideoClipFxData videoClipFxInfo) {
        Intrinsics.checkParameterIsNotNull(videoClipFxInfo, "filterInfo");
        if (videoClipFxInfo.getFxMode() == FilterItem.FILTERMODE_NO) {
            this.checkPosition(0);
            return;
        }
        final Iterator<FilterItem> iterator = (Iterator<FilterItem>)this.getData().iterator();
        int n2 = 0;
        while (iterator.hasNext()) {
            final int n3 = n2;
            final FilterItem filterItem = iterator.next();
            final int n4 = n3;
            if (n4 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final int n5 = n2;
            // Built-in filters match on filter name.
            if (videoClipFxInfo.getFxMode() == FilterItem.FILTERMODE_BUILTIN && Intrinsics.areEqual(videoClipFxInfo.getFxId(), filterItem.getFilterName())) {
                this.checkPosition(n5);
                return;
            }
            // The package match is tried in every mode, including built-in rows whose names
            // differ.
            if (Intrinsics.areEqual(videoClipFxInfo.getFxId(), filterItem.getPackageId())) {
                this.checkPosition(n5);
                return;
            }
            n2 = n3 + 1;
        }
    }
    
    /**
     * Returns false and refreshes nothing when the row is already selected. Example: moving from 0
     * to 3 refreshes row 0 to hide its mask, then row 3 to show it.
     */
    public final boolean checkPosition(final int mSelectedPosition) {
        final int n;
        if (mSelectedPosition == (n = this.mSelectedPosition)) {
            return false;
        }
        this.mSelectedPosition = mSelectedPosition;
        this.refreshNotifyItemChanged(n);
        this.refreshNotifyItemChanged(this.mSelectedPosition);
        return true;
    }
}
