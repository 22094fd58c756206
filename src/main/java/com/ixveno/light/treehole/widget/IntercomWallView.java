/*
 * Inflates the wall layout into itself and switches between an image view and a video player held
 * in a card. postMessage drops a message without a string url, makes the wall visible and chooses
 * the video or the image path. The video path spins a loading icon with a lazily built animator
 * and starts playback with two callbacks: one stops the spinner and the other hides the video. The
 * image path runs that same hide step first and then loads the url.
 */
package com.ixveno.light.treehole.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.Map;

import cn.jzvd.MyPlayerStd;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * The channel's wall: shows the latest photo or video someone in the room put up. A wall message
 * carries "type" (3 for a video, otherwise a photo) and "url".
 */
public class IntercomWallView extends FrameLayout {
    /**
     * The animator is built on first use and reused after that. Each video start sets it to repeat
     * forever and starts it, and stopLoading cancels it.
     */
    private final Lazy<ObjectAnimator> loadingAnimator = LazyKt.lazy(new LoadingRotationAnimator(this));

    public IntercomWallView(Context context) {
        this(context, null);
    }

    public IntercomWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_intercom_wall, this, true);
    }

    public void postMessage(Map<String, Object> message) {
        Object url = message.get("url");
        // A missing or non-string url returns before anything changes, so the wall keeps its
        // current content and visibility.
        if (!(url instanceof String)) {
            return;
        }
        Object type = message.get("type");
        setVisibility(View.VISIBLE);
        // Any Number counts, so 3.0 gives intValue 3 and plays as a video. A missing or non-number
        // type falls through to the photo path.
        if (type instanceof Number && ((Number) type).intValue() == 3) {
            showVideo((String) url);
        } else {
            showImage((String) url);
        }
    }

    private void showImage(String url) {
        // The video-hiding step runs with stopLoading before the image is shown.
        new HideVideoAction(this, this::stopLoading).invoke();
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.iv_wall_image);
        imageView.setVisibility(View.VISIBLE);
        ImageLoadUtils.loadImageView(getContext(), url, imageView);
    }

    private void showVideo(String url) {
        _$_findCachedViewById(R.id.iv_wall_image).setVisibility(View.GONE);
        CardView container = (CardView) _$_findCachedViewById(R.id.videoContainer);
        MyPlayerStd player = (MyPlayerStd) _$_findCachedViewById(R.id.video_player);
        container.setVisibility(View.VISIBLE);
        player.setVisibility(View.VISIBLE);
        _$_findCachedViewById(R.id.iv_loading).setVisibility(View.VISIBLE);
        // The repeat count is set before every start, so the spinner keeps turning until
        // stopLoading cancels it.
        loadingAnimator.getValue().setRepeatCount(ObjectAnimator.INFINITE);
        loadingAnimator.getValue().start();
        player.setUp(url, "");
        // The second argument only stops the spinner. The third, called with a source, runs the
        // same hide step that showImage uses.
        player.startVideoNotRequestAudio(false, this::stopLoading, source -> new HideVideoAction(this, this::stopLoading).invoke());
    }

    /**
     * Returns Unit so it can be passed where a Kotlin function returning Unit is expected.
     */
    private Unit stopLoading() {
        loadingAnimator.getValue().cancel();
        _$_findCachedViewById(R.id.iv_loading).setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    /**
     * Calls findViewById on every call, with no cache.
     */
    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }
}
