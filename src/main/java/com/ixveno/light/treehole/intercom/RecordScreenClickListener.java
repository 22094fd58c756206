/*
 * Debounced click handler shared by the record screen's controls, dispatching on view id. Back
 * finishes the activity, the direction control reopens capture with the negation of mIsFront, and
 * the ratio control calls changeRatio.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class RecordScreenClickListener extends DebouncedClickListener {
    final IntercomRecordActivity activity;

    RecordScreenClickListener(IntercomRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // A null view yields a null id, so it falls through every branch; any other id does
        // nothing as well.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.iv_back) {
            this.activity.finish();
        } else if (viewId != null && viewId.intValue() == R.id.iv_direction) {
            IntercomRecordActivity intercomRecordActivity = this.activity;
            intercomRecordActivity.openCapture(!intercomRecordActivity.mIsFront);
        } else if (viewId != null && viewId.intValue() == R.id.tv_ratio) {
            this.activity.changeRatio();
        }
    }
}
