/*
 * Kotlin zero-argument function that builds a new action dialog, owned by the album detail
 * activity, each time invoke is called.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.dialog.AlbumActionDlg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumActionDlgFactory extends Lambda<AlbumActionDlg> implements Function0<AlbumActionDlg> {
    final AlbumDetailActivity activity;

    AlbumActionDlgFactory( AlbumDetailActivity activity ) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super( 0 );
        this.activity = activity;
    }

    @Override
    public final AlbumActionDlg invoke() {
        return new AlbumActionDlg( activity );
    }
}
