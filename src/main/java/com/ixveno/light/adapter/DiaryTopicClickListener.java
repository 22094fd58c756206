/*
 * Sends a click to the adapter's jumpToTopic with the whole entry, but only when getTopic is
 * non-null; otherwise the click is ignored.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

class DiaryTopicClickListener implements View.OnClickListener {
    final DynamicAdapter adapter;
    final StudyDiaryBO diary;

    DiaryTopicClickListener(DynamicAdapter adapter, StudyDiaryBO diary) {
        this.adapter = adapter;
        this.diary = diary;
    }

    @Override
    public void onClick(View view) {
        if (null != diary.getTopic()) {
            adapter.jumpToTopic(diary);
        }
    }
}
