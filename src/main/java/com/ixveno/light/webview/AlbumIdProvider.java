/*
 * Reads the album id from the launching intent's "albumId" int extra, falling back to 0 when that
 * extra is absent.
 */
package com.ixveno.light.webview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumIdProvider extends Lambda implements Function0 {
    final X5WebViewActivity activity;

    @Override
    public Object invoke() {
        return getAlbumId();
    }

    public final int getAlbumId() {
        return this.activity.getIntent().getIntExtra("albumId", 0);
    }

    AlbumIdProvider(X5WebViewActivity activity) {
        // Arity 0 marks this as a function that takes no arguments.
        super(0);
        this.activity = activity;
    }
}
