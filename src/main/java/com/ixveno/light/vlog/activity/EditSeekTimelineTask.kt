package com.ixveno.light.vlog.activity

// Seeks EditActivity's video fragment to the given timestamp
internal class EditSeekTimelineTask(private val activity: EditActivity) : kotlin.jvm.functions.Function1<Long, Unit> {
    /**
     * Passes the timestamp on unchanged, with no clamping or checks here.
     */
    override fun invoke(timestamp: Long) {
        activity.videoFragment.seekTimeline(timestamp)
    }
}
