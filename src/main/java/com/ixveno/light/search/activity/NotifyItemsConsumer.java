/*
 * RxJava consumer that ignores the emitted Long. For every position in the given list, it tells
 * the group adapter the item changed with payload 1, so a bind with payloads can refresh part of
 * the row.
 */
package com.ixveno.light.search.activity;

import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

final class NotifyItemsConsumer<T> implements Consumer<Long> {
    final List items;
    final SearchHomeFragment fragment;

    NotifyItemsConsumer(SearchHomeFragment searchHomeFragment, List list) {
        this.fragment = searchHomeFragment;
        this.items = list;
    }

    @Override
    public final void accept(Long l) {
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            // Each element must be a Number; its int value is used as the adapter position.
            int position = ((Number) iterator.next()).intValue();
            this.fragment.getMGroupAdapter().notifyItemChanged(position, Integer.valueOf(1));
        }
    }
}
