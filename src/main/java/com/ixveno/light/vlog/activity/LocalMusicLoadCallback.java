/*
 * Receives the local audio list that AudioQueryHelper queried for MusicLocalActivity. It replaces
 * the adapter's data with that list and then marks the adapter's load-more as complete.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.timeline.util.AudioQueryHelper;
import com.ixveno.light.vlog.dataInfo.MusicClip;

import java.util.List;

final class LocalMusicLoadCallback implements AudioQueryHelper.MediaLoadCallback {
    final MusicLocalActivity activity;

    LocalMusicLoadCallback(MusicLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadComplete(List<MusicClip> recyclerList) {
        this.activity.getMAdapter().setNewData(recyclerList);
        this.activity.getMAdapter().loadMoreComplete();
    }
}
