/*
 * Routes a debounced tap on a diary row to either the adapter's vlog comments or its diary
 * details, using the position captured at construction.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DiaryItemClickListener extends NoDoubleClickListener {
    final StudyDiaryBO diaryData;
    final DynamicAdapter adapter;
    final int position;

    DiaryItemClickListener(final DynamicAdapter adapter, final StudyDiaryBO diaryData, final int position) {
        this.adapter = adapter;
        this.diaryData = diaryData;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // For types 10 and 9, routing uses the nested feed data instead of the diary itself. If
        // that feed data is null, the tap does nothing.
        if (diaryData.getType() == 10 || diaryData.getType() == 9) {
            StudyDiaryBO feedData = diaryData.getFeedData();
            if (feedData != null) {
                // Type 12 goes to vlog comments, and every other type opens details with false.
                // The diary-level branch below applies the same rule.
                if (feedData.getType() == 12) {
                    adapter.openVlogComments(feedData, position);
                } else {
                    adapter.openDiaryDetails(feedData, false, position);
                }
            }
        } else {
            if (12 == diaryData.getType()) {
                adapter.openVlogComments(diaryData, position);
            } else {
                adapter.openDiaryDetails(diaryData, false, position);
            }
        }
    }
}
