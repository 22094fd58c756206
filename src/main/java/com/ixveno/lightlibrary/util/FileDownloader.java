/*
 * Fetches a remote file into a temporary sibling of the target path and moves it into place only
 * when complete. download encodes the URL, asks the server for the size with a HEAD request, then
 * sends a GET with a Range header starting at the temp file's length and appends each chunk,
 * reporting it to the progress listener. The volatile stopped flag is the only state shared with
 * stopDownLoad, which may run on another thread. Every listener is called on the thread running
 * download.
 */
package com.ixveno.lightlibrary.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Downloads one file on the calling thread into localPath + ".temp", resuming from what that file
 * already holds, and renames it to localPath when complete.
 */
public class FileDownloader {

    public interface DownloadingListener {
        void onDownloading(long downloadedSize, long totalSize);
    }

    public interface DownloadSucceedListener {
        /**
         * costMillis is how long this download run took.
         */
        void onDownloadSucceed(long costMillis);
    }

    public interface DownloadFailedListener {
        void onDownloadFailed(long downloadedSize, long totalSize);
    }

    private DownloadingListener downloadingListener;
    private DownloadSucceedListener succeedListener;
    private DownloadFailedListener failedListener;
    /**
     * Checked before every read, so a stop takes effect within one 8 KB chunk.
     */
    private volatile boolean stopped;

    public void setOnDownloadingListener(DownloadingListener listener) {
        downloadingListener = listener;
    }

    public void setOnDownloadSucceedListener(DownloadSucceedListener listener) {
        succeedListener = listener;
    }

    public void setOnDownloadFailedListener(DownloadFailedListener listener) {
        failedListener = listener;
    }

    /**
     * Stops a running download; it reports as failed and can be resumed by a new download call.
     */
    public void stopDownLoad() {
        stopped = true;
    }

    /**
     * Returns true when the whole file is at localPath.
     */
    public boolean download(String localPath, String remoteUrl) {
        // Cleared here so a download called after a stop runs again.
        stopped = false;
        long start = System.currentTimeMillis();
        File temp = new File(localPath + ".temp");
        if (temp.getParentFile() != null) {
            temp.getParentFile().mkdirs();
        }
        // The temp file's length is the resume offset; it is 0 when the file does not exist yet.
        long downloaded = temp.length();
        long total = -1;
        try {
            URL url = new URL(urlEncode(remoteUrl));
            total = getRemoteFileSize(url);
            // With a known size of 1000 and 1000 bytes already in temp, no request is made and the
            // rename below runs; an unknown size always downloads.
            if (total <= 0 || downloaded < total) {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (downloaded > 0) {
                    connection.setRequestProperty("Range", "bytes=" + downloaded + "-");
                }
                // A server that ignores Range answers 200 with the whole body, so the offset
                // restarts at zero and setLength below drops the stale partial data.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    downloaded = 0;
                }
                try (InputStream in = connection.getInputStream();
                     RandomAccessFile out = new RandomAccessFile(temp, "rw")) {
                    out.setLength(downloaded);
                    out.seek(downloaded);
                    byte[] buffer = new byte[8192];
                    int len;
                    while (!stopped && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        downloaded += len;
                        if (downloadingListener != null) {
                            downloadingListener.onDownloading(downloaded, total);
                        }
                    }
                } finally {
                    connection.disconnect();
                }
            }
            // An unknown size counts as complete once the stream ends without a stop.
            if (!stopped && (total <= 0 || downloaded >= total)) {
                File target = new File(localPath);
                // Clears any earlier file at localPath so the rename has a free target.
                target.delete();
                if (temp.renameTo(target)) {
                    if (succeedListener != null) {
                        succeedListener.onDownloadSucceed(System.currentTimeMillis() - start);
                    }
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after a stop, an IOException, a short stream or a failed rename; the temp file
        // is kept for a later resume.
        if (failedListener != null) {
            failedListener.onDownloadFailed(downloaded, total);
        }
        return false;
    }

    /**
     * The size the server reports for the file, or -1 when it reports none.
     */
    public long getRemoteFileSize(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // getContentLength gives -1 when the header is absent or the size exceeds an int,
            // which download treats as an unknown size.
            return connection.getContentLength();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Percent-encodes the characters of a URL that are not plain ASCII (such as Chinese file
     * names), leaving its structure as it is.
     */
    public String urlEncode(String url) {
        StringBuilder sb = new StringBuilder();
        try {
            for (char c : url.toCharArray()) {
                // A space becomes %20 rather than URLEncoder's plus, and 'é' becomes %C3%A9;
                // reserved ASCII such as / and ? passes through unchanged.
                if (c > 0x7f || c == ' ') {
                    sb.append(URLEncoder.encode(String.valueOf(c), "UTF-8").replace("+", "%20"));
                } else {
                    sb.append(c);
                }
            }
        } catch (UnsupportedEncodingException e) {
            return url;
        }
        return sb.toString();
    }
}
