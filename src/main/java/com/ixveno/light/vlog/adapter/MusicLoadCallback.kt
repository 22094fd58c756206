/*
 * Relays SoundPlayer playback events to a MusicListAdapter. On completion or error it clears the
 * loading flag and refreshes the current row. Once playback is prepared or fails, it dismisses the
 * host's loading indicator, assuming the adapter's context is a BaseActivity.
 */
package com.ixveno.light.vlog.adapter

import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.util.SoundPlayer

class MusicLoadCallback internal constructor(private val musicAdapter: MusicListAdapter) : SoundPlayer.PlaybackCallback {
    override fun onComplete() {
        musicAdapter.isLoading = false
        musicAdapter.refreshNotifyItemChanged(musicAdapter.currentPosition)
    }

    override fun onError(): Boolean {
        (musicAdapter.context as BaseActivity).dismissLoading()
        (musicAdapter.context as BaseActivity).showToast("获取音乐失败",false)
        musicAdapter.isLoading = false
        musicAdapter.refreshNotifyItemChanged(musicAdapter.currentPosition)
        return false
    }

    override fun onPrepared() {
        (musicAdapter.context as BaseActivity).dismissLoading()
    }

}
