/*
 * Click handler that hides the start activity's cl_computer_notice layout with GONE, so the layout
 * also stops taking space.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class ComputerNoticeCloser implements View.OnClickListener {
    final VlogStartActivity activity;

    ComputerNoticeCloser(VlogStartActivity vlogStartActivity) {
        this.activity = vlogStartActivity;
    }

    @Override
    public final void onClick(View view) {
        // The view comes from the activity's id cache, and a null result fails the not-null check
        // that follows.
        ConstraintLayout constraintLayout = (ConstraintLayout) this.activity._$_findCachedViewById(ViewIds.cl_computer_notice);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "cl_computer_notice");
        constraintLayout.setVisibility(View.GONE);
    }
}
