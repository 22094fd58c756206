/*
 * Supplies the system AudioManager on demand, looking it up through the activity's application
 * context on every invocation.
 */
package com.ixveno.light.vlog.activity.createTemplate

import android.content.Context
import android.media.AudioManager

internal class AudioManagerProvider(private val activity: TemplateEditActivity): Function0<AudioManager>{

    override operator fun invoke(): AudioManager{
        return activity.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
}
