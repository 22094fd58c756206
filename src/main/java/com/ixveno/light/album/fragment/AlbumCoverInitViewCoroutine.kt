/*
 * Loads the cover fragment's data on the Default dispatcher, preparing it before loading it. Back
 * on the caller's context, it then sets up the live window and starts playback.
 */
package com.ixveno.light.album.fragment

import com.meicam.sdk.NvsLiveWindow
import com.ixveno.light.ViewIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumCoverInitViewCoroutine(private val fragment: AlbumCoverFragment) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            fragment.prepareCoverData()
            fragment.loadCoverData()
        }
        // Skip the live window setup when the fragment's view is already gone
        fragment.view?.findViewById<NvsLiveWindow>(ViewIds.liveWindow)?.let {
            fragment.setupLiveWindow()
            fragment.startPlayback()
        }
    }
}
