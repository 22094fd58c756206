/*
 * Records each spread-state change of a collapsible text view on the diary stored under the view's
 * tag2 key. The view must carry a StudyDiaryBO there, or the cast fails.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;

class DiarySpreadTag2Listener implements CollapsibleTextView.StateListener {
    final DynamicAdapter adapter;

    DiarySpreadTag2Listener(final DynamicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void nowState(Boolean isSpread, View view) {
        StudyDiaryBO diary = (StudyDiaryBO) view.getTag(R.id.tag2);
        diary.setSpread(isSpread);
    }
}
