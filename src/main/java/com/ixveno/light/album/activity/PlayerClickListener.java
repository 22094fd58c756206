/*
 * Dispatches taps on the music player screen by view id. The avatar opens UserHomePageActivity for
 * diaryUser, and back defers to onBackPressed. The loading area reacts only in the error state
 * with no network. The play, previous and next buttons each start MusicService with the current
 * album and index plus an action string. Apart from the loading and play views, the activity's
 * state is only read here.
 */
package com.ixveno.light.album.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.album.service.MusicService;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.SystemUtils;

class PlayerClickListener extends NoDoubleClickListener {

    final MusicPlayerActivity activity;

    PlayerClickListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // v is dereferenced without a null check, so callers must pass a real view.
        switch (v.getId()) {
            case R.id.iv_avatar:
                // When no user is loaded yet, the tap is ignored.
                if (null == activity.diaryUser) {
                    return;
                }
                activity.startActivity(new Intent(activity, UserHomePageActivity.class)
                        .putExtra("USER_ID", activity.diaryUser.getId()));
                break;
            case R.id.iv_back:
                activity.onBackPressed();
                break;
            case R.id.fl_loading:
                // Only an error state with no network shows the toast and swaps the play button
                // for the loading layout; with a network the tap does nothing.
                if (activity.playState == activity.stateError && !SystemUtils.isNetworkAvailable()) {
                    activity.showToast(R.string.err_network_not_available, false);
                    activity.loadingLayout.setVisibility(View.VISIBLE);
                    activity.playButton.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_play:
                // All three playback buttons go through MusicService rather than the local player;
                // only the action string differs.
                MusicService.start(activity, activity.albumBean, activity.currentIndex, "action_play");
                break;
            case R.id.iv_previous:
                MusicService.start(activity, activity.albumBean, activity.currentIndex, "action_previous");
                break;
            case R.id.iv_next:
                MusicService.start(activity, activity.albumBean, activity.currentIndex, "action_next");
                break;
            default:
                break;
        }
    }
}
