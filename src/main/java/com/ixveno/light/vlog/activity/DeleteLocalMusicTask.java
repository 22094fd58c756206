/*
 * Deletes the downloaded file of the music item currently selected in the list activity's adapter,
 * after disposing the activity's download client, then clears the adapter's downloading flag.
 * invoke is the Kotlin no-argument entry point that runs deleteMusic.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.adapter.MusicListAdapter;
import com.ixveno.light.vlog.dataInfo.MusicNetData;
import com.ixveno.lightlibrary.utils.FileUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DeleteLocalMusicTask extends Lambda implements Function0 {
    final MusicListActivity activity;

    @Override
    public Object invoke() {
        deleteMusic();
        return Unit.INSTANCE;
    }

    public final void deleteMusic() {
        this.activity.getDownloadClient().dispose();
        MusicListAdapter adapter = this.activity.getMAdapter();
        MusicNetData.MusicItem currentData = this.activity.getMAdapter().getCurrentData();
        // With no current item, getLocalPath receives a null name.
        FileUtils.deleteFile(adapter.getLocalPath(currentData != null ? currentData.getName() : null));
        this.activity.getMAdapter().download(false);
    }

    DeleteLocalMusicTask(MusicListActivity activity) {
        super(0);
        this.activity = activity;
    }
}
