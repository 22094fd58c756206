/*
 * Routes debounced clicks on the mark-add screen: the back button goes back and the add button
 * adds the mark.
 */
package com.ixveno.light.post.imageeditor;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class MarkAddClickListener extends NoDoubleClickListener {

    MarkAddClickListener(PictureMarkAddActivity activity) {
        this.activity = activity;
    }

    final PictureMarkAddActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        // A null view leaves id null, so neither branch runs; any other view id is ignored as
        // well.
        Integer id = null;
        if (v != null) {
            id = v.getId();
        }

        if (id != null && id.intValue() == R.id.iv_back) {
            activity.onBackPressed();
        } else if (id != null && id.intValue() == R.id.tv_add) {
            activity.addMark();
        }
    }
}
