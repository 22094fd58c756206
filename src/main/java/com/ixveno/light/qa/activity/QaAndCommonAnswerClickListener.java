/*
 * Routes debounced clicks on the answer screen. The back icon navigates back, the confirm button
 * asks the activity to add the entry, and any other or null view does nothing.
 */
package com.ixveno.light.qa.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class QaAndCommonAnswerClickListener extends DebouncedClickListener {
    final QaAndCommonAnswerActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        Integer viewId = v != null ? v.getId() : null;
        // A null id or a non-back id falls through to the confirm check.
        if (viewId == null || viewId.intValue() != R.id.iv_back) {
            if (viewId != null && viewId.intValue() == R.id.tv_confirm) {
                this.activity.requestAdd();
            }
        } else {
            this.activity.onBackPressed();
        }
    }

    QaAndCommonAnswerClickListener(QaAndCommonAnswerActivity qaAndCommonAnswerActivity) {
        this.activity = qaAndCommonAnswerActivity;
    }
}
