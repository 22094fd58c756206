/*
 * Joins the first list, carried over from ActivityMediaCallback, with the video list that arrives
 * here, sorts the combined list with MediaInfoProvider.sortByTimeRepoList, and hands it to the
 * original callback.
 */
package com.ixveno.light.timeline.util;

import com.ixveno.light.vlog.data.MediaData;

import java.util.ArrayList;
import java.util.List;

class MergedMediaCallback implements MediaInfoProvider.LocalMediaCallback {

    final ActivityMediaCallback owner;
    final List list;

    MergedMediaCallback(ActivityMediaCallback owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void onLocalMediaCallback(List<MediaData> videos) {
        List mergedList = new ArrayList();
        List imageList = new ArrayList();
        // A null or empty input adds nothing, so either list may be missing.
        if (this.list != null && this.list.size() > 0) {
            imageList.addAll(this.list);
        }

        List videoList = new ArrayList();
        if (videos != null && videos.size() > 0) {
            videoList.addAll(videos);
        }

        // Items from the first list go ahead of the videos before the sort.
        mergedList.addAll(imageList);
        mergedList.addAll(videoList);
        MediaInfoProvider.sortByTimeRepoList(mergedList);
        this.owner.callback.onLocalMediaCallback(mergedList);
    }

}
