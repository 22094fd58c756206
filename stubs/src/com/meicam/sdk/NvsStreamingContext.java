// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: the engine that
// plays, seeks and compiles timelines and runs the camera. Nothing is drawn or heard. Playback moves
// the timeline position in real time and reports it to the callbacks every 40 ms on the main thread,
// as the engine would; compiling copies the video and audio samples of the clips on video track 0
// into one MP4 (Android's MediaExtractor/MediaMuxer), so it works for video clips at normal speed and
// fails for still images or changed speeds; captions, stickers and effects are not burnt in. The
// camera is not driven: a preview and a recording run the engine states and callbacks, and a
// recording writes an empty file; its length and the live window's size are kept by NvsAVFileInfo,
// which answers them for that path.
package com.meicam.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class NvsStreamingContext {
    public static final int STREAMING_ENGINE_STATE_STOPPED = 0;
    private static final int STATE_CAPTURE_PREVIEW = 1;
    private static final int STATE_CAPTURE_RECORDING = 2;
    public static final int STREAMING_ENGINE_STATE_PLAYBACK = 3;
    public static final int STREAMING_ENGINE_STATE_COMPILE = 5;
    /** Preview frames sized to the live window; frames are not rendered here, so every mode is alike. */
    public static final int VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE = 1;

    private static final long FRAME_INTERVAL_MS = 40;
    private static final String[] STREAM_KINDS = {"video/", "audio/"};
    private static final int SAMPLE_BUFFER_SIZE = 4 << 20;

    private static NvsStreamingContext instance;

    private final NvsAssetPackageManager assetPackageManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<NvsCaptureVideoFx> captureVideoFxs = new ArrayList<>();
    private int state = STREAMING_ENGINE_STATE_STOPPED;

    private PlaybackCallback playbackCallback;
    private PlaybackCallback2 playbackCallback2;
    private StreamingEngineCallback streamingEngineCallback;
    private CompileCallback compileCallback;
    private CaptureDeviceCallback captureDeviceCallback;
    private CaptureRecordingDurationCallback captureRecordingDurationCallback;
    private CaptureRecordingStartedCallback captureRecordingStartedCallback;

    /** Counts every start and stop, so ticks and compile work of an earlier run see they are stale. */
    private volatile int run;
    private volatile boolean compilePaused;
    /** The timeline being played or compiled. */
    private NvsTimeline activeTimeline;
    private long playFrom;
    private long playEnd;
    private long runStartClock;
    private int captureDevice;
    /** The live window that shows the camera preview, and the file being recorded. */
    private NvsLiveWindow captureWindow;
    private String recordingPath;

    private NvsStreamingContext(Context context) {
        assetPackageManager = new NvsAssetPackageManager(context);
    }

    /** Makes the shared context on first call and returns it. No licence is checked. */
    public static NvsStreamingContext init(Context context, String sdkLicenseFilePath) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new NvsStreamingContext(appContext != null ? appContext : context);
        }
        return instance;
    }

    /** Null until init has run. */
    public static NvsStreamingContext getInstance() {
        return instance;
    }

    public NvsAssetPackageManager getAssetPackageManager() {
        return assetPackageManager;
    }

    public int getStreamingEngineState() {
        return state;
    }

    public void setPlaybackCallback(PlaybackCallback callback) {
        playbackCallback = callback;
    }

    public void setPlaybackCallback2(PlaybackCallback2 callback) {
        playbackCallback2 = callback;
    }

    public void setStreamingEngineCallback(StreamingEngineCallback callback) {
        streamingEngineCallback = callback;
    }

    public void setCompileCallback(CompileCallback callback) {
        compileCallback = callback;
    }

    public void setCaptureDeviceCallback(CaptureDeviceCallback callback) {
        captureDeviceCallback = callback;
    }

    public void setCaptureRecordingDurationCallback(CaptureRecordingDurationCallback callback) {
        captureRecordingDurationCallback = callback;
    }

    public void setCaptureRecordingStartedCallback(CaptureRecordingStartedCallback callback) {
        captureRecordingStartedCallback = callback;
    }

    /** Null for a missing or empty size. */
    public NvsTimeline createTimeline(NvsVideoResolution videoEditRes) {
        if (videoEditRes == null || videoEditRes.imageWidth <= 0 || videoEditRes.imageHeight <= 0) {
            return null;
        }
        return new NvsTimeline(videoEditRes);
    }

    /** Stops playback or compiling of the timeline; it is not to be used afterwards. */
    public boolean removeTimeline(NvsTimeline timeline) {
        if (timeline == null) {
            return false;
        }
        if (timeline == activeTimeline) {
            stop();
        }
        return true;
    }

    public boolean connectTimelineWithLiveWindow(NvsTimeline timeline, NvsLiveWindow liveWindow) {
        if (timeline == null || liveWindow == null) {
            return false;
        }
        liveWindow.timeline = timeline;
        return true;
    }

    public long getTimelineCurrentPosition(NvsTimeline timeline) {
        return timeline == null ? 0 : timeline.position;
    }

    /** Stops any playback and puts the timeline position at timestamp (kept within the timeline). */
    public boolean seekTimeline(NvsTimeline timeline, long timestamp, int videoSizeMode, int flags) {
        if (timeline == null || state == STREAMING_ENGINE_STATE_COMPILE) {
            return false;
        }
        if (state == STREAMING_ENGINE_STATE_PLAYBACK) {
            stop();
        }
        timeline.position = Math.max(0, Math.min(timestamp, timeline.getDuration()));
        return true;
    }

    /**
     * Plays startTime..endTime (a negative or too large end means the timeline's end). Whatever ran
     * before is stopped first. The position is reported every 40 ms; at the end the engine stops and
     * reports EOF.
     */
    public boolean playbackTimeline(NvsTimeline timeline, long startTime, long endTime, int videoSizeMode,
                                    boolean preload, int flags) {
        if (timeline == null) {
            return false;
        }
        long duration = timeline.getDuration();
        long end = endTime < 0 || endTime > duration ? duration : endTime;
        if (startTime < 0 || startTime >= end) {
            return false;
        }
        stop();
        int current = ++run;
        activeTimeline = timeline;
        playFrom = startTime;
        playEnd = end;
        runStartClock = SystemClock.uptimeMillis();
        timeline.position = startTime;
        setState(STREAMING_ENGINE_STATE_PLAYBACK);
        if (current != run) {
            return true;
        }
        if (preload && playbackCallback != null) {
            playbackCallback.onPlaybackPreloadingCompletion(timeline);
        }
        if (streamingEngineCallback != null && current == run) {
            streamingEngineCallback.onFirstVideoFramePresented(timeline);
        }
        handler.postDelayed(() -> playbackTick(current), FRAME_INTERVAL_MS);
        return true;
    }

    private void playbackTick(int current) {
        if (current != run) {
            return;
        }
        NvsTimeline timeline = activeTimeline;
        long position = Math.min(playEnd, playFrom + (SystemClock.uptimeMillis() - runStartClock) * 1000);
        timeline.position = position;
        if (playbackCallback2 != null) {
            playbackCallback2.onPlaybackTimelinePosition(timeline, position);
        }
        if (current != run) {
            return;
        }
        if (position < playEnd) {
            handler.postDelayed(() -> playbackTick(current), FRAME_INTERVAL_MS);
            return;
        }
        run++;
        activeTimeline = null;
        setState(STREAMING_ENGINE_STATE_STOPPED);
        if (playbackCallback != null) {
            playbackCallback.onPlaybackEOF(timeline);
        }
    }

    /**
     * Ends playback (reported as stopped), compiling (the unfinished file is deleted, nothing is
     * reported), recording (reported as finished) or the camera preview (reported as stopped).
     */
    public void stop() {
        int previous = state;
        if (previous == STREAMING_ENGINE_STATE_STOPPED) {
            return;
        }
        if (previous == STATE_CAPTURE_RECORDING) {
            stopRecording();
        }
        NvsTimeline timeline = activeTimeline;
        run++;
        activeTimeline = null;
        setState(STREAMING_ENGINE_STATE_STOPPED);
        if (previous == STREAMING_ENGINE_STATE_PLAYBACK && playbackCallback != null) {
            playbackCallback.onPlaybackStopped(timeline);
        } else if ((previous == STATE_CAPTURE_PREVIEW || previous == STATE_CAPTURE_RECORDING)
                && captureDeviceCallback != null) {
            captureDeviceCallback.onCaptureDeviceStopped(captureDevice);
        }
    }

    /** Nothing is cached here. */
    public void clearCachedResources(boolean asynchronous) {
    }

    /** Captions are not rendered here, so fading has nothing to change. */
    public void setDefaultCaptionFade(boolean enable) {
    }

    public NvsAVFileInfo getAVFileInfo(String avFilePath) {
        return NvsAVFileInfo.read(avFilePath);
    }

    /** Null when the file cannot be read. */
    public NvsVideoFrameRetriever createVideoFrameRetriever(String videoFilePath) {
        return NvsAVFileInfo.read(videoFilePath) == null ? null : new NvsVideoFrameRetriever(videoFilePath);
    }

    /**
     * The frame of video track 0 at timestamp, fitted into a black image the size of the timeline
     * times proxyScale. Captions, stickers and effects are not drawn.
     */
    public Bitmap grabImageFromTimeline(NvsTimeline timeline, long timestamp, NvsRational proxyScale) {
        if (timeline == null) {
            return null;
        }
        NvsVideoResolution res = timeline.getVideoRes();
        float scale = proxyScale == null || proxyScale.num <= 0 || proxyScale.den <= 0
                ? 1f : (float) proxyScale.num / proxyScale.den;
        Bitmap image = Bitmap.createBitmap(Math.max(1, Math.round(res.imageWidth * scale)),
                Math.max(1, Math.round(res.imageHeight * scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.BLACK);
        NvsVideoClip clip = clipAt(timeline, timestamp);
        Bitmap frame = clip == null ? null : NvsVideoFrameRetriever.frameAt(clip.getFilePath(),
                clip.getTrimIn() + Math.round((timestamp - clip.getInPoint()) * clip.getSpeed()));
        if (frame != null) {
            float fit = Math.min((float) image.getWidth() / frame.getWidth(), (float) image.getHeight() / frame.getHeight());
            float width = frame.getWidth() * fit;
            float height = frame.getHeight() * fit;
            float left = (image.getWidth() - width) / 2;
            float top = (image.getHeight() - height) / 2;
            canvas.drawBitmap(frame, null, new RectF(left, top, left + width, top + height), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return image;
    }

    private static NvsVideoClip clipAt(NvsTimeline timeline, long position) {
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        for (int i = 0; track != null && i < track.getClipCount(); i++) {
            NvsVideoClip clip = track.getClipByIndex(i);
            if (position < clip.getOutPoint()) {
                return position >= clip.getInPoint() ? clip : null;
            }
        }
        return null;
    }

    /** Samples are copied unchanged, so there are no encoder settings to apply. */
    public void setCompileConfigurations(Hashtable<String, Object> compileConfigurations) {
    }

    /**
     * Writes startTime..endTime of the timeline to outputFilePath on a worker thread, reporting
     * progress, then finished or failed, on the main thread. Whatever ran before is stopped first.
     */
    public boolean compileTimeline(NvsTimeline timeline, long startTime, long endTime, String outputFilePath,
                                   int videoResolutionGrade, int videoBitrateGrade, int flags) {
        if (timeline == null || outputFilePath == null) {
            return false;
        }
        long end = Math.min(endTime, timeline.getDuration());
        if (startTime < 0 || startTime >= end) {
            return false;
        }
        stop();
        List<Piece> pieces = pieces(timeline, startTime, end);
        int current = ++run;
        activeTimeline = timeline;
        compilePaused = false;
        setState(STREAMING_ENGINE_STATE_COMPILE);
        new Thread(() -> {
            boolean written = pieces != null && remux(pieces, outputFilePath, timeline, current);
            if (!written) {
                new File(outputFilePath).delete();
            }
            handler.post(() -> compileEnded(current, timeline, written));
        }, "timeline-compile").start();
        return true;
    }

    /** Holds compiling until it is stopped; false when nothing is compiling. */
    public boolean pauseCompiling() {
        if (state != STREAMING_ENGINE_STATE_COMPILE) {
            return false;
        }
        compilePaused = true;
        return true;
    }

    private void compileEnded(int current, NvsTimeline timeline, boolean written) {
        if (current != run) {
            return;
        }
        run++;
        activeTimeline = null;
        setState(STREAMING_ENGINE_STATE_STOPPED);
        if (compileCallback == null) {
            return;
        }
        if (written) {
            compileCallback.onCompileFinished(timeline);
        } else {
            compileCallback.onCompileFailed(timeline);
        }
    }

    /** A stretch of a source file and the shift that puts its sample times on the output's time. */
    private static final class Piece {
        final String path;
        final long sourceFrom;
        final long sourceTo;
        final long shift;

        Piece(String path, long sourceFrom, long sourceTo, long shift) {
            this.path = path;
            this.sourceFrom = sourceFrom;
            this.sourceTo = sourceTo;
            this.shift = shift;
        }
    }

    /** The stretches making up start..end of video track 0; null when one cannot be copied as it is. */
    private static List<Piece> pieces(NvsTimeline timeline, long start, long end) {
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        List<Piece> pieces = new ArrayList<>();
        for (int i = 0; track != null && i < track.getClipCount(); i++) {
            NvsVideoClip clip = track.getClipByIndex(i);
            long from = Math.max(start, clip.getInPoint());
            long to = Math.min(end, clip.getOutPoint());
            if (from >= to) {
                continue;
            }
            if (clip.getVideoType() != 0 || clip.getSpeed() != 1.0) {
                return null;
            }
            long sourceFrom = clip.getTrimIn() + from - clip.getInPoint();
            pieces.add(new Piece(clip.getFilePath(), sourceFrom, sourceFrom + to - from, from - start - sourceFrom));
        }
        return pieces.isEmpty() ? null : pieces;
    }

    /** Runs on the worker thread; the streams are those of the first piece's file. */
    private boolean remux(List<Piece> pieces, String outputFilePath, NvsTimeline timeline, int current) {
        MediaMuxer muxer = null;
        try {
            muxer = new MediaMuxer(outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] outputTracks = {-1, -1};
            MediaExtractor first = new MediaExtractor();
            try {
                first.setDataSource(pieces.get(0).path);
                for (int kind = 0; kind < STREAM_KINDS.length; kind++) {
                    int source = sourceTrack(first, STREAM_KINDS[kind]);
                    if (source >= 0) {
                        outputTracks[kind] = muxer.addTrack(first.getTrackFormat(source));
                    }
                }
            } finally {
                first.release();
            }
            NvsAVFileInfo info = NvsAVFileInfo.read(pieces.get(0).path);
            if (info != null) {
                muxer.setOrientationHint(info.getVideoStreamRotation(0) * 90);
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(SAMPLE_BUFFER_SIZE);
            MediaCodec.BufferInfo sample = new MediaCodec.BufferInfo();
            for (int i = 0; i < pieces.size(); i++) {
                for (int kind = 0; kind < STREAM_KINDS.length; kind++) {
                    if (outputTracks[kind] >= 0
                            && !copy(pieces.get(i), kind, muxer, outputTracks[kind], buffer, sample, current)) {
                        return false;
                    }
                }
                int progress = (i + 1) * 100 / pieces.size();
                handler.post(() -> {
                    if (current == run && compileCallback != null) {
                        compileCallback.onCompileProgress(timeline, progress);
                    }
                });
            }
            muxer.stop();
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                    // The file is deleted by the caller when it was not finished.
                }
            }
        }
    }

    /**
     * Copies one stream of a piece. Video starts at the key frame before the piece so it can be decoded;
     * audio starts at the piece. False when compiling was stopped.
     */
    private boolean copy(Piece piece, int kind, MediaMuxer muxer, int outputTrack, ByteBuffer buffer,
                         MediaCodec.BufferInfo sample, int current) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(piece.path);
            int source = sourceTrack(extractor, STREAM_KINDS[kind]);
            if (source < 0) {
                return true;
            }
            extractor.selectTrack(source);
            extractor.seekTo(piece.sourceFrom, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            while (true) {
                while (compilePaused && current == run) {
                    SystemClock.sleep(FRAME_INTERVAL_MS);
                }
                if (current != run) {
                    return false;
                }
                int size = extractor.readSampleData(buffer, 0);
                long time = extractor.getSampleTime();
                if (size < 0 || time >= piece.sourceTo) {
                    return true;
                }
                if (kind == 0 || time >= piece.sourceFrom) {
                    boolean keyFrame = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
                    sample.set(0, size, Math.max(0, time + piece.shift), keyFrame ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                    muxer.writeSampleData(outputTrack, buffer, sample);
                }
                extractor.advance();
            }
        } finally {
            extractor.release();
        }
    }

    private static int sourceTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    public int getCaptureDeviceCount() {
        return Camera.getNumberOfCameras();
    }

    /** Null for a device that does not exist. No camera is driven here, so zoom is not offered. */
    public CaptureDeviceCapability getCaptureDeviceCapability(int captureDeviceIndex) {
        return captureDeviceIndex >= 0 && captureDeviceIndex < getCaptureDeviceCount() ? new CaptureDeviceCapability() : null;
    }

    /** No camera is driven here. */
    public void setZoom(int zoom) {
    }

    /** No camera is driven here. */
    public void StartContinuousFocus() {
    }

    /** The camera is not driven, so there is nothing to focus. */
    public void startAutoFocus(android.graphics.RectF focusRect) {
    }

    public boolean connectCapturePreviewWithLiveWindow(NvsLiveWindow liveWindow) {
        if (liveWindow == null) {
            return false;
        }
        liveWindow.timeline = null;
        captureWindow = liveWindow;
        return true;
    }

    /**
     * Enters the preview state for an existing device, stopping whatever ran before; false for a
     * device that does not exist or while recording.
     */
    public boolean startCapturePreview(int captureDeviceIndex, int videoResGrade, int flags, NvsRational aspectRatio) {
        if (captureDeviceIndex < 0 || captureDeviceIndex >= getCaptureDeviceCount() || state == STATE_CAPTURE_RECORDING) {
            return false;
        }
        stop();
        captureDevice = captureDeviceIndex;
        run++;
        setState(STATE_CAPTURE_PREVIEW);
        if (captureDeviceCallback != null) {
            captureDeviceCallback.onCaptureDeviceCapsReady(captureDeviceIndex);
            captureDeviceCallback.onCaptureDevicePreviewResolutionReady(captureDeviceIndex);
            captureDeviceCallback.onCaptureDevicePreviewStarted(captureDeviceIndex);
        }
        return true;
    }

    /** Enters the recording state during a preview and reports the duration every 40 ms. */
    public boolean startRecording(String outputFilePath) {
        if (state != STATE_CAPTURE_PREVIEW || outputFilePath == null) {
            return false;
        }
        int current = ++run;
        runStartClock = SystemClock.uptimeMillis();
        recordingPath = outputFilePath;
        setState(STATE_CAPTURE_RECORDING);
        if (captureRecordingStartedCallback != null) {
            captureRecordingStartedCallback.onCaptureRecordingStarted(captureDevice);
        }
        handler.postDelayed(() -> recordingTick(current), FRAME_INTERVAL_MS);
        return true;
    }

    private void recordingTick(int current) {
        if (current != run) {
            return;
        }
        if (captureRecordingDurationCallback != null) {
            captureRecordingDurationCallback.onCaptureRecordingDuration(captureDevice,
                    (SystemClock.uptimeMillis() - runStartClock) * 1000);
        }
        if (current == run) {
            handler.postDelayed(() -> recordingTick(current), FRAME_INTERVAL_MS);
        }
    }

    /**
     * Writes the recorded file, returns to the preview state and reports the recording as finished
     * (or as an error when the file cannot be written).
     */
    public void stopRecording() {
        if (state != STATE_CAPTURE_RECORDING) {
            return;
        }
        run++;
        boolean written = NvsAVFileInfo.writeRecording(recordingPath, (SystemClock.uptimeMillis() - runStartClock) * 1000,
                captureWindow.getWidth(), captureWindow.getHeight());
        setState(STATE_CAPTURE_PREVIEW);
        if (captureDeviceCallback != null) {
            if (written) {
                captureDeviceCallback.onCaptureRecordingFinished(captureDevice);
            } else {
                captureDeviceCallback.onCaptureRecordingError(captureDevice);
            }
        }
    }

    public NvsCaptureVideoFx appendBeautyCaptureVideoFx() {
        return appendCaptureVideoFx();
    }

    public NvsCaptureVideoFx appendBuiltinCaptureVideoFx(String videoFxName) {
        return appendCaptureVideoFx();
    }

    public NvsCaptureVideoFx appendPackagedCaptureVideoFx(String videoFxPackageId) {
        return appendCaptureVideoFx();
    }

    private NvsCaptureVideoFx appendCaptureVideoFx() {
        NvsCaptureVideoFx fx = new NvsCaptureVideoFx();
        captureVideoFxs.add(fx);
        return fx;
    }

    public void removeAllCaptureVideoFx() {
        captureVideoFxs.clear();
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (streamingEngineCallback != null) {
            streamingEngineCallback.onStreamingEngineStateChanged(newState);
        }
    }

    public interface PlaybackCallback {
        void onPlaybackPreloadingCompletion(NvsTimeline timeline);

        void onPlaybackStopped(NvsTimeline timeline);

        void onPlaybackEOF(NvsTimeline timeline);
    }

    public interface PlaybackCallback2 {
        void onPlaybackTimelinePosition(NvsTimeline timeline, long position);
    }

    public interface StreamingEngineCallback {
        void onStreamingEngineStateChanged(int state);

        void onFirstVideoFramePresented(NvsTimeline timeline);
    }

    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }

    public interface CaptureDeviceCallback {
        void onCaptureDeviceCapsReady(int captureDeviceIndex);

        void onCaptureDevicePreviewResolutionReady(int captureDeviceIndex);

        void onCaptureDevicePreviewStarted(int captureDeviceIndex);

        void onCaptureDeviceError(int captureDeviceIndex, int errorCode);

        void onCaptureDeviceStopped(int captureDeviceIndex);

        void onCaptureDeviceAutoFocusComplete(int captureDeviceIndex, boolean succeeded);

        void onCaptureRecordingFinished(int captureDeviceIndex);

        void onCaptureRecordingError(int captureDeviceIndex);
    }

    public interface CaptureRecordingDurationCallback {
        void onCaptureRecordingDuration(int captureDeviceIndex, long duration);
    }

    public interface CaptureRecordingStartedCallback {
        void onCaptureRecordingStarted(int captureDeviceIndex);
    }

    /** What a camera offers; no camera is driven here, so no zoom (maxZoom 0). */
    public static class CaptureDeviceCapability {
        public int maxZoom;
    }
}
