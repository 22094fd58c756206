/*
 * Seeks both the video fragment and the activity to the trim-in point of a clip.
 */
package com.ixveno.light.vlog.activity.createTemplate

import com.ixveno.light.vlog.dataInfo.ClipInfo
import kotlin.jvm.internal.Ref

internal class SeekToClipRunnable(private val activity: TemplateEditActivity,
                                  private val clipInfoRef: Ref.ObjectRef<ClipInfo>): Runnable{
    override fun run() {
        // The clip is read from the ref when the runnable runs, so a clip stored in the ref after
        // creation is the one used.
        activity.videoFragment.seekTimeline(clipInfoRef.element.trimIn)
        activity.seekTime(clipInfoRef.element.trimIn)
    }
}
