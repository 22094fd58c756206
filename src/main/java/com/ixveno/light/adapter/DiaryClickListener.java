/*
 * Sends a click on a diary entry to the adapter's jumpToTopic. Entries of type 10 pass their
 * getFeedData object instead of themselves, and every other type passes the entry itself.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

class DiaryClickListener implements View.OnClickListener {
    final DynamicAdapter adapter;
    final StudyDiaryBO diary;

    DiaryClickListener(DynamicAdapter adapter, StudyDiaryBO diary) {
        this.adapter = adapter;
        this.diary = diary;
    }

    @Override
    public void onClick(View view) {
        if (diary.getType() == 10) {
            adapter.jumpToTopic(diary.getFeedData());
        } else {
            adapter.jumpToTopic(diary);
        }
    }
}
