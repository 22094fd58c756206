/*
 * Hands out the system AudioManager on demand, fetching it from the given MusicService each time
 * the function is invoked.
 */
package com.ixveno.light.album.service

import android.content.Context
import android.media.AudioManager

class MusicServiceAudioManagerProvider(private val service: MusicService) : () -> AudioManager {
    override fun invoke(): AudioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
