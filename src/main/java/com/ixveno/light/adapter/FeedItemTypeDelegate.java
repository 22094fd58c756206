/*
 * Picks the view type for feed messages: 0 when the type string is "answer", 1 for anything else.
 */
package com.ixveno.light.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.ixveno.lightlibrary.bean.FeedAndHelpListBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeedItemTypeDelegate extends BaseMultiTypeDelegate<FeedAndHelpListBean.FeedMessageBO> {
    @Override
    public int getItemType(List<? extends FeedAndHelpListBean.FeedMessageBO> data, int position) {
        String type = data.get(position).getType();
        // Intrinsics.areEqual accepts null, so a null type string yields 1.
        return !Intrinsics.areEqual(type, "answer") ? 1 : 0;
    }

    FeedItemTypeDelegate() {
    }
}
