/*
 * Turns a tapped row in VideoListActivity into a MusicClip built from that MediaData's name,
 * duration and path. It returns the clip to the calling activity under the musicInfo extra with
 * RESULT_OK and then closes the list.
 */
package com.ixveno.light.vlog.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.vlog.data.MediaData;
import com.ixveno.light.vlog.dataInfo.MusicClip;

final class MusicSelectClickListener implements OnItemClickListener {
    final VideoListActivity activity;

    MusicSelectClickListener(VideoListActivity videoListActivity) {
        this.activity = videoListActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        MediaData mediaData = (MediaData) this.activity.getMAdapter().getItem(i);
        // A position with no item is ignored: the activity stays open and no result is set.
        if (mediaData != null) {
            MusicClip musicInfo = new MusicClip();
            musicInfo.setTitle(mediaData.getDisplayName());
            // The duration is multiplied by 1000, so 4500 becomes 4500000.
            musicInfo.setDuration(mediaData.getDuration() * 1000);
            musicInfo.setFilePath(mediaData.getPath());
            Activity activity = this.activity;
            Intent intent = new Intent();
            intent.putExtra("musicInfo", musicInfo);
            // setResult has to come before finish so the caller receives the result.
            activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
    }
}
