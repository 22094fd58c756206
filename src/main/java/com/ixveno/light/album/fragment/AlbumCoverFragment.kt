package com.ixveno.light.album.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meicam.sdk.NvsLiveWindow
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.timeline.util.TimelineUtil
import com.ixveno.light.vlog.dataInfo.ClipInfo
import com.ixveno.lightlibrary.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 专辑视频封面: picks a frame of the episode's video (the "path" argument) as its cover by scrolling
 * the thumbnail strip; the chosen frame goes back to the caller as "coverPath".
 */
class AlbumCoverFragment : BaseFragment() {

    /**
     * Timeline position, in microseconds, at the left edge of the thumbnail strip.
     */
    @JvmField
    var currentTime = 0.0

    /**
     * Length of timeline, in microseconds, that the strip shows at once.
     */
    @JvmField
    var visibleDuration = 0.0

    val videoFile: String? by lazy(ArgumentPathProvider(this))
    private val videoRatio: Int by lazy(VideoRatioProvider(this))
    val mStreamingContext: NvsStreamingContext by lazy(StreamingContextProvider(this))
    val mTimeline: NvsTimeline by lazy(TimelineProvider(this))
    private var thumbnails: ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc>? = null

    override fun getFragmentTag() = "专辑视频封面"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_album_cover, container, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener(CoverFragmentClickListener(this))
        view.findViewById<NvsMultiThumbnailSequenceView>(ViewIds.thumbnailSequenceView)
            .setOnScrollChangeListenser(CoverScrollListener(this))
        GlobalScope.launch(Dispatchers.Main) { AlbumCoverInitViewCoroutine(this@AlbumCoverFragment).run() }
    }

    /**
     * A one-clip timeline of the video at its own aspect ratio.
     */
    fun getTimeline(): NvsTimeline {
        val clipInfo = ClipInfo()
        clipInfo.filePath = videoFile
        return TimelineUtil.createSingleClipTimeline(TimelineUtil.getVideoEditResolution(videoRatio), clipInfo, false)
    }

    fun prepareCoverData() {
        mTimeline
    }

    fun loadCoverData() {
        thumbnails = TimelineUtil.getThumbnailSequenceDescArray(mTimeline)
    }

    /**
     * Shows the timeline in the live window and its frames in the strip; the whole video spans
     * the strip's width at first.
     */
    fun setupLiveWindow() {
        val root = requireView()
        mStreamingContext.connectTimelineWithLiveWindow(mTimeline, root.findViewById<NvsLiveWindow>(ViewIds.liveWindow))
        val strip = root.findViewById<NvsMultiThumbnailSequenceView>(ViewIds.thumbnailSequenceView)
        strip.thumbnailSequenceDescArray = thumbnails
        strip.pixelPerMicrosecond = strip.width.toDouble() / mTimeline.duration
        CoverPixelScaleListener(this).invoke(strip.width.toFloat())
    }

    fun startPlayback() {
        updateTimeRange(currentTime, visibleDuration)
    }

    /**
     * Shows the frame at the strip's left edge.
     */
    fun updateTimeRange(currentTime: Double, visibleDuration: Double) {
        mStreamingContext.seekTimeline(mTimeline, currentTime.toLong(), NvsStreamingContext.VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE, 0)
    }

    fun onCoverClick() {
        GlobalScope.launch(Dispatchers.Main) { createCoverCoroutine() }
    }
}
