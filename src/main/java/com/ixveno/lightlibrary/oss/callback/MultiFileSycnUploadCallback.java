package com.ixveno.lightlibrary.oss.callback;

import com.ixveno.lightlibrary.upload.callback.FileListCallback;

/**
 * The older name of the callback for a list of files uploaded together; the methods are those of
 * FileListCallback.
 */
public interface MultiFileSycnUploadCallback extends FileListCallback {
}
