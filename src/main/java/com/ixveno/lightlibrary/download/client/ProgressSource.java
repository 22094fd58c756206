/*
 * Counting source that totals the bytes read and turns them into a whole percentage of the body's
 * content length.
 */
package com.ixveno.lightlibrary.download.client;

import android.util.Log;

import androidx.annotation.NonNull;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

class ProgressSource extends ForwardingSource {
    long bytesRead = 0;
    final ProgressResponseBody owner;

    ProgressSource(ProgressResponseBody owner, Source delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public long read(@NonNull Buffer sink, long byteCount) throws IOException {
        long bytesReaded = super.read(sink, byteCount);
        bytesRead += bytesReaded == -1? 0 : bytesReaded;
        //计算总下载进度
        long contentLength = owner.body.contentLength();
        // Integer division truncates, so 512 of 2048 bytes gives 25; an unknown or zero length (-1
        // or 0) always yields 0.
        int progress = contentLength > 0 ? (int)(100 * bytesRead / contentLength) : 0;
        Log.e("download", "read: " + progress);
        //推送下载进度
        if(owner.listener != null && bytesReaded != -1) {
            owner.progressNotifier.dispatchProgress(progress);
        }
        return bytesReaded;
    }
}
