/*
 * Handles the response that loads a live session. It may end the screen early, or it stores the
 * session on the activity and starts the chat room, the player and the speaker and viewer
 * displays. An error shows the loading layout in status 2 together with its back view. The untyped
 * work happens in onNext, and onSuccess is empty.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.live.bean.SpLiveBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

class SpLiveCallback extends BaseObserver<SpLiveBean> {
    final SpLiveActivity activity;

    SpLiveCallback(SpLiveActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(Throwable e) {
        super.onError(e);

        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setStatus(2);
        activity.backLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(SpLiveBean spLiveBean) {
        super.onNext(spLiveBean);

        // A null body, a failed result or a missing live each stop here, and nothing on the
        // activity is set.
        if (spLiveBean == null) return;

        if (!spLiveBean.isResult()) {
            activity.showToast(spLiveBean.getErrorMsg(), false);
            return;
        }
        if (spLiveBean.getLive() == null) return;

        activity.liveBean = spLiveBean;
        // streamType drives the branches below and the viewer-count visibility.
        activity.streamType = spLiveBean.getLive().getState();

        // opened as a running live, but the live is no longer running
        if (activity.isStartLive && activity.streamType != 1) {

            // The event carries the course id, so other screens can react to this live having
            // ended.
            activity.showToast("Live已结束", false);
            EventBusHelper.post(new EventMessage(90000001, activity.payLiveCourseId));
            activity.finish();

            return;
        } else if (activity.streamType == 2) {
            if (!spLiveBean.getLive().isRecorded()) {
                // The empty-string concatenation turns a null alert message into the text "null"
                // rather than throwing.
                activity.showToast("" + spLiveBean.getLive().getAlertMessage(), false);

                activity.finish();
                return;
            }
        }

        // The viewer-count group shows only for state 1, so a recorded state-2 live hides it.
        activity.numGroup.setVisibility(activity.streamType == 1 ? View.VISIBLE : View.GONE);

        activity.chatRoomId = spLiveBean.getLive().getChatRoomID();
        activity.enterChatRoom();

        // The player receives the state and both stream addresses.
        activity.setupPlayer(spLiveBean.getLive().getState(), spLiveBean.getLive().getPullStream(), spLiveBean.getLive().getPlayUrl(), spLiveBean.getLive().getTitle());

        // spUser and the speaker's avatar and name change only when the live carries an spUser.
        if (spLiveBean.getLive().getSpUser() != null) {
            StudyDiaryUserBO temp = spLiveBean.getLive().getSpUser();
            activity.spUser = temp;
            // anchorMsgTime is set from the user's id.
            activity.anchorMsgTime = temp.getId();

            activity.useTipPopup = temp.isFollow();

            activity.bindSpAvatar(temp);
            activity.showSpInfo(temp);
        }

        // Viewer avatars are shown whether or not a speaker user was present.
        activity.showWatchAvatars(spLiveBean.getLive().getAvatarList());
    }

    @Override
    public void onSuccess(SpLiveBean spLiveBean) {}
}
