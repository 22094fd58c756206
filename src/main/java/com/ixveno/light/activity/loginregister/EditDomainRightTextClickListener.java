/*
 * Submits the selected tags when the banner's right text view is tapped.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class EditDomainRightTextClickListener implements View.OnClickListener {
    final EditDomainTagActivity activity;

    @Override
    public final void onClick(View view) {
        TextView textView = (TextView) activity._$_findCachedViewById(ViewIds.activity_banner_right_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "activity_banner_right_tv");
        // The enabled state of that text view acts as the gate: while it is disabled, taps do
        // nothing, so whatever code toggles it decides when submitting is allowed.
        if (textView.isEnabled()) {
            activity.submitTags();
        }
    }

    EditDomainRightTextClickListener(EditDomainTagActivity editDomainTagActivity) {
        this.activity = editDomainTagActivity;
    }
}
