/*
 * Routes taps on the image-text album screen to the activity's back, pay, share or report action
 * by view id. The no-double-click base filters out rapid repeat taps first.
 */
package com.ixveno.light.album.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class AlbumImageTextClickListener extends NoDoubleClickListener {
    final AlbumImageTextActivity activity;

    AlbumImageTextClickListener(AlbumImageTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // A null view gives a null id, which falls through every branch and does nothing.
        Integer id = view != null ? view.getId() : null;
        if (id == null || id != R.id.iv_back) {
            if (id == null || id != R.id.tv_pay) {
                if (id == null || id != R.id.iv_share) {
                    if (id != null) {
                        // The id variable is reused as a flag here. It is non-null only for the
                        // report button, so any other id returns without action.
                        id = id.intValue() == R.id.iv_report ? 1 : null;
                        if (id != null) {
                            this.activity.report();
                            return;
                        }
                        return;
                    }
                    return;
                }
                this.activity.share();
                return;
            }
            this.activity.pay();
            return;
        }
        this.activity.onBackPressed();
    }
}
