/*
 * Handles each page of answer-room records for AnswerRoomHistoryActivity, reading and advancing
 * the activity's page counter and driving its adapter's load-more state. Every response first
 * writes the total room count into the toolbar title. A successful page replaces or extends the
 * list, then either marks the end or moves the page on for the next request. A failed one flags
 * load-more failure and shows the server message as a toast. The pull-to-refresh spinner is
 * stopped at the end in every case.
 */
package com.ixveno.light.activity;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.AnswerRoomRecordBean;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.TopToolbar;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AnswerRoomHistoryCallback extends Lambda implements Function1 {
    final AnswerRoomHistoryActivity activity;

    @Override
    public Object invoke(Object o) {
        invoke((AnswerRoomRecordBean) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AnswerRoomRecordBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The title view is looked up inside the TopToolbar on each call, and the count is
        // rewritten on every response, failed ones included.
        View findViewById = ((TopToolbar) this.activity._$_findCachedViewById(ViewIds.toolbar)).findViewById(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "toolbar.findViewById<TextView>(R.id.title)");
        ((TextView) findViewById).setText("答疑记录(" + it.getTotal_question_room_number() + ')');
        if (it.isResult()) {
            // Page 1 replaces the list contents, and any other page appends.
            if (this.activity.getPage() == 1) {
                this.activity.getMAdapter().setNewData(it.getList());
            } else {
                BaseQuickAdapter mAdapter = this.activity.getMAdapter();
                List list = it.getList();
                Intrinsics.checkExpressionValueIsNotNull(list, "it.getList()");
                mAdapter.addData(list);
            }
            // The page counter moves on only after a successful page that is not the last, so a
            // failed load asks for the same page again next time. For example, if page 2 loads and
            // is not the end, the next request asks for page 3.
            if (it.isIs_end()) {
                this.activity.getMAdapter().loadMoreEnd();
            } else {
                this.activity.getMAdapter().loadMoreComplete();
                AnswerRoomHistoryActivity answerRoomHistoryActivity = this.activity;
                answerRoomHistoryActivity.setPage(answerRoomHistoryActivity.getPage() + 1);
            }
        } else {
            this.activity.getMAdapter().loadMoreFail();
            this.activity.showToast(it.getErrorMsg(), false);
        }
        AutoSwipeRefreshLayout autoSwipeRefreshLayout = (AutoSwipeRefreshLayout) this.activity._$_findCachedViewById(ViewIds.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(autoSwipeRefreshLayout, "refresh_layout");
        // Stops the spinner whether the load succeeded or failed.
        autoSwipeRefreshLayout.setRefreshing(false);
        AutoSwipeRefreshLayout autoSwipeRefreshLayout2 = (AutoSwipeRefreshLayout) this.activity._$_findCachedViewById(ViewIds.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(autoSwipeRefreshLayout2, "refresh_layout");
        if (autoSwipeRefreshLayout2.isRefreshing()) {
            AutoSwipeRefreshLayout autoSwipeRefreshLayout3 = (AutoSwipeRefreshLayout) this.activity._$_findCachedViewById(ViewIds.refresh_layout);
            Intrinsics.checkExpressionValueIsNotNull(autoSwipeRefreshLayout3, "refresh_layout");
            autoSwipeRefreshLayout3.setRefreshing(false);
        }
    }

    AnswerRoomHistoryCallback(AnswerRoomHistoryActivity activity) {
        super(1);
        this.activity = activity;
    }
}
