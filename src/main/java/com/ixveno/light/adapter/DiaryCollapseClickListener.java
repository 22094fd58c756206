/*
 * Forwards a tap on a collapsible text's collapse control to the adapter. It opens details for the
 * diary and position captured at construction, with false as the flag.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;

class DiaryCollapseClickListener implements CollapsibleTextView.CollapseClickListener {
    final int position;
    final StudyDiaryBO diaryData;
    final DynamicAdapter adapter;

    DiaryCollapseClickListener(final DynamicAdapter adapter, final StudyDiaryBO diaryData, final int position) {
        this.adapter = adapter;
        this.diaryData = diaryData;
        this.position = position;
    }

    @Override
    public void onCollapseClick(boolean isSpread, View view) {
        adapter.openDiaryDetails(diaryData, false, position);
    }
}
