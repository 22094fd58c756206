package com.ixveno.lightlibrary.oss.callback;

import com.ixveno.lightlibrary.upload.callback.MultiUploadCallback;

/**
 * The older name of a multi-file upload callback; the methods are those of MultiUploadCallback.
 */
public interface OnMultiFileCallBack extends MultiUploadCallback {
}
