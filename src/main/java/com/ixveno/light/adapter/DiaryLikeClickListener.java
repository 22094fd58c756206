/*
 * Handles a tap on a diary's like control by opening diary details with true as the flag. The
 * other diary listeners here pass false.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

class DiaryLikeClickListener implements View.OnClickListener {
    final StudyDiaryBO diaryData;
    final BaseViewHolder holder;
    final DynamicAdapter adapter;

    DiaryLikeClickListener(final DynamicAdapter adapter,
                           final StudyDiaryBO diaryData,
                           final BaseViewHolder holder) {
        this.adapter = adapter;
        this.diaryData = diaryData;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position comes from the holder at click time, not from construction.
        adapter.openDiaryDetails(diaryData,
                true, holder.getAdapterPosition());
    }
}
