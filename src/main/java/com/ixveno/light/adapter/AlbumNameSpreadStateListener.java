/*
 * Writes a CollapsibleTextView's expanded or collapsed state onto the StudyDiaryBO held in the
 * view's tag4 slot, so tag4 must be set on the view before the state changes.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;

class AlbumNameSpreadStateListener implements CollapsibleTextView.StateListener {

    final DynamicAdapter adapter;

    @Override
    public void nowState(final Boolean aBoolean, final View view) {
        ((StudyDiaryBO) view.getTag(R.id.tag4)).setSpread(aBoolean);

    }

    AlbumNameSpreadStateListener(final DynamicAdapter adapter) {
        this.adapter = adapter;
    }
}
