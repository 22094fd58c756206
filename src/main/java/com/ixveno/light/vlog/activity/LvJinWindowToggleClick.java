/*
 * Click handler that toggles the record activity's floating window: if windowShowing is set it
 * removes the current window, and otherwise it adds the lvJin view.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class LvJinWindowToggleClick implements View.OnClickListener {
    final RecordActivity activity;

    LvJinWindowToggleClick(RecordActivity recordActivity) {
        this.activity = recordActivity;
    }

    @Override
    public final void onClick(View view) {
        // The flag is shared, so a window opened by another toggle is closed here instead of being
        // switched to lvJin.
        if (this.activity.windowShowing) {
            this.activity.removeWindow();
            return;
        }
        RecordActivity recordActivity = this.activity;
        View lvJinView = recordActivity.getLvJinView();
        Intrinsics.checkExpressionValueIsNotNull(lvJinView, "lvJin");
        recordActivity.addWindow(lvJinView);
    }
}
