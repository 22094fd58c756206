/*
 * On click, copies one MediaData into a MusicClip with its display name, path and duration, puts
 * the clip into a result Intent under "musicInfo", and finishes the hosting Activity with
 * RESULT_OK so the caller receives the pick.
 */
package com.ixveno.light.vlog.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixveno.light.vlog.data.MediaData;
import com.ixveno.light.vlog.dataInfo.MusicClip;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class VideoListPickListener extends NoDoubleClickListener {
    final MediaData mediaData;
    final VideoListAdapter videoListAdapter;

    VideoListPickListener(VideoListAdapter videoListAdapter, MediaData mediaData) {
        super();
        this.videoListAdapter = videoListAdapter;
        this.mediaData = mediaData;
    }

    // return the picked media to the calling activity
    @Override
    public void onNoDoubleClick(View v) {
        MusicClip music = new MusicClip();
        music.setTitle(this.mediaData.getDisplayName());
        // Multiplies the media duration by 1000 before storing it, e.g. 5 becomes 5000.
        music.setDuration(this.mediaData.getDuration() * 1000);
        music.setFilePath(this.mediaData.getPath());
        Context context = this.videoListAdapter.getContext();
        // The adapter's context may not be an Activity; in that case no result is set and nothing
        // is finished.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("musicInfo", music);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
