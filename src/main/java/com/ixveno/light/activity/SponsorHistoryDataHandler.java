/*
 * Success callback for the study-room sponsor history request. On a good result it puts the total
 * in the toolbar title, fills or extends the list depending on the tail id, and records paging
 * state. On a bad result it fails the load-more and shows the server's message. The refresh
 * spinner is stopped in both cases.
 */
package com.ixveno.light.activity;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.SponsorHistoryBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SponsorHistoryDataHandler extends Lambda implements Function1 {
    final StudyRoomSponsorHistoryActivity activity;

    SponsorHistoryDataHandler(StudyRoomSponsorHistoryActivity studyRoomSponsorHistoryActivity) {
        super(1);
        this.activity = studyRoomSponsorHistoryActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((SponsorHistoryBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(SponsorHistoryBean sponsorHistoryBean) {
        Intrinsics.checkParameterIsNotNull(sponsorHistoryBean, "it");
        if (sponsorHistoryBean.isResult()) {
            StringBuilder stringBuilder;
            // The title TextView is looked up inside the toolbar view each time a response
            // arrives.
            View findViewById = this.activity._$_findCachedViewById(ViewIds.toolbar).findViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "toolbar.findViewById<TextView>(R.id.title)");
            TextView textView = (TextView) findViewById;
            stringBuilder = new StringBuilder();
            // The title is built from the total; for example, a total of 12 gives 自习室赞助记录(12).
            stringBuilder.append("自习室赞助记录(");
            stringBuilder.append(sponsorHistoryBean.getTotal());
            stringBuilder.append(')');
            textView.setText(stringBuilder.toString());
            // A tail id of 0 marks the first page, whose rows replace the list; any other tail id
            // appends the rows to the existing list.
            if (this.activity.getTailId() == 0) {
                this.activity.getMAdapter().setNewData(sponsorHistoryBean.getRoom_list());
            } else {
                this.activity.getMAdapter().addData(sponsorHistoryBean.getRoom_list());
            }
            // On the last page, the footer shows its end state and the tail id is left unchanged.
            // Otherwise, the returned tail id is stored so the next requestData continues from it.
            if (sponsorHistoryBean.is_end()) {
                this.activity.getMAdapter().loadMoreEnd();
            } else {
                this.activity.getMAdapter().loadMoreComplete();
                this.activity.setTailId(sponsorHistoryBean.getTail_id());
            }
        } else {
            // A failed result leaves the list data and the tail id unchanged.
            this.activity.getMAdapter().loadMoreFail();
            this.activity.showToast(sponsorHistoryBean.getErrorMsg(), false);
        }
        // This runs after both branches, so a pull-to-refresh stops whether the result was good or
        // bad.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.activity._$_findCachedViewById(ViewIds.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "refresh_layout");
        swipeRefreshLayout.setRefreshing(false);
    }
}
