/*
 * Click handler for the cover screen's back and next buttons. It extends NoDoubleClickListener, so
 * the routing runs in onNoDoubleClick, and it reaches VlogCoverActivity through its owning
 * CoverDialogFactory.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class CoverSafeClickListener extends NoDoubleClickListener {
    final CoverDialogFactory owner;

    CoverSafeClickListener(CoverDialogFactory coverDialogFactory) {
        this.owner = coverDialogFactory;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // A null view gives a null id, and ids other than iv_back and tv_next match neither
        // branch, so those clicks do nothing.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.iv_back) {
            this.owner.activity.onBackPressed();
        } else if (viewId != null && viewId.intValue() == R.id.tv_next) {
            this.owner.activity.goNext();
        }
    }
}
