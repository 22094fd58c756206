/*
 * Click handler built on DebouncedClickListener whose onNoDoubleClick callback sends the press to
 * the activity's onBackPressed.
 */
package com.ixveno.light.activity.vloglist;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class FreeLiveBackClickListener extends DebouncedClickListener {
    final FreeLiveRecordActivity activity;

    FreeLiveBackClickListener(FreeLiveRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View it) {
        this.activity.onBackPressed();
    }
}
