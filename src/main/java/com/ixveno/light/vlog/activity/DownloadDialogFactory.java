/*
 * Builds a new DownloadDialog bound to the music list activity on every invoke call. As a Kotlin
 * Function0, it can be passed to any API that expects a no-argument supplier.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.view.DownloadDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DownloadDialogFactory extends Lambda<DownloadDialog> implements Function0<DownloadDialog> {
    final MusicListActivity activity;

    @Override
    public final DownloadDialog invoke() {
        return new DownloadDialog(this.activity);
    }

    DownloadDialogFactory(MusicListActivity activity) {
        super(0);
        this.activity = activity;
    }
}
