/*
 * Debounced listener for the record-permission dialog used when the next request is enabled. It
 * finishes the record activity exactly as PermissionCancelListener does.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class PermissionConfirmListener extends DebouncedClickListener {
    final RecordPermissionCallback host;

    PermissionConfirmListener(RecordPermissionCallback recordPermissionCallback) {
        this.host = recordPermissionCallback;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The transition is set after finish so it applies to this exit, with 0 for no enter
        // animation and the left-out exit animation.
        this.host.activity.finish();
        this.host.activity.overridePendingTransition(0, R.anim.activity_left_out);
    }
}
