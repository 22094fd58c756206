/*
 * Finishes the category diary list activity when the view this listener is attached to is clicked,
 * through the base listener's onNoDoubleClick hook.
 */
package com.ixveno.light.search.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class BackClickListener extends NoDoubleClickListener {
    final CategoryDiaryListActivity activity;

    BackClickListener(CategoryDiaryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.finish();
    }
}
