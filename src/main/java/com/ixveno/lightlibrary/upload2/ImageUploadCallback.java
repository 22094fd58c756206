/*
 * Turns the OSS completion of an image PUT into an UploadListener call by reading the server's
 * callback reply as an OssResult. A true result copies the file ID and URL onto the bean and
 * reports success. A false result reports the server's error text, or the localized image-failure
 * string when that text is empty. An empty reply, a null parse, any exception while handling it,
 * and an SDK-level failure all report failure with the generic string. With no listener, the bean
 * is not changed.
 */
package com.ixveno.lightlibrary.upload2;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.ServiceException;

import android.text.TextUtils;

import com.ixveno.lightlibrary.ResourceIds2;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.OssResult;
import com.ixveno.lightlibrary.upload.callback.UploadListener;
import com.ixveno.lightlibrary.util.JsonUtils2;

 class ImageUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    private final OssUploader uploader;
    final UploadListener listener;
    final UploadBean uploadBean;

    ImageUploadCallback(OssUploader uploader, UploadListener uploadListener, UploadBean uploadBean) {
        this.uploader = uploader;
        this.listener = uploadListener;
        this.uploadBean = uploadBean;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult uploadResult) {
        // The body the callback server returned through OSS; null or empty means there is no
        // usable reply.
        String serverCallbackReturnBody = uploadResult.getServerCallbackReturnBody();
        if (serverCallbackReturnBody != null && serverCallbackReturnBody.length() > 0) {
            String errMsg;
            try {
                OssResult result = JsonUtils2.parseJsonWithGson(serverCallbackReturnBody, OssResult.class);
                if (result != null) {
                    if (result.getResult()) {

                        if (this.listener != null) {
                            this.uploadBean.setFileId(result.getFileID());
                            this.uploadBean.setUrl(result.getUrl());
                            this.listener.uploadSuccess(this.uploadBean);
                        }
                    } else {
                        errMsg = result.getErrorMsg();
                        // TextUtils.isEmpty is true only for null or zero length, so
                        // whitespace-only text is passed on as it is.
                        if (TextUtils.isEmpty(result.getErrorMsg())) {
                            errMsg = this.uploader.context.getString(ResourceIds2.error_upload_image_file_failed);
                        }
                        if (this.listener != null) {
                            this.uploadBean.setErrorMsg(errMsg);
                            this.listener.uploadFail(this.uploadBean);
                        }
                    }
                } else if (this.listener != null) {
                    this.uploadBean.setErrorMsg(this.uploader.context.getString(ResourceIds2.error_upload_image_file_failed));
                    this.listener.uploadFail(this.uploadBean);
                }
            } catch (Exception e) {
                // This catch also covers exceptions thrown by the listener's own uploadSuccess, so
                // that call can be followed by uploadFail on the same bean.
                if (this.listener != null) {
                    this.uploadBean.setErrorMsg(this.uploader.context.getString(ResourceIds2.error_upload_image_file_failed));
                    this.listener.uploadFail(this.uploadBean);
                }
            }
        } else if (this.listener != null) {
            this.uploadBean.setErrorMsg(this.uploader.context.getString(ResourceIds2.error_upload_image_file_failed));
            this.listener.uploadFail(this.uploadBean);
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, ServiceException serviceException) {
        // The client and service exceptions are not used for the message; every SDK failure gets
        // the same generic image error.
        if (this.listener != null) {
            this.uploadBean.setErrorMsg(this.uploader.context.getString(ResourceIds2.error_upload_image_file_failed));
            this.listener.uploadFail(this.uploadBean);
        }
        if (clientException != null) {
            String message = clientException.getMessage();
            if (message != null && message.contains("This task is cancelled!")) {
            }
        }

    }


}
