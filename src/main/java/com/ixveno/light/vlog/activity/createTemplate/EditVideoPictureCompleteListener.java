/*
 * Completion button listener whose callback runs the edit activity's complete step; the view
 * passed in is ignored.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class EditVideoPictureCompleteListener extends NoDoubleClickListener {

    @Override
    public void onNoDoubleClick(View view) {
        activity.complete();
    }

    EditVideoPictureCompleteListener(EditVideoPictureActivity editVideoPictureActivity) {
        this.activity = editVideoPictureActivity;
    }

    final EditVideoPictureActivity activity;
}
