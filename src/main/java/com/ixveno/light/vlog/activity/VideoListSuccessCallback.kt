/*
 * Replaces VideoListActivity's adapter contents with the loaded list, cast unchecked to MediaData;
 * no load-more completion is signalled.
 */
package com.ixveno.light.vlog.activity

import com.ixveno.light.timeline.util.MediaInfoProvider
import com.ixveno.light.vlog.data.MediaData

internal class VideoListSuccessCallback(private val activity: VideoListActivity) : MediaInfoProvider.MediaInfoCallback<Any> {
    override fun onSuccess(list: List<Any>?) {
        this.activity.mAdapter.setNewData(list as MutableList<MediaData>)
    }
}
