/*
 * Lists the device folders that hold videos and passes a picked video back to the caller. The
 * adapter is built lazily on the first getMAdapter call, attached to the list and given a click
 * listener. Only then is MediaInfoProvider asked for folders with MEDIA_TYPE_VIDEO, answering to
 * AlbumDirectorySuccessCallback. Callers start this screen for a result through Companion.launch,
 * and onActivityResult forwards any OK result from a screen started here.
 */
package com.ixveno.light.vlog.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.timeline.util.MediaInfoProvider;
import com.ixveno.light.vlog.adapter.AlbumDirectoryAdapter;
import com.ixveno.lightlibrary.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The folders holding videos, to take a video's sound as vlog music; a folder opens its videos.
 */
public final class AlbumDirectoryActivity extends BaseActivity {
    /**
     * Single launcher instance; its private constructor keeps Java callers on this one object.
     */
    public static final Launcher Companion = new Launcher();

    private final Lazy<AlbumDirectoryAdapter> adapterLazy = LazyKt.lazy(AlbumDirectoryAdapterFactory.INSTANCE);

    public static final class Launcher {
        private Launcher() {
        }

        public void launch(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, AlbumDirectoryActivity.class), requestCode);
        }
    }

    @Override
    public String getTag() {
        return "视频音乐目录";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_music_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.music_from_video);
        findViewById(R.id.iv_close).setOnClickListener(new FinishOnClickListener(this));
        RecyclerView recyclerView = findViewById(R.id.rv_music);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(getMAdapter());
        getMAdapter().setOnItemClickListener(new AlbumItemClickListener(this));
        MediaInfoProvider.getMediaDir(this, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, new AlbumDirectorySuccessCallback(this));
    }

    /** A video chosen in a folder is handed on. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is forwarded with its Intent untouched and this screen closes, whatever
        // the requestCode; a cancel leaves the folder list open for another choice.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    AlbumDirectoryAdapter getMAdapter() {
        return adapterLazy.getValue();
    }
}
