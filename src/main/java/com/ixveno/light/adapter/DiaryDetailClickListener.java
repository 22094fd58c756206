/*
 * Debounced click handler that opens the adapter's diary details. It uses the diary and position
 * captured when the listener was built and passes false as the flag argument.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DiaryDetailClickListener extends NoDoubleClickListener {
    final StudyDiaryBO diaryData;
    final int position;
    final DynamicAdapter adapter;

    DiaryDetailClickListener(final DynamicAdapter adapter, final StudyDiaryBO diaryData, final int position) {
        this.adapter = adapter;
        this.diaryData = diaryData;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        adapter.openDiaryDetails(diaryData, false,
                position);
    }
}
