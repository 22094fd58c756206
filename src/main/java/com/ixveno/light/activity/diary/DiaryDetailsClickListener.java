/*
 * Dispatches every tap on the diary detail toolbar, bottom bar and author avatar by view id. Most
 * actions either call back into the activity (like, back, delete, scroll to replies) or go through
 * the activity's presenter (report, share, reply) with the page label as the statistics page. The
 * presenter-backed actions are skipped while the presenter is null. Report also needs a loaded
 * diary, and share first consults LoginUtils2.
 */
package com.ixveno.light.activity.diary;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.im.UserJumper;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * Click listener for diary detail actions (like, report, share, reply, etc.).
 * Handles bottom bar and toolbar clicks for the study diary detail page.
 */
class DiaryDetailsClickListener extends NoDoubleClickListener {
    final DiaryDetailsActivity activity;

    DiaryDetailsClickListener(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Ids not listed here fall to the default case and are ignored.
        switch (v.getId()) {
            case R.id.cl_diary_like_bottom:
                activity.onLikeClicked(v);
                break;
            case R.id.iv_avatar: {
                // The avatar case reads the diary and its author without a null check, so it
                // relies on the avatar only being clickable once the diary is loaded.
                EventTracker.pageClickEvent(BaseApplication.app.getFromPage(),
                        "日记详情页-日记", "头像", String.valueOf(activity.diaryBO.getId()),
                        String.valueOf(activity.diaryBO.getAuthor().getId()),
                        activity.diaryBO.getAuthor().getStudyStr());
                StudyDiaryUserBO authorBO = activity.diaryBO.getAuthor();
                UserJumper.getInstance(activity).jumpTo(authorBO, "日记详情页", activity.diaryId, "", 0, "");
                break;
            }
            case R.id.iv_back:
                activity.onBackPressed();
                break;
            case R.id.iv_del:
                activity.deleteDiary();
                break;
            case R.id.iv_report:
                // Report needs both the presenter and the loaded diary, because the whole diary
                // object is passed along with the activity's statistics source.
                if (activity.presenter == null || activity.diaryBO == null) {
                    return;
                }
                activity.presenter.rePortEvent(activity.diaryBO, activity.statisticsSource);
                break;
            case R.id.tv_diary_reply_bottom:
                // The flag is set before setScroll so that the scroll step can see that the reply
                // section is the target.
                activity.scrollToReply = true;
                activity.setScroll();
                break;
            case R.id.tv_diary_share_bottom:
            case R.id.tv_vlog_share:
                // When LoginUtils2.login returns true the share is not started.
                if (LoginUtils2.login(activity)) {
                    return;
                }
                if (activity.presenter != null) {
                    // The statistics page is set on the presenter before each event call, so the
                    // event is recorded under this page's label.
                    activity.presenter.setStatisticsPage("日记详情页");
                    activity.presenter.shareEvent(activity.diaryBO, activity.feedSn);
                }
                break;
            case R.id.tv_edit_reply_bottom:
                if (activity.presenter != null) {
                    activity.presenter.setStatisticsPage("日记详情页");
                    // The -1 passed with the diary id is the second reply argument, used here for
                    // a reply to the diary itself rather than to a specific comment.
                    activity.presenter.replyEvent(activity.diaryId, -1, "日记详情页");
                }
                break;
            default:
                break;
        }
    }
}
