/*
 * Lets a multi-type list adapter get each row's view type from DynamicAdapter.getItemType, passing
 * it the item at the requested position.
 */
package com.ixveno.light.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.ixveno.light.bean.DynamicItemBO;

import java.util.List;

class DynamicItemTypeDelegate extends BaseMultiTypeDelegate<DynamicItemBO> {
    final DynamicAdapter adapter;

    @Override
    public int getItemType(List<? extends DynamicItemBO> list, int pos) {
        return adapter.getItemType(list.get(pos));
    }

    DynamicItemTypeDelegate(final DynamicAdapter adapter) {
        this.adapter = adapter;
    }
}
