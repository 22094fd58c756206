/*
 * launch puts a file path in the "videoPath" extra and starts this screen for a result. onCreate
 * sets the layout, gives cancel and post one shared click listener, and then hands the edit
 * fragment a duration callback and the path. The path and the fragment are each built by their
 * provider on first read and reused after that.
 */
package com.ixveno.light.treehole.intercom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.treehole.fragment.VideoEditFragment;
import com.ixveno.lightlibrary.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Trims a video just recorded for the channel wall; posting returns the clip to the recording
 * screen, cancelling deletes it.
 */
public final class IntercomPostVideoActivity extends BaseActivity {
    private final Lazy<String> videoPath = LazyKt.lazy(new VideoPathProvider(this));
    private final Lazy<VideoEditFragment> videoEditFragment = LazyKt.lazy(new VideoEditFragmentProvider(this));

    public static void launch(Activity activity, String videoPath) {
        // Request code 0 is the code the caller will see in onActivityResult for this screen's
        // result.
        activity.startActivityForResult(new Intent(activity, IntercomPostVideoActivity.class).putExtra("videoPath", videoPath), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercom_post_video);
        PostClickListener clickListener = new PostClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        findViewById(R.id.tv_post).setOnClickListener(clickListener);
        VideoEditFragment fragment = getVideoEditFragment();
        // If the provider yields no fragment, neither the callback nor the path is passed on.
        if (fragment != null) {
            // The duration callback is registered before the path is set, so it is already in
            // place when the video is handed over.
            fragment.onDurationChanged(new PostButtonEnabler(this));
            fragment.setVideoPath(getVideoPath());
        }
    }

    @Override
    public String getTag() {
        return "树洞对讲机视频编辑页";
    }

    public String getVideoPath() {
        return videoPath.getValue();
    }

    public VideoEditFragment getVideoEditFragment() {
        return videoEditFragment.getValue();
    }

    /**
     * Calls findViewById on every call; nothing is cached, whatever the name says.
     */
    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }
}
