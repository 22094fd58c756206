/*
 * Applies one FreeLiveRecordBean result to FreeLiveRecordActivity. It writes the record count into
 * the toolbar title, fills or extends the adapter, sets the load-more footer state and stores the
 * next tail id, and then stops the pull-to-refresh spinner. It shares the activity's tail id with
 * the refresh and load-more listeners, and a tail id of 0 means the first batch.
 */
package com.ixveno.light.activity.vloglist;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.FreeLiveRecordBean;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FreeLiveResultHandler extends Lambda implements Function1 {
    final FreeLiveRecordActivity activity;

    @Override
    public Object invoke(Object o) {
        invoke((FreeLiveRecordBean) o);
        return Unit.INSTANCE;
    }

    public final void invoke(FreeLiveRecordBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        View findViewById = activity._$_findCachedViewById(ViewIds.toolbar).findViewById(com.ixveno.light.R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "toolbar.findViewById<TextView>(R.id.title)");
        ((TextView) findViewById).setText("免费Live直播记录(" + it.getCount() + ')');
        if (it.isResult()) {
            // A tail id of 0, set by a refresh or never advanced, replaces the list with this
            // batch; any other value appends the batch after the rows already shown.
            if (this.activity.getTailId() == 0) {
                this.activity.getMAdapter().setNewData(it.getList());
            } else {
                this.activity.getMAdapter().addData(it.getList());
            }
            // Only a non-final batch advances the tail id; the last batch ends load more and keeps
            // the previous tail id.
            if (it.is_end()) {
                this.activity.getMAdapter().loadMoreEnd();
            } else {
                this.activity.getMAdapter().loadMoreComplete();
                this.activity.setTailId(it.getTail_id());
            }
        } else {
            // A failed result leaves the list and the tail id unchanged, so a retry asks for the
            // same batch; the server's error message is shown as a toast.
            this.activity.getMAdapter().loadMoreFail();
            this.activity.showToast(it.getErrorMsg(), false);
        }
        // This runs for success and failure alike, so a spinner started by FreeLiveRefreshListener
        // is always stopped.
        SwipeRefreshLayout swipeRefreshLayout = (AutoSwipeRefreshLayout) this.activity._$_findCachedViewById(ViewIds.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "refresh_layout");
        swipeRefreshLayout.setRefreshing(false);
    }

    FreeLiveResultHandler(FreeLiveRecordActivity activity) {
        super(1);
        this.activity = activity;
    }
}
