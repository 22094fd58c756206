/*
 * Handles taps on the author avatar or name in the diary detail owner section. It does nothing
 * until the activity's diary and its author are loaded. It then logs a page click event with the
 * diary id, author id and author study text, and opens that author's page through UserJumper.
 */
package com.ixveno.light.activity.diary;

import android.view.View;

import com.ixveno.light.im.UserJumper;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * Click listener for the author avatar/name
 * Navigates to the author's profile page
 */
class AuthorClickListener extends NoDoubleClickListener {
    final DiaryDetailsActivity activity;
    AuthorClickListener(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The tracking and jump calls below dereference the diary and its author, so a tap before
        // the detail has loaded is dropped here.
        if(activity.diaryBO == null || activity.diaryBO.getAuthor() == null) {
            return;
        }
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(),
                "日记详情页-楼主动态", "头像", String.valueOf(activity.diaryBO.getId()),
                String.valueOf(activity.diaryBO.getAuthor().getId()),
                activity.diaryBO.getAuthor().getStudyStr());

        // Passes only the author id and false. The avatar case in DiaryDetailsClickListener uses
        // the jumpTo overload instead, with the full author object and the diary id.
        UserJumper.getInstance(activity).JumpTo(activity.diaryBO.getAuthor().getId(), false);
    }
}
