/*
 * Click handler for the preview screen's back, check-count and next controls. It dispatches on the
 * clicked view's id through NoDoubleClickListener's onNoDoubleClick hook.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class PreviewNoDoubleClick extends NoDoubleClickListener {
    final VlogVideoPreviewActivity activity;

    PreviewNoDoubleClick(VlogVideoPreviewActivity vlogVideoPreviewActivity) {
        this.activity = vlogVideoPreviewActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Integer num;
        // A null view leaves num null, which matches none of the ids below, so the click is
        // ignored. Any other id is ignored too.
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        int backId = R.id.iv_back;
        if (num != null && num.intValue() == backId) {
            this.activity.onBackPressed();
            return;
        }
        int checkNumId = R.id.tv_check_num;
        if (num != null && num.intValue() == checkNumId) {
            this.activity.onCheckNumClicked();
            return;
        }
        int nextId = R.id.tv_next;
        if (num != null && num.intValue() == nextId) {
            this.activity.onNextClicked();
        }
    }
}
