/*
 * Routes clicks on the template edit screen's toolbar icons to the matching activity action: back,
 * confirm, rotate, filter panel or beauty panel. Clicks on other views do nothing.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class TemplateEditClickRouter extends NoDoubleClickListener {
    final TemplateEditActivity activity;

    @Override
    public void onNoDoubleClick(View view) {
        Integer viewId;
        // A null view yields no id, so the click is ignored.
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        } else {
            viewId = null;
        }
        // The ids are compared one by one; the first match runs, and no action runs for an
        // unlisted id.
        if (viewId != null) {
            if (viewId.intValue() == R.id.iv_close) {
                activity.onBackPressed();
            } else if (viewId.intValue() == R.id.iv_finish) {
                activity.confirm();
            } else if (viewId.intValue() == R.id.iv_rotate) {
                activity.rotate();
            } else if (viewId.intValue() == R.id.iv_filter) {
                activity.showFilter();
            } else if (viewId.intValue() == R.id.iv_beauty) {
                activity.showBeauty();
            }
        }
    }

    TemplateEditClickRouter(TemplateEditActivity templateEditActivity) {
        this.activity = templateEditActivity;
    }
}
