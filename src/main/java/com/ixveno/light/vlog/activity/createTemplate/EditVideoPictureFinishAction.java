/*
 * Zero-argument callback that finishes the picture-editing activity and returns Unit, so it can be
 * passed wherever a Kotlin no-argument function is expected.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EditVideoPictureFinishAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }

    public final void finishActivity() {
        activity.finish();
    }

    EditVideoPictureFinishAction(EditVideoPictureActivity editVideoPictureActivity) {
        super(0);
        this.activity = editVideoPictureActivity;
    }

    final EditVideoPictureActivity activity;
}
