/*
 * Tells the multi-type list which layout each notice row uses by handing the notice at that
 * position to the adapter's getNoticeItemType, so the adapter keeps the choice of view type.
 */
package com.ixveno.light.adapter.notice;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.ixveno.light.bean.notice.NoticeContentBO;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeItemTypeDelegate extends BaseMultiTypeDelegate<NoticeContentBO> {
    NoticeItemTypeDelegate(NoticeAdapter adapter) {
        this.adapter = adapter;
    }

    final NoticeAdapter adapter;

    @Override
    public int getItemType(List<? extends NoticeContentBO> data, int position) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        return this.adapter.getNoticeItemType(data.get(position));
    }
}
