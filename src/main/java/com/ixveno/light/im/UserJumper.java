package com.ixveno.light.im;

import android.app.Activity;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;

/**
 * Opens a user's home page from an avatar or name, and records the tap for the page it came from.
 */
public final class UserJumper {
    private final Activity activity;

    private UserJumper(Activity activity) {
        this.activity = activity;
    }

    public static UserJumper getInstance(Activity activity) {
        return new UserJumper(activity);
    }

    public void JumpTo(int userId, boolean isMyself) {
        UserHomePageActivity.launch(activity, userId, isMyself);
    }

    /** The avatar is already shown by the caller; the home page loads its own. */
    public void JumpTo(int userId, boolean isMyself, String avatar) {
        JumpTo(userId, isMyself);
    }

    public void JumpTo(StudyDiaryUserBO user) {
        JumpTo(user.getId(), user.getId() == BaseApplication.app.getUid());
    }

    /** From a feed item: the tap is recorded with the page and the item. */
    public void jumpTo(StudyDiaryUserBO user, String pageSource, long feedId, String searchContent, int excellentId, String excellentName) {
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), pageSource, "头像", String.valueOf(feedId), String.valueOf(user.getId()));
        JumpTo(user);
    }

    public void clickAvatar(int userId, String pageSource) {
        clickAvatar(userId, pageSource, 0);
    }

    public void clickAvatar(int userId, String pageSource, long feedId) {
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), pageSource, "头像", String.valueOf(feedId), String.valueOf(userId));
        JumpTo(userId, userId == BaseApplication.app.getUid());
    }
}
