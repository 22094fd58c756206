/*
 * Opens the vlog list for a type-12 diary and the diary details otherwise, passing the holder's
 * position read at click time.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

class DynamicItemClickListener implements View.OnClickListener{
    final DynamicAdapter adapter;
    final StudyDiaryBO diary;
    final BaseViewHolder holder;

    DynamicItemClickListener(DynamicAdapter adapterVar, StudyDiaryBO diaryBO, BaseViewHolder baseViewHolder) {
        this.adapter = adapterVar;
        this.diary = diaryBO;
        this.holder = baseViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (diary.getType() == 12) {
                adapter.openVlogList(diary, holder.getAdapterPosition());
            } else {
                // Unlike the collapse-text listener, this opens the details with true as the
                // second argument.
                adapter.openDiaryDetails(diary, true, holder.getAdapterPosition());
            }
    }
}
