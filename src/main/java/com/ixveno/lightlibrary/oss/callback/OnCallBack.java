package com.ixveno.lightlibrary.oss.callback;

import com.ixveno.lightlibrary.upload.callback.SingleUploadCallback;

/**
 * The older name of a single-file upload callback; the methods are those of SingleUploadCallback.
 */
public interface OnCallBack extends SingleUploadCallback {
}
