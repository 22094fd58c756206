package com.ixveno.light.live.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.live.bean.LiveCourse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs with edited duration text for one outline row. It marks the row edited when the text
 * differs from total_unit, stores a parsed value, toggles the empty-duration hint, and fires
 * courseChange when checkCourse passes.
 */
final class UnitChangeListener extends Lambda implements Function1 {
    final LiveOutlineAdapter adapter;
    final LiveCourse course;
    final BaseViewHolder helper;

    UnitChangeListener(LiveOutlineAdapter adapter, LiveCourse course, BaseViewHolder holder) {
        super(1);
        this.adapter = adapter;
        this.course = course;
        helper = holder;
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String unit) {
        // The stored int is compared as text, so a stored 45 against a typed "045" counts as a
        // change.
        if (!Intrinsics.areEqual(String.valueOf(course.getTotal_unit()), unit)) {
            adapter.getData().get(helper.getAdapterPosition()).setEdit(1);
        }
        // Empty input leaves total_unit unchanged, since parseInt("") would throw. Non-numeric
        // text still raises NumberFormatException.
        if (unit.length() > 0) {
            adapter.getData().get(helper.getAdapterPosition()).setTotal_unit(Integer.parseInt(unit));
        }
        helper.setGone(R.id.tv_duration_empty_err, unit.length() > 0);
        if (adapter.checkCourse(course)) {
            adapter.getCourseChange().invoke();
        }
    }
}
