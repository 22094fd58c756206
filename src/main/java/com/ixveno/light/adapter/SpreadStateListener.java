/*
 * Writes a CollapsibleTextView's expanded flag into the StudyDiaryBO stored on the reported view
 * under the tag2 key; a missing or differently typed tag makes the call throw.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;

class SpreadStateListener implements CollapsibleTextView.StateListener {
    final DynamicAdapter adapter;

    SpreadStateListener(DynamicAdapter dynamicAdapter) {
        this.adapter = dynamicAdapter;
    }

    @Override
    public void nowState(Boolean isSpread, View tag) {
        ((StudyDiaryBO) tag.getTag(R.id.tag2)).setSpread(isSpread);
    }
}
