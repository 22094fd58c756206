/*
 * Mapping step used by VideoDownloadClient.downloadFile. It writes the GET response body to disk
 * through saveStream and emits the saved file, and write errors become stream errors.
 */
package com.ixveno.lightlibrary.download.client;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import java.io.File;

class VideoFileMapper implements Function<ResponseBody, File> {
    final VideoDownloadClient downloader;
    final String dir;
    final String fileName;

    VideoFileMapper(VideoDownloadClient downloader, String dir, String fileName) {
        this.downloader = downloader;
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public File apply(ResponseBody body) throws Exception {
        return downloader.saveStream(body.byteStream(), dir, fileName);
    }
}
