package com.ixveno.light.download;

import d.Unit;
import d.f.a.Function0;
import d.f.a.Function1;
import d.f.b.Intrinsics;

import f.OkHttpClient;
import f.Request;

public final class Downloader {
    public static final Downloader INSTANCE = new Downloader();
    /**
     * One client is shared by every download, so its connection pool and dispatcher are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private Downloader() {
    }

    /**
     * Starts an asynchronous GET and returns at once. Results arrive through MediaDownloadCallback
     * on an OkHttp worker thread, not the caller's thread.
     */
    public final void download(boolean needAddMp4Suffix, String url, Function1<? super String, Unit> onDownloadFinish, Function0<Unit> onError) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(onDownloadFinish, "onDownloadFinish");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        Request request = new Request.Builder().get().url(url).build();
        Intrinsics.checkExpressionValueIsNotNull(request, "Request.Builder()\n      …\n                .build()");
        client.newCall(request).enqueue(new MediaDownloadCallback(onError, url, needAddMp4Suffix, onDownloadFinish));
    }
}
