/*
 * Debounced tap handler that chooses between the adapter's vlog comments and diary details for a
 * diary and a position captured at construction.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DiaryOpenClickListenerAlt extends NoDoubleClickListener {
    final int position;
    final StudyDiaryBO diaryData;
    final DynamicAdapter adapter;

    DiaryOpenClickListenerAlt(final DynamicAdapter adapter, final StudyDiaryBO diaryData, final int position) {
        this.adapter = adapter;
        this.diaryData = diaryData;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Type 10 opens details on the diary itself, not its feed data, so it ends up the same as
        // the final branch. Only type 12 takes the vlog comments route.
        if (diaryData.getType() == 10) {
            adapter.openDiaryDetails(diaryData, false
                    , position);
        } else {
            if (12 == diaryData.getType()) {
                adapter.openVlogComments(diaryData, position);
            } else {
                adapter.openDiaryDetails(diaryData, false,
                        position);
            }
        }
    }
}
