/*
 * Opens the adapter's vlog list for a diary entry at a fixed list position. It does so only for
 * entries of type 12, or for type 10 entries whose getFeedData is non-null and of type 12; any
 * other click does nothing.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DiaryFeedClickListener extends NoDoubleClickListener {

    final DynamicAdapter adapter;
    final StudyDiaryBO diary;
    /**
     * Captured once at construction and passed unchanged to openVlogList, so it is not re-read at
     * click time.
     */
    final int position;

    DiaryFeedClickListener(DynamicAdapter adapter, StudyDiaryBO diary, int position) {
        this.adapter = adapter;
        this.diary = diary;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (diary.getType() == 10) {
            StudyDiaryBO bo = diary.getFeedData();
            // a repost opens the detail of its original entry when that entry is of type 12
            if (null != bo && bo.getType() == 12) {
                adapter.openVlogList(bo, position);
            }
        } else if (12 == diary.getType()) {
            adapter.openVlogList(diary, position);
        }
    }
}
