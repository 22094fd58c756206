/*
 * Shows the recording filter choices, loaded from the asset manager once at construction, and
 * keeps one selected row. convert draws each row's name and icon, and shows a mask only on the
 * selected row. checkFilterId maps a clip's filter data to a row, and checkPosition moves the
 * selection, refreshing only the old and new rows.
 */
package com.ixveno.light.vlog.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.timeline.util.FilterAssets;
import com.ixveno.light.download2.NvAssetManager;
import com.ixveno.light.vlog.data.FilterItem;
import com.ixveno.light.vlog.dataInfo.VideoClipFxData;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;
import java.util.Objects;

public final class RecordFilterAdapter extends BaseAdapter<FilterItem, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is selected at first; checkFilterId also picks row 0 for
     * FILTERMODE_NO.
     */
    private int mSelectedPosition;

    public RecordFilterAdapter(@NonNull Context context) {
        super(R.layout.item_filter_record, null);
        initData(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        if (item == null){
            return;
        }

        String filterName = item.getFilterName();
        // A null filter name shows the localized "none" label.
        helper.setText(R.id.tv_filter_name, filterName == null ? getContext().getString(R.string.clip_filter_none) : filterName);

        // An image id of 0 means no bundled drawable, so the icon is loaded from the item's URL
        // instead.
        if (item.getImageId() != 0) {
            helper.setImageResource(R.id.iv_filter_icon, item.getImageId());
        } else {
            ImageLoadUtils.loadImageView(getContext(), item.getImageUrl(), helper.getView(R.id.iv_filter_icon));
        }

        helper.setVisible(R.id.iv_mask, mSelectedPosition == helper.getLayoutPosition());
    }

    public void checkFilterId(@NonNull VideoClipFxData filterInfo) {
        if( filterInfo.getFxMode() == FilterItem.FILTERMODE_NO ){
            checkPosition(0);
            return;
        }

        int position = 0;
        for (FilterItem filterItem : getData() ) {
            // Built-in filters match by name. Any filter also matches by package id, and the first
            // match wins. With no match the selection stays as it was.
            if( filterInfo.getFxMode() == FilterItem.FILTERMODE_BUILTIN && Objects.equals(filterInfo.getFxId(), filterItem.getFilterName()) ){
                checkPosition(position);
                return;
            }

            if( Objects.equals(filterInfo.getFxId(), filterItem.getPackageId()) ){
                checkPosition(position);
                return;
            }

            position++;
        }
    }

    public boolean checkPosition(int position){
        // Returns false and refreshes nothing when the row is already selected.
        if (position == mSelectedPosition) {
            return false;
        }

        int oldPosition = mSelectedPosition;
        mSelectedPosition = position;

        // Both rows are refreshed so the mask moves: for example, going from 2 to 5 redraws row 2
        // without the mask and row 5 with it.
        refreshNotifyItemChanged(oldPosition);
        refreshNotifyItemChanged(mSelectedPosition);

        return true;
    }

    // Loads the usable filter assets as the adapter's data.
    private void initData(@NonNull Context context) {
        NvAssetManager instance = NvAssetManager.getInstance();
        instance.searchReservedAssets(2, "filter");
        List<FilterItem> filterItems = FilterAssets.getFilterData(context, instance.getUsableAssets(2, 31, 0), null, false, true);
        setNewData(filterItems);
    }
}
