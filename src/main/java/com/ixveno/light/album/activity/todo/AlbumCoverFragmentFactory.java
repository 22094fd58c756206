/*
 * Builds the cover-picking fragment for the video cover screen and hands it the media path through
 * its arguments.
 */
package com.ixveno.light.album.activity.todo;

import android.os.Bundle;

import com.ixveno.light.album.fragment.AlbumCoverFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumCoverFragmentFactory extends Lambda<AlbumCoverFragment> implements Function0<AlbumCoverFragment> {
    final AlbumVideoCoverActivity activity;

    AlbumCoverFragmentFactory( AlbumVideoCoverActivity activity ) {
        super( 0 );
        this.activity = activity;
    }

    @Override
    public final AlbumCoverFragment invoke() {
        AlbumCoverFragment frg = new AlbumCoverFragment();
        Bundle bundle = new Bundle();
        // getMPath is read when invoke runs, not when this factory is built; a null path is stored
        // as is.
        bundle.putString( "path", activity.getMPath() );
        frg.setArguments( bundle );
        return frg;
    }
}
