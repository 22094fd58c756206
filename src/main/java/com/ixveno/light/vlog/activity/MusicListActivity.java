/*
 * Lists the online songs of one music type and turns a chosen one into a local file for the
 * caller. The type id arrives as an Intent extra and, after showLoading, starts the MusicCall list
 * request answering to MusicListCallback. The adapter, download dialog and download client are all
 * lazy. downloadMusic either reuses a file already at the adapter's local path or downloads into
 * it, and both routes end in a MusicDownloadListener bound to this activity. onDestroy stops
 * playback and disposes the client.
 */
package com.ixveno.light.vlog.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.model.MusicCall;
import com.ixveno.light.vlog.adapter.MusicListAdapter;
import com.ixveno.light.vlog.view.DownloadDialog;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.download.client.DownloadClient;
import com.ixveno.lightlibrary.util.SoundPlayer;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Ref;

/**
 * The songs of one music type: a tap plays a song, "use" downloads it (once) and returns it under
 * "musicInfo".
 */
public final class MusicListActivity extends BaseActivity {
    /**
     * Key shared by launch and onCreate; a missing extra reads as type 0.
     */
    private static final String EXTRA_TYPE_ID = "type_id";

    public static final Launcher Companion = new Launcher();

    private final Lazy<MusicListAdapter> adapterLazy = LazyKt.lazy(MusicListAdapterFactory.INSTANCE);
    private final Lazy<DownloadDialog> downloadDialogLazy = LazyKt.lazy(new DownloadDialogFactory(this));
    private final Lazy<DownloadClient> downloadClientLazy = LazyKt.lazy(new DownloaderFactory(this));

    public static final class Launcher {
        private Launcher() {
        }

        public void launch(Activity activity, int typeId, int requestCode) {
            activity.startActivityForResult(new Intent(activity, MusicListActivity.class).putExtra(EXTRA_TYPE_ID, typeId), requestCode);
        }
    }

    @Override
    public String getTag() {
        return "Vlog在线音乐";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_music_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.music_title);
        findViewById(R.id.iv_close).setOnClickListener(new MusicListCloseClick(this));
        RecyclerView recyclerView = findViewById(R.id.rv_music);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(getMAdapter());
        getMAdapter().setOnItemClickListener(new MusicListItemClickListener(this));
        getMAdapter().setOnItemChildClickListener(new MusicItemChildClickListener(this));
        // Held in a Ref.IntRef so MusicListCallback receives the same holder onCreate filled, not
        // a copy of the int.
        Ref.IntRef typeId = new Ref.IntRef();
        typeId.element = getIntent().getIntExtra(EXTRA_TYPE_ID, 0);
        showLoading();
        MusicCall.Companion.obtain().getMusicList(typeId.element, new MusicListCallback(this, typeId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SoundPlayer.stop();
        // getDownloadClient creates the client on first access, so this runs even when nothing was
        // downloaded.
        getDownloadClient().dispose();
    }

    /** Uses the song at once when it was downloaded before, otherwise downloads it first. */
    void downloadMusic(String name, String url) {
        File file = new File(getMAdapter().getLocalPath(name));
        SoundPlayer.stop();
        if (file.exists()) {
            // A file already on disk goes straight to the finish handler, as if just downloaded,
            // with no network call.
            new MusicDownloadListener(this).onFinishDownload(file);
            return;
        }
        // Split into directory and name so the download lands at the exact path checked above.
        getDownloadClient().downloadFile(url, file.getParent(), file.getName());
    }

    DownloadClient createDownloadClient() {
        return new DownloadClient("", new MusicDownloadListener(this));
    }

    void showDownloadDialog() {
        getDownloadDialog().show();
        getDownloadDialog().onCancel(new DeleteLocalMusicTask(this));
    }

    MusicListAdapter getMAdapter() {
        return adapterLazy.getValue();
    }

    DownloadDialog getDownloadDialog() {
        return downloadDialogLazy.getValue();
    }

    DownloadClient getDownloadClient() {
        return downloadClientLazy.getValue();
    }
}
