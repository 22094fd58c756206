/*
 * Function0 that builds a share handler tied to the open-live activity and registers the app on it
 * before returning it. Each call builds and registers a new handler.
 */
package com.ixveno.light.live.activity;

import com.sina.weibo.sdk.share.WbShareHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WeiboShareHandlerLazy
    extends Lambda<WbShareHandler>
    implements Function0<WbShareHandler> {
    @Override
    public final WbShareHandler invoke() {
        final WbShareHandler handler = new WbShareHandler(activity);
        handler.registerApp();
        return handler;
    }

    WeiboShareHandlerLazy(final LiveOpenActivity activity) {
        super(0);
        this.activity = activity;
    }

    final LiveOpenActivity activity;
}
