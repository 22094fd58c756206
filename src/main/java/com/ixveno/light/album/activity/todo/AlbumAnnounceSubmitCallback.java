/*
 * Success handler for submitting an announcement; it toasts success, then finishes the announce
 * activity.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class AlbumAnnounceSubmitCallback extends BaseObserver<BaseBean> {
    final AlbumAnnounceActivity activity;

    AlbumAnnounceSubmitCallback( AlbumAnnounceActivity activity ) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess( BaseBean t ) {
        // Only success is overridden; error handling is left to BaseObserver.
        activity.showToast( "发布成功", true );
        activity.finish();
    }
}
