/*
 * Finishes an album post request: on success it may clear the locally stored post, shows a success
 * toast and broadcasts an event carrying the album id.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.db.AlbumPostHelper;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

public final class AlbumPostDeleteCallback extends BaseObserver<BaseBean> {
    final AlbumDetailActivity activity;
    final int mode;

    AlbumPostDeleteCallback( AlbumDetailActivity activity, int mode ) {
        super();
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess( BaseBean t ) {
        // Only mode 0 deletes the saved local record for this album; any other mode keeps it, but
        // the event is posted either way.
        if ( mode == 0 ) {
            AlbumPostHelper.INSTANCE.delete( activity.getMAlbumId() );
        }
        activity.showToast( "发布成功", true );
        EventBusHelper.post( new EventMessage<Integer>( 1000000005, activity.getMAlbumId() ) );
    }
}
