/*
 * Adapts DownloadClient.saveStream into an RxJava mapping step, so a response body becomes the
 * saved file at the given directory and name; save errors propagate as stream errors.
 */
package com.ixveno.lightlibrary.download.client;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import java.io.File;

class FileMapper implements Function<ResponseBody, File> {
    final DownloadClient client;
    final String dir;
    final String fileName;

    FileMapper(DownloadClient client, String dir, String fileName) {
        this.client = client;
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public File apply(ResponseBody body) throws Exception {
        return client.saveStream(body.byteStream(), dir, fileName);
    }
}
