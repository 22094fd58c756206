/*
 * Closes the reply screen through the activity's own back handling, which hides the keyboard and
 * saves the draft before finishing.
 */
package com.ixveno.light.activity.diary;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class BackClickListener extends NoDoubleClickListener {

    final StudyDiaryCommentActivity activity;

    BackClickListener(StudyDiaryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.onBackPressed();
    }
}
