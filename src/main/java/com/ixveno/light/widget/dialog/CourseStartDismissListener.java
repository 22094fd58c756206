/*
 * Click listener that only dismisses the LiveCourseStartDialog it was built with, whichever view
 * was tapped.
 */
package com.ixveno.light.widget.dialog;

import android.view.View;

final class CourseStartDismissListener implements View.OnClickListener {
    final LiveCourseStartDialog dialog;

    CourseStartDismissListener(LiveCourseStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
