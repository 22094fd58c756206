package com.ixveno.lightlibrary.util;

import android.media.MediaScannerConnection;

import com.ixveno.lightlibrary.BaseApplication;

public class MediaScanner {

    /**
     * Asks the media scanner to index the file, so galleries show it.
     */
    public static void scanFile(String path, String mimeType) {
        MediaScannerConnection.scanFile(BaseApplication.app, new String[]{path}, new String[]{mimeType}, null);
    }
}
