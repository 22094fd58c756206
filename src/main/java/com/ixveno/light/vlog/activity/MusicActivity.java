/*
 * Picks a music source for the vlog and passes the picked song back. onCreate wires the close,
 * local music and video music buttons and attaches the lazily built type adapter. It then shows
 * loading and asks MusicCall for the music types, answering to MusicDataCallback bound to this
 * activity. Pages opened from here report back through onActivityResult, which forwards an OK
 * result and closes, so the song's Intent reaches whoever started this screen.
 */
package com.ixveno.light.vlog.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.model.MusicCall;
import com.ixveno.light.vlog.adapter.MusicTypeAdapter;
import com.ixveno.lightlibrary.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Where vlog music comes from: the types of the online library, the phone's music, or the sound of
 * a video. The chosen song comes back under "musicInfo".
 */
public final class MusicActivity extends BaseActivity {
    private final Lazy<MusicTypeAdapter> adapterLazy = LazyKt.lazy(MusicTypeAdapterFactory.INSTANCE);

    public static void launch(Fragment fragment, int requestCode) {
        // Started from the fragment, so the result is delivered to that fragment's
        // onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.requireContext(), MusicActivity.class), requestCode);
    }

    @Override
    public String getTag() {
        return "Vlog音乐";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_music);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.music_title);
        findViewById(R.id.iv_close).setOnClickListener(new CloseClick(this));
        findViewById(R.id.tv_local).setOnClickListener(new MusicLocalLauncher(this));
        findViewById(R.id.tv_video_music).setOnClickListener(new AlbumDirectoryLauncher(this));
        RecyclerView recyclerView = findViewById(R.id.rv_music);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(getMAdapter());
        getMAdapter().setOnItemClickListener(new MusicItemClick(this));
        showLoading();
        MusicCall.Companion.obtain().getMusicType(new MusicDataCallback(this));
    }

    /** A song chosen on a page opened from here is handed on. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from any page started here is passed up unchanged regardless of requestCode;
        // AlbumDirectoryActivity forwards the same way, so one Intent can pass through several
        // screens.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    MusicTypeAdapter getMAdapter() {
        return adapterLazy.getValue();
    }
}
