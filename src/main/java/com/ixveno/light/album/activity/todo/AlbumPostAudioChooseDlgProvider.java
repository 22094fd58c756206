/*
 * Builds the choose dialog for the audio post screen with the arguments 2 and 0. The video
 * screen's provider passes 3 and 1 instead.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.dialog.AlbumPostChooseDlg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumPostAudioChooseDlgProvider extends Lambda<AlbumPostChooseDlg> implements Function0<AlbumPostChooseDlg> {
    final AlbumPostAudioActivity activity;

    @Override
    public final AlbumPostChooseDlg invoke() {
        return new AlbumPostChooseDlg(this.activity, 2, 0);
    }

    AlbumPostAudioChooseDlgProvider(AlbumPostAudioActivity activity) {
        super(0);
        this.activity = activity;
    }
}
