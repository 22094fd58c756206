/*
 * Completes a resumable OSS upload by parsing the callback reply with Gson and reading result,
 * errorMsg and fileID through JsonHelper. A true result stores the file ID on the bean and reports
 * success. Anything else reports failure, and the server's message is set only when the reply
 * parsed. The listener is called without a null check, so one must be supplied.
 */
package com.ixveno.lightlibrary.upload2;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.alibaba.sdk.android.oss.ServiceException;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.json.JsonHelper;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

 class SingleFileUploadCallback implements OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
    private final OssUploader uploader;
    final UploadBean uploadBean;
    final UploadListener listener;

    SingleFileUploadCallback(OssUploader ossUploader, UploadBean uploadBean, UploadListener uploadListener) {
        this.uploader = ossUploader;
        this.uploadBean = uploadBean;
        this.listener = uploadListener;
    }

    @Override
    public void onSuccess(ResumableUploadRequest request, ResumableUploadResult uploadResult) {
        String serverCallbackReturnBody = uploadResult.getServerCallbackReturnBody();
        if (serverCallbackReturnBody != null && !serverCallbackReturnBody.isEmpty()) {
            // No try surrounds this, so malformed JSON or a non-object reply makes Gson throw out
            // of onSuccess instead of reaching uploadFail.
            JsonObject parse = new JsonParser().parse(serverCallbackReturnBody).getAsJsonObject();
            if (parse == null || parse.isJsonNull()) {
                Log.d("[HttpFileManager]", "onError: ");
                this.listener.uploadFail(this.uploadBean);
                return;
            }
            boolean parseBooleanBykey = JsonHelper.parseBooleanBykey(parse, "result");
            String parseStrBykey = JsonHelper.parseStrBykey(parse, "errorMsg");
            int parseIntBykey = JsonHelper.parseIntBykey(parse, "fileID");
            // Only the file ID is copied on success; unlike the image path, no URL is set on the
            // bean.
            if (parseBooleanBykey) {
                this.uploadBean.setFileId(parseIntBykey);
                Log.d("[HttpFileManager]", "onSuccess: ");
                this.listener.uploadSuccess(this.uploadBean);
                return;
            }
            this.uploadBean.setErrorMsg(parseStrBykey);
            Log.d("[HttpFileManager]", "onError: ");
            this.listener.uploadFail(this.uploadBean);
        } else {
            Log.d("[HttpFileManager]", "onError: ");
            this.listener.uploadFail(this.uploadBean);
        }
    }

    @Override
    public void onFailure(ResumableUploadRequest request, com.alibaba.sdk.android.oss.ClientException clientException, ServiceException serviceException) {
        // Both SDK exceptions are used only to trigger the failure; the bean's error message is
        // left as it was.
        Log.d("[HttpFileManager]", "onError: ");
        this.listener.uploadFail(this.uploadBean);
    }
}
