package com.ixveno.light.webview;

import d.f.a.Function0;
import d.f.b.Lambda;

final class TitleSetterProvider extends Lambda<X5ChromeClient> implements Function0<X5ChromeClient> {
    final X5WebViewActivity activity;

    public final X5ChromeClient invoke() {
        return new X5ChromeClient(this);
    }

    TitleSetterProvider(X5WebViewActivity activity) {
        super(0);
        this.activity = activity;
    }
}
