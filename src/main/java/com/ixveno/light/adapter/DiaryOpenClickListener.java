/*
 * Debounced tap handler that opens a diary through DiaryVideoUtils.goAct, using the adapter's
 * context.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.widget.diary.DiaryVideoUtils;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DiaryOpenClickListener extends NoDoubleClickListener {
    final DynamicAdapter adapter;
    final StudyDiaryBO diaryData;

    DiaryOpenClickListener(final DynamicAdapter adapter, final StudyDiaryBO diaryData) {
        this.adapter = adapter;
        this.diaryData = diaryData;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // For type 10, the nested feed data is passed instead of the diary. Every other type
        // passes the diary itself.
        if (diaryData.getType() == 10) {
            DiaryVideoUtils.goAct(diaryData.getFeedData(), adapter.getContext());
        } else {
            DiaryVideoUtils.goAct(diaryData, adapter.getContext());
        }
    }
}
