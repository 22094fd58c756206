/*
 * Toggles following of the selected user from the user card. followed is a one-element array
 * shared with FollowCallback as a mutable flag: the callback sets it after a follow succeeds, and
 * each click reads it to choose a path. When not followed, the click logs an event and sends the
 * follow request. When followed, it closes the dialog and sends the unfollow request once a
 * confirmation popup is accepted.
 */
package com.ixveno.light.studyroom.activity;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.studyroom.widget.UserCardDialog;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class FollowClickListener extends DebouncedClickListener {
    final UserInfoCallback outer;
    final boolean[] followed;
    final UserCardDialog.Builder callbackHolder;
    final boolean follow;
    final UserCardDialog dialog;
    FollowClickListener( UserInfoCallback userInfoCallback, boolean[] followed, UserCardDialog.Builder builder, boolean follow, UserCardDialog userCardDialog) {
        this.outer=userInfoCallback;
        this.followed=followed;
        this.callbackHolder=builder;
        this.follow=follow;
        this.dialog=userCardDialog;
    }
    @Override
    public void onNoDoubleClick(View v) {
        if (!followed[0]) {
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), ((BaseActivity) BaseApplication.app.getTopActivity()).getTag(), "关注", outer.presenter.activity.getLearningRoomId(), String.valueOf(outer.presenter.selectedUser.getId()));

            outer.presenter.liveService.followUser(outer.presenter.selectedUser.getId(), new FollowCallback(this));
        } else {
            dialog.dismiss();
            // When LoginUtils2.login returns true, the click ends here and no confirmation popup
            // is shown.
            if (LoginUtils2.login(outer.presenter.activity)) {
                return;
            }
            new ConfirmPopupWindow.ConfirmPopupWindowBuilder(outer.presenter.activity).setContent(R.string.unfollow_confirm)
                    .setConfirmListener(() -> {
                        outer.presenter.liveService.unFollowUser(outer.presenter.selectedUser.getId(), new UnfollowCallback(this));

                        // Returns null because the confirm listener's method has a non-void return
                        // type.
                        return null;
                    })
                    .build()
                    .showAtLocation(outer.presenter.activity.rootLayout, Gravity.CENTER, 0, 0);
        }
    }
}
