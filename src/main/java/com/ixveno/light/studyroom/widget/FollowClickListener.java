/*
 * Handles the follow control on a ChatRoomCardsDialog. If the shown user is followed, a centred
 * confirm popup appears over the dialog's root view, and unfollowUser is sent only after
 * confirmation. On success, the dialog's userInfo, fans text and follow text are updated in place.
 * If the user is not followed, it goes through SessionManager.getSessionId instead.
 */
package com.ixveno.light.studyroom.widget;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.api2.LiveRoomApi;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.util.session.SessionCallback;
import com.ixveno.lightlibrary.util.session.SessionManager;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class FollowClickListener implements View.OnClickListener {
    final ChatRoomCardsDialog chatRoomCardsDialog;

    FollowClickListener(ChatRoomCardsDialog dialog) {
        this.chatRoomCardsDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (chatRoomCardsDialog.userInfo.isFollow()) {
            (new ConfirmPopupWindow.ConfirmPopupWindowBuilder(chatRoomCardsDialog.context)).setContent(R.string.unfollow_confirm).setConfirmListener(new Function0<Unit>() {

                @Override
                public Unit invoke() {
                    // This runs only after the user confirms, and the card changes only inside
                    // onSuccess.
                    LiveRoomApi.obtain().unfollowUser(chatRoomCardsDialog.userInfo.getId(), new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean statusBean) {
                            chatRoomCardsDialog.userInfo.setFollow(false);
                            // The guard keeps the count from going below zero: 0 stays 0, and 5
                            // becomes 4.
                            if (chatRoomCardsDialog.userInfo.getFansCount() > 0) {
                                chatRoomCardsDialog.userInfo.setFansCount(chatRoomCardsDialog.userInfo.getFansCount() - 1);
                            }

                            chatRoomCardsDialog.fansCountText.setText("粉丝:" + NumberFormatUtils.formatCount(chatRoomCardsDialog.userInfo.getFansCount()));
                            chatRoomCardsDialog.focusText.setText("关注");
                            chatRoomCardsDialog.focusText.setSelected(true);
                        }
                    });
                    return null;
                }
            }).build().showAtLocation(chatRoomCardsDialog.rootView, Gravity.CENTER, 0, 0);
        } else {
            // The dialog's context is cast to BaseActivity, so this branch throws
            // ClassCastException if the dialog was built with any other Context.
            SessionManager.getSessionId((BaseActivity) chatRoomCardsDialog.context, new SessionCallback() {

                @Override
                public void onResult(String data) {
                }
            });
        }

    }
}
