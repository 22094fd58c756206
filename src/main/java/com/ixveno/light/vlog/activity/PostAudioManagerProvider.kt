/*
 * Each invoke fetches AUDIO_SERVICE from PostVlogActivity's application context, not the activity
 * itself, as an AudioManager.
 */
package com.ixveno.light.vlog.activity

import android.content.Context
import android.media.AudioManager

// Supplies the system AudioManager for PostVlogActivity
internal class PostAudioManagerProvider(private val activity: PostVlogActivity) : Function0<AudioManager> {
    override fun invoke(): AudioManager =
        activity.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
