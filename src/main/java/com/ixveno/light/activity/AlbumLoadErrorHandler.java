/*
 * Handles a failed album page request for MyAlbumAndLiveActivity. It marks the album adapter's
 * load-more footer as failed, if the adapter has a load-more module, and shows the request-error
 * toast. The generic invoke casts its argument to Throwable and returns Unit, so the object can be
 * passed as a one-argument Kotlin function.
 */
package com.ixveno.light.activity;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlbumLoadErrorHandler extends Lambda implements Function1 {

    final MyAlbumAndLiveActivity activity;

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        // A null throwable throws here, before any UI is touched.
        Intrinsics.checkParameterIsNotNull(it, "it");
        BaseLoadMoreModule loadMoreModule = activity.getAlbumAdapter().getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.loadMoreFail();
        }
        activity.showToast(R.string.request_error, false);
    }

    AlbumLoadErrorHandler(MyAlbumAndLiveActivity activity) {
        super(1);
        this.activity = activity;
    }
}
