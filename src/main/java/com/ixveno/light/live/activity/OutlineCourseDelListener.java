/*
 * Records a course deletion from the outline adapter. The course id is added to the activity's
 * delete list, and every entry with the same id is removed from its edit list.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.live.adapter.CourseDelListener;
import com.ixveno.light.live.bean.LiveCourse;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class OutlineCourseDelListener implements CourseDelListener {
    final LiveOutlineAdapterProvider outline;

    @Override
    public void doDel(LiveCourse liveCourse) {
        Intrinsics.checkParameterIsNotNull(liveCourse, "liveCourse");
        this.outline.activity.getMDel().add(liveCourse.getCourse_id());
        Iterator courses = this.outline.activity.getMEdit().iterator();

        while (courses.hasNext()) {
            LiveCourse course = (LiveCourse) courses.next();
            if (Intrinsics.areEqual(liveCourse.getCourse_id(), course.getCourse_id())) {
                // Removing through the iterator avoids ConcurrentModificationException. Ids are
                // compared with a null-safe equality, so two null ids also match.
                courses.remove();
            }
        }

    }

    OutlineCourseDelListener(LiveOutlineAdapterProvider outline) {
        this.outline = outline;
    }
}
