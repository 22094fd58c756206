/*
 * Turns the OSS completion of a video PUT into an UploadListener call by parsing the callback
 * reply with Gson and reading result, errorMsg and fileID through JsonHelper. A true result stores
 * the file ID and reports success. A false one reports the server's message, or the localized
 * video-failure string when that message is empty. Empty replies, parse errors and SDK failures
 * all report the generic string. With no listener, the bean is left untouched.
 */
package com.ixveno.lightlibrary.upload2;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.ServiceException;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixveno.lightlibrary.ResourceIds2;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.json.JsonHelper;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

 class VideoUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    private final OssUploader uploader;
    final UploadListener listener;
    final UploadBean uploadBean;

    VideoUploadCallback(OssUploader uploader, UploadListener uploadListener, UploadBean uploadBean) {
        this.uploader = uploader;
        this.listener = uploadListener;
        this.uploadBean = uploadBean;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult uploadResult) {
        String serverCallbackReturnBody = uploadResult.getServerCallbackReturnBody();
        // A missing or empty body counts as failure without any parsing.
        if (serverCallbackReturnBody != null && serverCallbackReturnBody.length() > 0) {
            String errMsg;
            try {
                // Malformed JSON, or a top-level value that is not an object, makes Gson throw
                // here; the catch below turns that into the generic failure.
                JsonObject jsonObject = new JsonParser().parse(serverCallbackReturnBody).getAsJsonObject();
                if (jsonObject != null && !jsonObject.isJsonNull()) {
                    boolean parseBooleanBykey = JsonHelper.parseBooleanBykey(jsonObject, "result");
                    String parseStrBykey = JsonHelper.parseStrBykey(jsonObject, "errorMsg");
                    int parseIntBykey = JsonHelper.parseIntBykey(jsonObject, "fileID");
                    // Only the file ID is written on success; no URL is copied onto the bean.
                    if (parseBooleanBykey) {
                        if (this.listener != null) {
                            this.uploadBean.setFileId(parseIntBykey);
                            this.listener.uploadSuccess(this.uploadBean);
                        }
                    } else {
                        JsonHelper.parseIntBykey(jsonObject, "errorCode");
                        // TextUtils.isEmpty treats null and zero length alike, so both fall back
                        // to the resource string.
                        if (TextUtils.isEmpty(parseStrBykey)) {
                            errMsg = this.uploader.context.getString(ResourceIds2.error_upload_video_file_failed);
                        } else {
                            errMsg = parseStrBykey;
                        }
                        if (this.listener != null) {
                            this.uploadBean.setErrorMsg(errMsg);
                            this.listener.uploadFail(this.uploadBean);
                        }
                    }
                }
            } catch (Exception e) {
                // This also catches exceptions from listener.uploadSuccess, so that call can be
                // followed by uploadFail on the same bean.
                if (this.listener != null) {
                    this.uploadBean.setErrorMsg(this.uploader.context.getString(ResourceIds2.error_upload_video_file_failed));
                    this.listener.uploadFail(this.uploadBean);
                }
            }

        } else if (this.listener != null) {
            this.uploadBean.setErrorMsg(this.uploader.context.getString(ResourceIds2.error_upload_video_file_failed));
            this.listener.uploadFail(this.uploadBean);
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, ServiceException serviceException) {
        // The client and service exceptions are not used for the message; every SDK failure gets
        // the same generic video error.
        if (this.listener != null) {
            this.uploadBean.setErrorMsg(this.uploader.context.getString(ResourceIds2.error_upload_video_file_failed));
            this.listener.uploadFail(this.uploadBean);
        }
        if (clientException != null) {
            String message = clientException.getMessage();
            if (message != null && message.contains("This task is cancelled!")) {
            }
        }

    }
}
