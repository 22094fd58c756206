/*
 * Click handler for the permission dialog that RecordPermissionCallback shows from onNextEnable.
 * Like the disable-case listener, it finishes the record activity and plays the left-out exit
 * animation with no enter animation.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class ExitDialogEnableListener extends NoDoubleClickListener {
    final RecordPermissionCallback owner;

    ExitDialogEnableListener(RecordPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.owner.activity.finish();
        this.owner.activity.overridePendingTransition(0, R.anim.activity_left_out);
    }
}
