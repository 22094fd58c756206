/*
 * Result callback for the recharge record list, which pages by tail id. When the activity's tail
 * id is 0 the returned list replaces the adapter data; otherwise it is appended. The end flag then
 * either closes load-more, or completes it and saves the last row's id as the next tail id. A
 * failed result marks load-more failed and shows the server message. The refresh spinner is
 * stopped in every case.
 */
package com.ixveno.light.wallet.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.ChargeRecordBean;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：充值记录列表的请求结果回调，tailId 为 0 时替换数据，否则追加
 **/
final class RechargeRecordListHandler extends Lambda implements Function1 {

    @Override
    public Object invoke(Object value) {
        invoke((ChargeRecordBean) value);
        return Unit.INSTANCE;
    }

    public final void invoke(ChargeRecordBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it.isResult()) {
            // A tail id of 0 means first page, e.g. after RechargeRecordResetRefreshListener sets
            // it.
            if (activity.getTailId() == 0) {
                activity.getMAdapter().setNewData(it.getList());
            } else {
                BaseQuickAdapter mAdapter = activity.getMAdapter();
                List<ChargeRecordBean.ChargeRecordBO> list = it.getList();
                Intrinsics.checkExpressionValueIsNotNull(list, "it.list");
                mAdapter.addData(list);
            }
            if (it.isIs_end()) {
                activity.getMAdapter().loadMoreEnd();
            } else {
                activity.getMAdapter().loadMoreComplete();
                // The next request continues after the last row; for example, rows with ids 9, 8,
                // 7 set the tail id to 7. CollectionsKt.last throws on an empty list, so a page
                // not marked as the end must contain rows.
                activity.setTailId(((ChargeRecordBean.ChargeRecordBO) CollectionsKt.last(it.getList())).getId());
            }
        } else {
            activity.getMAdapter().loadMoreFail();
            activity.showToast(it.getErrorMsg(), false);
        }
        SwipeRefreshLayout autoSwipeRefreshLayout = (AutoSwipeRefreshLayout) activity._$_findCachedViewById(ViewIds.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(autoSwipeRefreshLayout, "refresh_layout");
        // Placed after both branches, so success and failure alike stop the spinner.
        autoSwipeRefreshLayout.setRefreshing(false);
    }

    RechargeRecordListHandler(RechargeRecordActivity activity) {
        super(1);
        this.activity = activity;
    }

    final RechargeRecordActivity activity;

}
