/*
 * Refreshes the course-total label of the outline screen. It sums the units of every course in the
 * activity's course list, hides the label when that sum is 0, and otherwise fills a format string
 * with the course count and the unit sum. The adapter provider passes this updater to the outline
 * adapter as a callback.
 */
package com.ixveno.light.live.activity;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.live.bean.LiveCourse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.Iterator;

final class CourseTotalUpdater extends Lambda implements Function0 {
    final LiveOutlineAdapterProvider outline;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        Iterator courses = outline.activity.getMCourseList().iterator();

        // sum of the units of all courses
        int total;
        // The for header does all the work: its update clause adds each course's units to total,
        // so the body stays empty.
        for (total = 0; courses.hasNext(); total += ((LiveCourse) courses.next()).getTotal_unit()) {
        }

        TextView tv_total = (TextView) outline.activity._$_findCachedViewById(ViewIds.tv_total);
        Intrinsics.checkExpressionValueIsNotNull(tv_total, "tv_total");
        // The label shows only for a positive sum, so an empty list or courses that all have 0
        // units hide it.
        tv_total.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        TextView totalView = (TextView) outline.activity._$_findCachedViewById(ViewIds.tv_total);
        Intrinsics.checkExpressionValueIsNotNull(totalView, "tv_total");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = outline.activity.getString(R.string.str_course_total_format);
        Intrinsics.checkExpressionValueIsNotNull(format, "getString(R.string.str_course_total_format)");
        // The count is passed first and the sum second. For example, three courses of 2, 0 and 4
        // units give the arguments (3, 6).
        Object[] args = new Object[]{outline.activity.getMCourseList().size(), total};
        String text = String.format(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
        totalView.setText(text);
    }

    CourseTotalUpdater(LiveOutlineAdapterProvider outline) {
        super(0);
        this.outline = outline;
    }
}
