/*
 * Launches TopicActivity with the diary's topic id and name when onNoDoubleClick fires. The topic
 * is read at click time, not at construction, so it must be non-null by then.
 */
package com.ixveno.light.adapter.diary;

import android.view.View;

import com.ixveno.light.activity.topic.TopicActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TopicClickListener extends NoDoubleClickListener {
    final CommonAdapter commonAdapter;
    final StudyDiaryBO diary;

    TopicClickListener(CommonAdapter commonAdapter, StudyDiaryBO diary) {
        this.commonAdapter = commonAdapter;
        this.diary = diary;
    }

    @Override
    public void onNoDoubleClick(View v) {
        TopicActivity.launch(commonAdapter.getContext(), diary.getTopic().getId(), diary.getTopic().getName());
    }
}
