/*
 * Puts a loaded media list into AlbumDirectoryActivity's adapter and then ends the adapter's
 * load-more state.
 */
package com.ixveno.light.vlog.activity

import com.ixveno.light.timeline.util.MediaInfoProvider
import com.ixveno.light.vlog.mediaalbum.bean.AlbumBO

internal class AlbumDirectorySuccessCallback(private val activity: AlbumDirectoryActivity) : MediaInfoProvider.MediaInfoCallback<Any> {
    override fun onSuccess(list: List<Any>?) {
        // The unchecked cast treats every element as AlbumBO, and a null list cannot pass the
        // cast.
        this.activity.mAdapter.setNewData(list as MutableList<AlbumBO>)
        this.activity.mAdapter.loadMoreComplete()
    }
}
