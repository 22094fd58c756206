/*
 * Supplies the system AudioManager as a function object, looking it up through the preview
 * activity's application context.
 */
package com.ixveno.light.vlog.activity

import android.content.Context
import android.media.AudioManager

internal class AudioManagerInitializer(private val activity: VlogPreviewActivity) : () -> AudioManager {
    override fun invoke(): AudioManager {
        return activity.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
}
