/*
 * Handles the back button on the mark list screen, cancelling the result before leaving.
 */
package com.ixveno.light.post.imageeditor;

import android.app.Activity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class MarkListBackClickListener extends NoDoubleClickListener {
    MarkListBackClickListener(PictureMarkListActivity activity) {
        this.activity = activity;
    }

    final PictureMarkListActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        if (v != null && v.getId() == R.id.iv_back){
            // The result is set before onBackPressed so it is already in place when the activity
            // finishes.
            activity.setResult(Activity.RESULT_CANCELED);
            activity.onBackPressed();
        }
    }
}
