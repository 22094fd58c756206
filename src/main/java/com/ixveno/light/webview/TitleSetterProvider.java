/*
 * Creates a new X5ChromeClient on each invoke and passes itself, so the client can reach the
 * activity through this provider.
 */
package com.ixveno.light.webview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TitleSetterProvider extends Lambda<X5ChromeClient> implements Function0<X5ChromeClient> {
    final X5WebViewActivity activity;

    public final X5ChromeClient invoke() {
        return new X5ChromeClient(this);
    }

    TitleSetterProvider(X5WebViewActivity activity) {
        super(0);
        this.activity = activity;
    }
}
