/*
 * Builds a new introduction dialog owned by the album detail activity on every invoke.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.dialog.AlbumIntroduceDlg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumIntroduceDlgFactory extends Lambda<AlbumIntroduceDlg> implements Function0<AlbumIntroduceDlg> {
    final AlbumDetailActivity activity;

    AlbumIntroduceDlgFactory( AlbumDetailActivity activity ) {
        super( 0 );
        this.activity = activity;
    }

    @Override
    public final AlbumIntroduceDlg invoke() {
        // The album's content is supplied later through show, not here.
        return new AlbumIntroduceDlg( activity );
    }
}
