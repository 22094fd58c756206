/*
 * Handles a tap on a collapsible diary text by opening either the vlog list or the diary details
 * for the tapped entry, using the holder's position read at tap time.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;

class DynamicCollapseClickListener implements CollapsibleTextView.CollapseClickListener {
    final DynamicAdapter adapter;
    final StudyDiaryBO diary;
    final BaseViewHolder holder;

    DynamicCollapseClickListener(DynamicAdapter adapterVar, StudyDiaryBO diaryBO, BaseViewHolder baseViewHolder) {
        this.adapter = adapterVar;
        this.diary = diaryBO;
        this.holder = baseViewHolder;
    }

    @Override // com.ixveno.lightlibrary.widget.CollapsibleTextView.CollapseClickListener
    public void onCollapseClick(boolean z, View flContent) {
            // Any type other than 10 is acted on directly: type 12 opens the vlog list, and
            // anything else opens the details with false as the second argument.
            if (diary.getType() != 10) {
                if (diary.getType() == 12) {
                    adapter.openVlogList(diary, holder.getAdapterPosition());
                    return;
                } else {
                    adapter.openDiaryDetails(diary, false, holder.getAdapterPosition());
                    return;
                }
            }
            // Type 10 carries an inner entry from getFeedData(), and the same choice is made on
            // that entry's type. Nothing happens when the inner entry is null.
            StudyDiaryBO t = diary.getFeedData();
            if (t != null) {
                if (t.getType() == 12) {
                    adapter.openVlogList(t, holder.getAdapterPosition());
                } else {
                    adapter.openDiaryDetails(diary.getFeedData(), false, holder.getAdapterPosition());
                }
            }
    }
}
