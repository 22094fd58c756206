/*
 * OkHttp interceptor that replaces each response body with a ProgressResponseBody, so progress is
 * reported while the downloader later reads the body rather than when the request runs.
 */
package com.ixveno.lightlibrary.download.client;

import androidx.annotation.NonNull;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class ProgressInterceptor implements Interceptor {
    private DownloadListener listener;

    ProgressInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), listener))
                .build();
    }

}
