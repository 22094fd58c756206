/*
 * Handles the add-friend button on a user card. It closes the dialog and logs a page click event
 * with the live room id and the selected user's id. It then asks the presenter to send a friend
 * request to that same user.
 */
package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.light.studyroom.widget.UserCardDialog;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class AddFriendClickListener extends DebouncedClickListener {
    final UserInfoCallback outer;
    final UserCardDialog dialog;

    AddFriendClickListener( UserInfoCallback userInfoCallback, UserCardDialog userCardDialog) {
        this.outer=userInfoCallback;
        this.dialog=userCardDialog;
    }
    @Override
    public void onNoDoubleClick(View v) {
        dialog.dismiss();

        // The top activity is cast to BaseActivity to read its tag, so the foreground activity
        // must be a BaseActivity when this runs.
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), ((BaseActivity) BaseApplication.app.getTopActivity()).getTag(), "加道友", outer.presenter.activity.getLearningRoomId(), String.valueOf(outer.presenter.selectedUser.getId()));

        outer.presenter.requestFriend(outer.presenter.selectedUser.getId());

    }
}
