/*
 * Network callback for an announce request: on success it shows a success toast and closes the
 * announce screen.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class AlbumAnnounceCompleteCallback extends BaseObserver<BaseBean> {
    final AlbumAnnounceActivity activity;

    AlbumAnnounceCompleteCallback( AlbumAnnounceActivity activity ) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess( BaseBean t ) {
        // onError is not overridden here, so failures keep BaseObserver's behavior.
        activity.showToast( "发布成功", true );
        activity.finish();
    }
}
