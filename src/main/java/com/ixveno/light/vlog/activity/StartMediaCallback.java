/*
 * Receives the local media list for the start screen and hands it to the activity's adapter.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.timeline.util.MediaInfoProvider;
import com.ixveno.light.vlog.data.MediaData;

import java.util.List;

final class StartMediaCallback implements MediaInfoProvider.LocalMediaCallback {
    final VlogStartActivity activity;

    StartMediaCallback(VlogStartActivity vlogStartActivity) {
        this.activity = vlogStartActivity;
    }

    @Override
    public final void onLocalMediaCallback(List<MediaData> list) {
        // the first grid cell is an empty placeholder item
        list.add(0, new MediaData());
        this.activity.getMAdapter().setNewData(list);
    }
}
