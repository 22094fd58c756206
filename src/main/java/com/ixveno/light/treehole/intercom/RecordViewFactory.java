/*
 * Zero-argument Kotlin function that builds an IntercomPostImagePopup bound to the record
 * activity. Each invoke call returns a new popup.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.light.treehole.widget.IntercomPostImagePopup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RecordViewFactory extends Lambda<IntercomPostImagePopup> implements Function0<IntercomPostImagePopup> {
    final IntercomRecordActivity activity;

    @Override
    public final IntercomPostImagePopup invoke() {
        return new IntercomPostImagePopup(this.activity);
    }

    RecordViewFactory(IntercomRecordActivity intercomRecordActivity) {
        // The arity passed to Lambda is zero, matching Function0.
        super(0);
        this.activity = intercomRecordActivity;
    }
}
