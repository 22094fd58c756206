/*
 * Forwards a tap on a diary's collapsible text to the adapter, which opens that diary's details.
 * It passes the diary, the flag true and the row's current position, and it ignores whether the
 * text was expanding or collapsing.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;

class DiaryCollapseListener implements CollapsibleTextView.CollapseClickListener {
    final DynamicAdapter dynamicAdapter;
    final BaseViewHolder holder;
    final StudyDiaryBO diary;

    DiaryCollapseListener(DynamicAdapter dynamicAdapter, StudyDiaryBO diary, BaseViewHolder holder) {
        this.dynamicAdapter = dynamicAdapter;
        this.diary = diary;
        this.holder = holder;
    }

    @Override
    public void onCollapseClick(boolean isExpand, View view) {
        // The position is read when the tap happens, so it follows rows that have moved. It is -1
        // (NO_POSITION) once the row is no longer bound.
        dynamicAdapter.openDiaryDetails(diary, true, holder.getAdapterPosition());
    }
}
