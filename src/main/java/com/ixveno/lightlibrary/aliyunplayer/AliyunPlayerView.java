package com.ixveno.lightlibrary.aliyunplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import app.media.AutoQualityMedia;

/**
 * A video player card: a cover with a play button over a VideoView. Tapping the button plays the
 * source; playback ends by itself or through onStop, which brings the cover back.
 */
public class AliyunPlayerView extends FrameLayout {

    public interface OnPlayStateBtnClickListener {
        /**
         * playerState is PLAYER_STATE_IDLE or PLAYER_STATE_PLAYING, as it was before the tap.
         */
        void onPlayBtnClick(int playerState);
    }

    public static final int PLAYER_STATE_IDLE = 0;
    public static final int PLAYER_STATE_PLAYING = 1;

    /**
     * The list player playing now, so that starting another one can stop it.
     */
    public static AliyunPlayerView currentVideoPlayer;

    /**
     * Start playing as soon as a source is set.
     */
    public boolean autoPlay;
    /**
     * The player sits in a scrolling list.
     */
    public boolean inList;

    private final VideoView videoView;
    private final ImageView coverView;
    private final ImageView playButton;
    private OnPlayStateBtnClickListener playStateBtnClickListener;
    private Uri source;

    public AliyunPlayerView(Context context) {
        this(context, null);
    }

    public AliyunPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playButton.setOnClickListener(v -> {
            int state = videoView.isPlaying() ? PLAYER_STATE_PLAYING : PLAYER_STATE_IDLE;
            if (playStateBtnClickListener != null) {
                playStateBtnClickListener.onPlayBtnClick(state);
            }
            if (state == PLAYER_STATE_IDLE) {
                start();
            }
        });
        videoView.setOnCompletionListener(mp -> onStop());
    }

    public void setCoverUri(String coverUri) {
        ImageLoadUtils.loadImageView(getContext(), coverUri, coverView);
    }

    public void setLocalSource(AutoQualityMedia media) {
        source = media.getUri() != null ? Uri.parse(media.getUri()) : null;
        if (autoPlay) {
            start();
        }
    }

    /**
     * The platform player streams without a local cache, so these settings have no effect.
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        playStateBtnClickListener = listener;
    }

    public void onStop() {
        videoView.stopPlayback();
        coverView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
    }

    private void start() {
        if (source == null) {
            return;
        }
        coverView.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        videoView.setVideoURI(source);
        videoView.start();
    }
}
