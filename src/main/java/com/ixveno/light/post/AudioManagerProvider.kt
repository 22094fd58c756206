/*
 * Returns the system AudioManager on each call, looked up through the preview activity's
 * application context.
 */
package com.ixveno.light.post

import android.content.Context
import android.media.AudioManager

class AudioManagerProvider(private val activity: PostVideoPreviewActivity) : () -> AudioManager {
    override fun invoke(): AudioManager {
        return activity.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

}
