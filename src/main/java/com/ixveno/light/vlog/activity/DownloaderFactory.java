/*
 * Supplies a DownloadClient by delegating to the music list activity's createDownloadClient on
 * every invoke. As a Kotlin Function0, it holds only the activity reference and has no state of
 * its own.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.lightlibrary.download.client.DownloadClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DownloaderFactory extends Lambda<DownloadClient> implements Function0<DownloadClient> {
    final MusicListActivity activity;

    @Override
    public final DownloadClient invoke() {
        return this.activity.createDownloadClient();
    }

    DownloaderFactory(MusicListActivity activity) {
        super(0);
        this.activity = activity;
    }
}
