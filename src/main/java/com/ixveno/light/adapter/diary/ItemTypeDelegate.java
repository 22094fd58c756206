/*
 * Maps each list item to a view type by delegating to the adapter's getDiaryType, so overrides
 * such as ShareAdapter's decide the layout.
 */
package com.ixveno.light.adapter.diary;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.util.List;

class ItemTypeDelegate extends BaseMultiTypeDelegate {
    final CommonAdapter commonAdapter;

    ItemTypeDelegate(CommonAdapter commonAdapter) {
        this.commonAdapter = commonAdapter;
    }

    @Override
    public int getItemType(List data, int position) {
        return commonAdapter.getDiaryType(data.get(position));
    }
}
