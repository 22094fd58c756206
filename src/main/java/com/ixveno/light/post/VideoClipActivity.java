/*
 * Lets the user pick a segment of one chosen video and pass it on to posting. onCreate reads the
 * video item from the intent, builds a single-clip timeline sized to the video's shape, then wires
 * the live window, the scrollable thumbnail strip and a delayed first playback. The strip's clip
 * range, in pixels, is mapped to microseconds through pixelPerMicrosecond after subtracting half
 * the screen width, and that drives looped playback of the selection, the duration label and the
 * final trim points. On completion it saves a cover frame at the trim-in point and starts the post
 * screen with the updated item.
 */
package com.ixveno.light.post;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.R;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.light.vlog.view.timeline.ClipRange;
import com.ixveno.light.vlog.view.timeline.NvsClipThumbnailHorizontalScrollView2;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.topic.AddTopicBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.FileUtil;
import com.ixveno.lightlibrary.util.ScreenUtils;

/**
 * @功能 视频剪辑页面
 */
public class VideoClipActivity extends BaseActivity {

    /**
     * Post text, forwarded unchanged to the post screen together with topicBo.
     */
    private String postContent;
    private String videoPath;
    private AddTopicBO topicBo;

    /**
     * Read from the intent and forwarded unchanged.
     */
    private boolean isVideoDk = false;
    /**
     * Video item from the intent; it gains file path, trim points and cover path before being
     * forwarded.
     */
    private Item selectedItem;

    private NvsStreamingContext streamingContext;
    private NvsTimeline timeline;
    private NvsLiveWindow liveWindow;
    /**
     * Package-visible, like seeking and pixelPerMicrosecond, so the scroll and thumbnail listener
     * classes built with this activity can reach them.
     */
    NvsClipThumbnailHorizontalScrollView2 thumbnailView;
    /**
     * Set when playback starts and when seekTime is called with true; cleared when playback stops
     * and on touch-up.
     */
    boolean seeking = false;
    /**
     * Pixels of thumbnail strip per microsecond of video, set in setupThumbnailView and used by
     * every pixel to time conversion here.
     */
    double pixelPerMicrosecond = 0.00;
    private TextView selectedDurationView;
    private TextView completeView;

    /**
     * May be null; both focus calls are skipped then.
     */
    private AudioManager audioManager; // 音频管理器

    @Override
    public String getTag() {
        return "视频剪辑";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_clip);

        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        // parseIntent finishes the activity when no path is found, so onCreate stops here instead
        // of building a timeline.
        parseIntent();
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        // initData finishes on an unreadable file and leaves timeline null; the check keeps
        // initView from using a null timeline.
        initData();
        if (timeline == null) {
            return;
        }

        initView();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        postContent = intent.getStringExtra("POST_DYNAMICS_CONTENT");
        topicBo = (AddTopicBO) intent.getSerializableExtra("EXTRA_KEY_TOPIC_BO");
        selectedItem = intent.getParcelableExtra("videoItem");
        isVideoDk = intent.getBooleanExtra("isVideoDK", false);
        // The item's own video path is preferred; its uri is resolved to a path only when that
        // path is empty.
        if (selectedItem != null) {
            videoPath = selectedItem.videoPath;
            if (TextUtils.isEmpty(videoPath)) {
                videoPath = FileUtil.getPathFromUri(this, selectedItem.uri);
            }
        }
        // Also reached when the intent carries no video item at all.
        if (TextUtils.isEmpty(videoPath)) {
            Toast.makeText(this, "选择的文件不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Only reached with a non-empty path, which needs a non-null selectedItem, so this
        // dereference cannot hit null.
        selectedItem.filePath = videoPath;
    }

    private void initData(){
        streamingContext = com.ixveno.light.timeline.util.StreamingInitializer.init(this);

        NvsAVFileInfo avFileInfo = streamingContext.getAVFileInfo(videoPath);
        if (avFileInfo == null) {
            Toast.makeText(this, "视频已损坏", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Only the first video stream, index 0, supplies size and rotation.
        NvsSize mVideoSize = avFileInfo.getVideoStreamDimension(0);
        int videoRotation = avFileInfo.getVideoStreamRotation(0);

        liveWindow = findViewById(R.id.liveWindow);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) liveWindow.getLayoutParams();

        // With no dimension the layout ratio is left as it was, and ratio code 1 still chooses the
        // edit resolution below.
        int videoRatio = 1;
        if (null != mVideoSize) {
            if (videoRotation == 1 || videoRotation == 3) {
                //旋转90或270度时交换宽高
                int temp = mVideoSize.width;
                mVideoSize.width = mVideoSize.height;
                mVideoSize.height = temp;
            }

            int videoWidth = mVideoSize.width;
            int videoHeight = mVideoSize.height;
            videoRatio = TimelineUtil.getVideoRatio(videoWidth, videoHeight);
            // Each code from getVideoRatio maps to a width:height string for the constraint
            // layout, e.g. 16 gives "4:3"; codes not listed fall back to "1:1".
            switch (videoRatio) {
                case 16:
                    params.dimensionRatio = "4:3";
                    break;
                case 8:
                    params.dimensionRatio = "3:4";
                    break;
                case 4:
                    params.dimensionRatio = "9:16";
                    break;
                case 1:
                    params.dimensionRatio = "16:9";
                    break;
                default:
                    params.dimensionRatio = "1:1";
                    break;
            }
        }
        liveWindow.setLayoutParams(params);

        ClipInfo clip = new ClipInfo();
        clip.setFilePath(videoPath);

        // The same ratio code that shaped the window picks the timeline's edit resolution.
        timeline = TimelineUtil.createSingleClipTimeline(TimelineUtil.getVideoEditResolution(videoRatio), clip, true);
    }

    private void initView() {
        //返回
        findViewById(R.id.iv_back_clip).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });

        selectedDurationView = findViewById(R.id.tv_selected_duration_clip);
        completeView = findViewById(R.id.tv_complete_clip);
        completeView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finishClipAndPost();
            }
        });

        // Order matters: the live window is connected and seeked first, then the strip sets
        // pixelPerMicrosecond and the clip range that playVideo reads.
        setupLiveWindow();

        setupThumbnailView();

        // Playback is posted 100 ms later on the view's queue, after the strip has been set up, so
        // playVideo reads a clip range from the initialized strip.
        completeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                playVideo();
            }
        },100);
    }

    private void setupLiveWindow() {
        liveWindow.setFillMode(NvsLiveWindow.FILLMODE_PRESERVEASPECTFIT);
        setupPlaybackCallbacks();
        // Positions the timeline at 0 before the delayed playback begins.
        seekTimeline(0);
    }

    private void setupPlaybackCallbacks() {
        // Position reports are not used on this screen; the callback body is empty.
        streamingContext.setPlaybackCallback2(new NvsStreamingContext.PlaybackCallback2() {
            @Override
            public void onPlaybackTimelinePosition(NvsTimeline timeline, long stamp) {
            }
        });

        streamingContext.setPlaybackCallback(new NvsStreamingContext.PlaybackCallback() {
            @Override
            public void onPlaybackStopped(NvsTimeline timeline) {
                // A stop only clears the seeking flag; playback restarts from scroll, touch-up or resume.
                seeking = false;
            }

            @Override
            public void onPlaybackEOF(NvsTimeline timeline) {
                // Converts the strip's scroll to microseconds; within 10 µs of the end, playback
                // loops from 0. Example: at 0.0001 px/µs, scrollX 500 is 5,000,000 µs, and with a
                // duration of 5,000,005 µs the position resets to 0.
                long pos = thumbnailView.getScrollX();
                double posMicro = pos / pixelPerMicrosecond;
                double duration = timeline.getDuration();
                if (posMicro + 10 >= duration) {
                    pos = 0;
                }
                seekTimeline((long) (pos / pixelPerMicrosecond));
                // Passing true marks this scroll as playback-driven, unlike an edge seek.
                seekTime((long) (pos / pixelPerMicrosecond), true);
            }

            @Override
            public void onPlaybackPreloadingCompletion(NvsTimeline nvsTimeline){
            }
        });

        streamingContext.connectTimelineWithLiveWindow(timeline, liveWindow);
    }

    private void setupThumbnailView() {
        thumbnailView = findViewById(R.id.thumbnailSequenceView);
        // Passes 1,000,000 µs, one second, as the strip's minimum duration.
        thumbnailView.setMinDurationMicrosecond(1000000L);
        int halfWidth = ScreenUtils.getWidth(this) / 2;
        // Base scale is 59 dp times 0.5625 pixels per second, divided by 1,000,000 for per
        // microsecond. Past 60 s the scale shrinks so the whole video spans what 60 s would: at
        // 100 px/s, a 120 s video gets 60 * 100 / 120 = 50 px/s, 6000 px either way.
        pixelPerMicrosecond = (ScreenUtils.dip2px(this, 59) * 0.5625f) / 1000000f;
        if (timeline.getDuration() > 60000000L) {
            pixelPerMicrosecond = 60 * pixelPerMicrosecond * 1000000.0 / timeline.getDuration();
        }

        thumbnailView.setPixelPerMicrosecond(pixelPerMicrosecond);
        // The same halfWidth used for this padding is subtracted in every pixel to time conversion
        // below.
        thumbnailView.setStartPadding(halfWidth);
        thumbnailView.setEndPadding(halfWidth);
        ClipInfo videoClip = new ClipInfo();
        // A clip spanning the whole timeline, 0 to its duration, feeds the thumbnails.
        videoClip.changeTrimIn(0);
        videoClip.changeTrimOut(timeline.getDuration());
        videoClip.setFilePath(videoPath);
        thumbnailView.initMultiThumbanil(timeline, videoClip);

        thumbnailView.setOnScrollListener(new VideoClipScrollListener(this));

        // Touch down stops playback and touch up clears seeking and replays the current selection;
        // returning false leaves the event to the strip's own handling.
        thumbnailView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        streamingContext.stop();
                        break;
                    case MotionEvent.ACTION_UP:
                        seeking = false;
                        playVideo();
                        break;
                }
                return false;
            }
        });

        thumbnailView.setOnThumbnailScroll(new VideoClipThumbnailListener(this));

        // Sets the label and the complete button for the initial range.
        updateSelectedDuration();
    }

    final void updateSelectedDuration() {
        ClipRange clipRange = thumbnailView.getClipRange();
        if (clipRange != null) {
            // ms holds a width in pixels; dividing by pixelPerMicrosecond and rounding gives
            // microseconds, and dividing by 1000 gives milliseconds. Example: 500 px at 0.0001
            // px/µs is 5,000,000 µs, so 5000 ms.
            double ms = clipRange.getRightX() - clipRange.getLeftX();
            long duration = (long) (Math.floor(ms / pixelPerMicrosecond + 0.5)) / 1000;
            // A selection from 1 to 1800 whole seconds enables completion with a black label;
            // anything else disables it and turns the label red.
            if (!isDurationOutOfRange(duration)) {
                completeView.setEnabled(true);
                selectedDurationView.setTextColor(getResources().getColor(R.color.black));
            } else {
                completeView.setEnabled(false);
                selectedDurationView.setTextColor(getResources().getColor(R.color.red_bk));
            }

            String durString = formatDuration(duration);
            selectedDurationView.setText("已选取" + durString);
        }
    }

    /**
     * 播放视频
     */
    final void playVideo() {
        ClipRange clipRange = thumbnailView.getClipRange();
        if (clipRange != null) {
            int halfWidth = ScreenUtils.getWidth(this) / 2;
            // Strip coordinates include the start padding, so halfWidth is subtracted before
            // converting; leftX of halfWidth + 200 at 0.0001 px/µs gives 2,000,000 µs.
            long startUs = (long) (Math.floor((clipRange.getLeftX() - halfWidth) / pixelPerMicrosecond + 0.5));
            long endUs = (long) (Math.floor((clipRange.getRightX() - halfWidth) / pixelPerMicrosecond + 0.5));
            // Only the selected range plays, from startUs to endUs.
            startPlay(startUs, endUs);
        }
    }

    /**
     * Moves the timeline to stamp microseconds; used for the first frame, after end of file and
     * for edge seeks.
     */
    final void seekTimeline(long stamp) {
        streamingContext.seekTimeline(timeline, stamp, 1, 6);
    }

    /**
     * Maps a timestamp back to a strip scroll position using the strip's own scale and scrolls
     * there smoothly, storing the given seeking flag; it does nothing before the strip exists.
     * Example: 2,000,000 µs at 0.0001 px/µs gives Math.round(200.5) = 201 px.
     */
    final void seekTime(long stamp, boolean seeking) {
        if (thumbnailView == null) {
            return;
        }
        this.seeking = seeking;
        int pos = (int) (Math.round(stamp * thumbnailView.getPixelPerMicrosecond() + 0.5));
        thumbnailView.smoothScrollTo(pos, 0);
    }

    private void startPlay(long start, long end) {
        // seeking is set before playback starts, and onPlaybackStopped clears it again.
        seeking = true;
        streamingContext.playbackTimeline(timeline, start, end, 1, true, 0);

        // A music-pause broadcast goes out each time playback starts.
        sendBroadcast(new Intent("lightBROADCAST_MUSIC_PAUSE"));
    }

    /**
     * Takes milliseconds; integer division drops the rest, so 999 ms is 0 s and out of range,
     * while 1,800,999 ms is 1800 s and still allowed.
     */
    private boolean isDurationOutOfRange(long duration) {
        long timeSecond = duration / 1000;

        return timeSecond < 1 || timeSecond > 1800;
    }

    final void finishClipAndPost() {
        // Defaults cover the full timeline; an edge keeps its default when it is at 0 or at the
        // strip's start or end, and otherwise is converted as in playVideo.
        long inPoint = 0;
        long outPoint = timeline.getDuration();
        ClipRange clipRange = thumbnailView.getClipRange();
        if (clipRange == null) {
            // Without a range nothing is saved and the post screen is not opened.
            return;
        }
        if (clipRange.getLeftX() != 0 && clipRange.getLeftX() != clipRange.getStartX()) {
            int halfWidth = ScreenUtils.getWidth(this) / 2;
            inPoint = (long) (Math.floor((clipRange.getLeftX() - halfWidth) / pixelPerMicrosecond + 0.5));
        }
        if (clipRange.getRightX() != 0 && clipRange.getRightX() != clipRange.getEndX()) {
            int halfWidth = ScreenUtils.getWidth(this) / 2;
            outPoint = (long) (Math.floor((clipRange.getRightX() - halfWidth) / pixelPerMicrosecond + 0.5));
        }
        // Trim points are timeline microseconds, and the cover frame is taken at the trim-in
        // point.
        selectedItem.trimIn = inPoint;
        selectedItem.trimOut = outPoint;

        NvsStreamingContext streamingContext = this.streamingContext;
        NvsTimeline timeline = this.timeline;
        Bitmap bitmap = streamingContext.grabImageFromTimeline(timeline, inPoint, timeline.getVideoRes().imagePAR);
        // The cover file name replaces the extension of the video path with the current millis
        // plus ".jpg", e.g. a.mp4 becomes a<millis>.jpg.
        String imagePath = videoPath.replaceFirst("\\.[^./]*$", "") + System.currentTimeMillis() + ".jpg";
        // The saved file's path becomes the item's cover path.
        FileUtil.saveBitmap2File(bitmap, imagePath);
        selectedItem.setCoverPath(imagePath);

        //跳转到发动态页面
        Intent video = new Intent(this, PostDynamicsActivity.class);
        video.putExtra("STATISTICS_PAGE_NAME","学习大厅");
        video.putExtra("POST_DYNAMICS_CONTENT", postContent);
        video.putExtra("EXTRA_KEY_TOPIC_BO", topicBo);
        // The same item, now carrying file path, trim points and cover path, goes on under the key
        // it arrived with.
        video.putExtra("videoItem", selectedItem);
        video.putExtra("isVideoDK",isVideoDk);
        startActivity(video);

        //结束剪辑页面
        finish();
    }

    /**
     * Seeks timeline and strip to the left or right edge of the selection with seeking false; with
     * no range the stamp stays 0.
     */
    void seekToClipEdge(boolean seekToLeftEdge) {
        long stamp = 0;
        if (seekToLeftEdge) {
            ClipRange clipRange = thumbnailView.getClipRange();
            if (clipRange != null) {
                int halfWidth = ScreenUtils.getWidth(this) / 2;
                stamp = (long) (Math.floor((clipRange.getLeftX() - halfWidth) / pixelPerMicrosecond + 0.5));
            }
        } else {
            ClipRange clipRange = thumbnailView.getClipRange();
            if (clipRange != null) {
                int halfWidth = ScreenUtils.getWidth(this) / 2;
                stamp = (long) (Math.floor((clipRange.getRightX() - halfWidth) / pixelPerMicrosecond + 0.5));
            }
        }
        seekTimeline(stamp);
        seekTime(stamp, false);
    }

    /**
     * Takes milliseconds and shows whole seconds: 59,999 ms gives "59秒" and 125,000 ms gives
     * "2分5秒".
     */
    private String formatDuration(long duration) {
        long second = duration / 1000;
        if (second < 60) {
            return second + "秒";
        }

        long minute = second / 60;
        long leftSecond = second % 60;
        return minute + "分" + leftSecond + "秒";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //释放streamingContext 资源
    @Override
    protected void onDestroy() {
        if (streamingContext != null) {
            // The callback goes first, so this stop reports to no one.
            // Playback is stopped before the cached resources are cleared.
            streamingContext.setPlaybackCallback(null);
            streamingContext.stop();
            streamingContext.clearCachedResources(true);
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Playback stops whenever the screen leaves the foreground, and audio focus is released;
        // onResume reverses both.
        streamingContext.stop();

        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioManager != null) {
            // Requests transient focus on the music stream; the same listener is released in
            // onPause.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        // thumbnailView stays null when onCreate returned early, so playback is only attempted
        // once the strip exists.
        if (thumbnailView != null) {
            playVideo();
        }
    }
}
