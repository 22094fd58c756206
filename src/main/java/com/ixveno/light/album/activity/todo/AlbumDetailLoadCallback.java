/*
 * Receives the album detail response: on success it stores the bean and its album on the activity,
 * fills the header and then the list; on error it marks load-more as failed.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.light.album.bean.AlbumBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumDetailLoadCallback extends BaseObserver<AlbumBean> {
    final AlbumDetailActivity activity;

    AlbumDetailLoadCallback( AlbumDetailActivity activity ) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError( int code, String msg ) {
        super.onError( code, msg );
        // super.onError runs first, then the adapter's load-more is flagged as failed so the list
        // shows its failed state.
        activity.getMAdapter().loadMoreFail();
    }

    @Override
    public void onSuccess( AlbumBean t ) {
        Intrinsics.checkParameterIsNotNull( t, "t" );
        activity.albumBean = t;
        activity.albumBO = t.getAlbum();
        AlbumDetailActivity albumDetailActivity = activity;
        AlbumBO album = t.getAlbum();
        // Throws if the response carries no album, so setAlbumData and setList are skipped.
        Intrinsics.checkExpressionValueIsNotNull( album, "t.album" );
        albumDetailActivity.setAlbumData( album );
        activity.setList( t );
    }
}
