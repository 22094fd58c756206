/*
 * Handles a loaded pay-content list. It marks as checked the entry whose id equals the activity's
 * selected id, puts the whole list into the activity's adapter, and then has the activity
 * re-evaluate its right-side enable state.
 */
package com.ixveno.light.post;

import com.ixveno.light.post.bean.PayContentListBean;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PayContentSelectHandler extends Lambda<Unit> implements Function1<PayContentListBean, Unit> {
    final PayContentListActivity activity;

    PayContentSelectHandler(PayContentListActivity activity) {
        // One is the function's arity, matching Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(PayContentListBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Iterable<PayContentListBean.ListBean> list = it.getList();
        Intrinsics.checkExpressionValueIsNotNull(list, "it.list");
        Iterator<PayContentListBean.ListBean> iterator = list.iterator();

        // Find the entry whose id matches the activity's selected id
        PayContentListBean.ListBean item;
        // The loop stops at the first match and leaves it in item, or it reaches the end of the
        // list and sets item to null. Only that first match gets checked.
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(item, "it");
        } while(!Intrinsics.areEqual(item.getId(), this.activity.getSelectId()));

        PayContentListBean.ListBean selectContent = item;
        // Without a match, every flag stays as it was received.
        if (selectContent != null) {
            selectContent.setChecked(true);
        }

        this.activity.getAdapter().setNewData(it.getList());
        this.activity.updateRightEnable();
        return Unit.INSTANCE;
    }
}
