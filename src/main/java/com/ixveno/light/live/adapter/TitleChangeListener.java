package com.ixveno.light.live.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.live.bean.LiveCourse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs with edited title text for one outline row. It toggles the empty-title hint, marks the row
 * edited when the text differs, and stores the text on the row's entry. It then fires courseChange
 * when checkCourse passes.
 */
final class TitleChangeListener extends Lambda implements Function1 {
    final LiveOutlineAdapter adapter;
    final BaseViewHolder helper;
    final LiveCourse course;

    TitleChangeListener(LiveOutlineAdapter adapter, BaseViewHolder holder, LiveCourse course) {
        super(1);
        this.adapter = adapter;
        helper = holder;
        this.course = course;
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String title) {
        // The hint shows only while the title is empty.
        helper.setGone(R.id.tv_title_empty_err, title.length() > 0);
        // The compare comes before setTitle. If course is the same object as the row's entry,
        // doing the write first would always make the two equal, and the edit flag would never be
        // set.
        if (!Intrinsics.areEqual(course.getTitle(), title)) {
            adapter.getData().get(helper.getAdapterPosition()).setEdit(1);
        }
        adapter.getData().get(helper.getAdapterPosition()).setTitle(title);
        if (adapter.checkCourse(course)) {
            adapter.getCourseChange().invoke();
        }
    }
}
