/*
 * Routes taps on the video album page by view id. Back buttons leave the page, the sound button
 * flips the shared JzvdStdList sound flag and applies it, the update label opens the header's
 * episode picker, and the header's user view opens the author's home page.
 */
package com.ixveno.light.album.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.jzvd.JzvdStdList;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import cn.jzvd.Jzvd;

/**
 * Taps on the video album page: back (title bar or header), sound switch, author and episode
 * picker.
 */
final class AlbumVideoDetailClickListener extends NoDoubleClickListener {
    /**
     * Page whose header, author and back handling this listener uses.
     */
    final AlbumVideoDetailActivity activity;

    AlbumVideoDetailClickListener(AlbumVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back || id == R.id.back) {
            activity.onBackPressed();
        } else if (id == R.id.iv_voice) {
            // The flag flips first. It is applied to the current player only when that player is a
            // JzvdStdList, and the page is told the new state either way.
            JzvdStdList.voiceFlag = !JzvdStdList.voiceFlag;
            if (Jzvd.CURRENT_JZVD instanceof JzvdStdList) {
                if (JzvdStdList.voiceFlag) {
                    ((JzvdStdList) Jzvd.CURRENT_JZVD).openVoice();
                } else {
                    ((JzvdStdList) Jzvd.CURRENT_JZVD).closeVoice();
                }
            }
            activity.videoVoiceState(JzvdStdList.voiceFlag);
        } else if (id == R.id.tv_update) {
            activity.headerView.showSelection();
        } else if (view == activity.headerView.getUserView() && activity.spUser != null) {
            activity.startActivity(new Intent(activity, UserHomePageActivity.class).putExtra("USER_ID", activity.spUser.getId()));
        }
    }
}
