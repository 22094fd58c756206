/*
 * Debounced listener for the record-permission dialog used after a refusal with the next request
 * disabled. It finishes the record activity with the left-out exit animation.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class PermissionCancelListener extends DebouncedClickListener {
    final RecordPermissionCallback host;

    PermissionCancelListener(RecordPermissionCallback recordPermissionCallback) {
        this.host = recordPermissionCallback;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.host.activity.finish();
        // overridePendingTransition is called right after finish so it applies to this exit; 0
        // means no enter animation.
        this.host.activity.overridePendingTransition(0, R.anim.activity_left_out);
    }
}
