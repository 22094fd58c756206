/*
 * Runs on the UI thread: sorts the collected media list with MediaInfoProvider.sortByTimeRepoList,
 * then passes that same list to the callback of the ImageQueryTask that produced it.
 */
package com.ixveno.light.timeline.util;

import java.util.List;

class MediaListDeliveryTask implements Runnable {

    final ImageQueryTask owner;
    final List mediaList;

    MediaListDeliveryTask(ImageQueryTask task,List mediaList){
        this.owner  = task;
        this.mediaList = mediaList;
    }

    @Override
    public void run() {
        MediaInfoProvider.sortByTimeRepoList(mediaList);
        owner.callback.onLocalMediaCallback(mediaList);
    }
}
