/*
 * Shows the videos of one folder in a list and lets the user pick one. Launcher.launch starts the
 * screen for a result and passes the folder id as an extra. onCreate sets up the close button, the
 * list and its click listener, then asks MediaInfoProvider for that folder's videos, with
 * VideoListSuccessCallback receiving them. The adapter is built lazily by a factory, so
 * getMAdapter hands the same instance to the list, the click listener and the load callback.
 */
package com.ixveno.light.vlog.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.timeline.util.MediaInfoProvider;
import com.ixveno.light.vlog.adapter.VideoListAdapter;
import com.ixveno.lightlibrary.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The videos of one folder; the chosen video's sound comes back under "musicInfo".
 */
public final class VideoListActivity extends BaseActivity {
    private static final String EXTRA_BUCKET_ID = "bucket_id";

    /**
     * Static entry point for starting the screen; Launcher's constructor is private, so this is
     * its only instance.
     */
    public static final Launcher Companion = new Launcher();

    private final Lazy<VideoListAdapter> adapterLazy = LazyKt.lazy(VideoListAdapterFactory.INSTANCE);

    public static final class Launcher {
        private Launcher() {
        }

        public void launch(Activity activity, String bucketId, int requestCode) {
            // Started for a result, so the caller's onActivityResult sees requestCode when this
            // screen ends; bucketId is read back from EXTRA_BUCKET_ID in onCreate.
            activity.startActivityForResult(new Intent(activity, VideoListActivity.class).putExtra(EXTRA_BUCKET_ID, bucketId), requestCode);
        }
    }

    @Override
    public String getTag() {
        return "视频音乐";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_music_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.music_from_video);
        findViewById(R.id.iv_close).setOnClickListener(new VideoListCloseClick(this));
        RecyclerView recyclerView = findViewById(R.id.rv_music);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(getMAdapter());
        getMAdapter().setOnItemClickListener(new MusicSelectClickListener(this));
        // The load runs last, after the adapter and its click listener are in place.
        MediaInfoProvider.getBucketVideos(this, getIntent().getStringExtra(EXTRA_BUCKET_ID), new VideoListSuccessCallback(this));
    }

    VideoListAdapter getMAdapter() {
        return adapterLazy.getValue();
    }
}
