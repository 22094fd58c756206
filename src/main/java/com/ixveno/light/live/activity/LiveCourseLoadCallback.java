/*
 * Applies one page of loaded courses to the outline screen, then advances the page counter. The
 * page number read from the activity decides between replacing and appending, so the counter must
 * still hold the requested page when this runs. The size of the page decides whether paging ends,
 * and the add view appears only once the last page is in.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.ViewIds;
import com.ixveno.light.live.bean.LiveCourse;
import com.ixveno.light.live.bean.LiveCourseBean;
import com.ixveno.light.widget.DrawableCenterTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class LiveCourseLoadCallback extends Lambda<Unit> implements Function1<LiveCourseBean, Unit> {
    final PayLiveOutlineActivity activity;

    /**
     * Page 1 refills the course list and the adapter data from it; the adapter holds that same list
     * (bindView), so later pages are appended once, through the adapter. The total label reads the
     * list.
     */
    @Override
    public Unit invoke(LiveCourseBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (this.activity.getMPage() == 1) {
            this.activity.getMCourseList().clear();
            this.activity.getMCourseList().addAll(it.getList());
            this.activity.getMAdapter().replaceData(this.activity.getMCourseList());
        } else {
            this.activity.getMAdapter().addData(it.getList());
        }

        ArrayList<LiveCourse> list = it.getList();
        if (list == null) {
            Intrinsics.throwNpe();
        }

        // a page smaller than 10 items is the last one
        if (list.size() < 10) {
            this.activity.getMAdapter().loadMoreEnd(true);
            DrawableCenterTextView dct_add = (DrawableCenterTextView) this.activity._$_findCachedViewById(ViewIds.dct_add);
            Intrinsics.checkExpressionValueIsNotNull(dct_add, "dct_add");
            dct_add.setVisibility(View.VISIBLE);
        } else {
            this.activity.getMAdapter().loadMoreComplete();
            DrawableCenterTextView addView = (DrawableCenterTextView) this.activity._$_findCachedViewById(ViewIds.dct_add);
            Intrinsics.checkExpressionValueIsNotNull(addView, "dct_add");
            addView.setVisibility(View.GONE);
        }

        PayLiveOutlineActivity outlineActivity = this.activity;
        // Both branches reach this increment, so after page 1 loads the counter is 2 and every
        // later response appends.
        outlineActivity.setMPage(outlineActivity.getMPage() + 1);
        return Unit.INSTANCE;
    }

    LiveCourseLoadCallback(PayLiveOutlineActivity activity) {
        super(1);
        this.activity = activity;
    }
}
