/*
 * Response body wrapper that forwards length and type to the real body and exposes a byte-counting
 * source through ProgressSource, which reports via this body's own dispatcher and listener.
 */
package com.ixveno.lightlibrary.download.client;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody{

    ResponseBody body;
    DownloadListener listener;
    private BufferedSource bufferedSource;
    ProgressDispatcher progressNotifier = new ProgressDispatcher();

    ProgressResponseBody(ResponseBody responseBody, DownloadListener listener) {
        this.body = responseBody;
        this.listener = listener;
        // Each wrapper owns a fresh dispatcher, so this single attach binds it to this listener.
        progressNotifier.attach(listener);
    }


    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is built once and reused, so repeated source() calls share one byte
        // count.
        if (bufferedSource == null) {
            bufferedSource  = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ProgressSource(this, source);
    }

}
