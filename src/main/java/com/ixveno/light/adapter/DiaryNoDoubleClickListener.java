/*
 * Click handler built on NoDoubleClickListener that passes its bound diary to the adapter's
 * checkFeed each time onNoDoubleClick fires.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DiaryNoDoubleClickListener extends NoDoubleClickListener {
    final DynamicAdapter dynamicAdapter;
    final StudyDiaryBO diary;

    DiaryNoDoubleClickListener(DynamicAdapter dynamicAdapter, StudyDiaryBO diary) {
        super();
        this.dynamicAdapter = dynamicAdapter;
        this.diary = diary;
    }

    @Override
    public void onNoDoubleClick(View v) {
        dynamicAdapter.checkFeed(diary);
    }
}
