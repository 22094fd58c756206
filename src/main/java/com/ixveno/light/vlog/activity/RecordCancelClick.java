/*
 * Cancels a recording: disables tv_cancle, marks the activity canceled, stops recording, then
 * finishes the record.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class RecordCancelClick implements View.OnClickListener {
    final RecordActivity activity;

    RecordCancelClick(RecordActivity recordActivity) {
        this.activity = recordActivity;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_cancle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_cancle");
        textView.setEnabled(false);
        // The flag is set before stopRecording and finishRecord run, so any check of it inside
        // them already sees true.
        this.activity.canceled = true;
        this.activity.stopRecording();
        this.activity.finishRecord();
    }
}
