/*
 * Singleton that starts an asynchronous HTTP GET of a URL through one shared OkHttpClient. It
 * hands the response to a MediaDownloadCallback built from the caller's suffix flag, the URL and
 * its two functions.
 */
package com.ixveno.light.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class Downloader {
    public static final Downloader INSTANCE = new Downloader();
    private static final OkHttpClient client = new OkHttpClient();

    private Downloader() {
    }

    /**
     * url, onDownloadFinish and onError must be non-null, and the checks throw before any request
     * is built. The method returns at once, because enqueue runs the call on OkHttp's own threads.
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
