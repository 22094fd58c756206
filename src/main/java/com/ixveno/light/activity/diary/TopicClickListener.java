/*
 * Handles taps on the topic chip of a diary. It logs a page click event with the diary id, author
 * id and author study text, then opens the topic page with the topic's id and name.
 */
package com.ixveno.light.activity.diary;

import android.view.View;

import com.ixveno.light.activity.topic.TopicActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * Click listener for the topic chip in the diary detail
 * Navigates to the topic detail page
 */
class TopicClickListener extends NoDoubleClickListener {
    final DiaryDetailsActivity activity;
    /**
     * The topic comes from this captured diary, while the tracking call reads the activity's
     * current diaryBO.
     */
    final StudyDiaryBO diary;
    TopicClickListener(DiaryDetailsActivity activity, StudyDiaryBO diary) {
        this.activity = activity;
        this.diary = diary;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The event reads the activity's diary and author without a null check, so the chip has to
        // be set up only after the diary is loaded.
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(),
                "日记详情页-日记", "话题", String.valueOf(activity.diaryBO.getId()),
                String.valueOf(activity.diaryBO.getAuthor().getId()),
                activity.diaryBO.getAuthor().getStudyStr());
        TopicActivity.launch(activity, diary.getTopic().getId(), diary.getTopic().getName());
    }
}
