package com.ixveno.lightlibrary.upload2;

import a.b.b.a.a.a.a_2;
import a.b.b.a.a.e.ia;
import a.b.b.a.a.e.ja;
import a.b.b.a.a.f_2;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.json.JsonHelper;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

 class SingleFileUploadCallback implements a_2<ia, ja> {
    private final OssUploader uploader;
    final UploadBean uploadBean;
    final UploadListener listener;

    SingleFileUploadCallback(OssUploader ossUploader, UploadBean uploadBean2, UploadListener uploadListener) {
        this.uploader = ossUploader;
        this.uploadBean = uploadBean2;
        this.listener = uploadListener;
    }

    @Override
    public void onSuccess(ia request, ja uploadResult) {
        String serverCallbackReturnBody = uploadResult.getServerCallbackReturnBody();
        if (!serverCallbackReturnBody.isEmpty()) {
            JsonObject parse = new JsonParser().parse(serverCallbackReturnBody).getAsJsonObject();
            if (parse == null || parse.isJsonNull()) {
                Log.d("[HttpFileManager]", "onError: ");
                this.listener.uploadFail(this.uploadBean);
                return;
            }
            boolean parseBooleanBykey = JsonHelper.parseBooleanBykey(parse, "result");
            String parseStrBykey = JsonHelper.parseStrBykey(parse, "errorMsg");
            int parseIntBykey = JsonHelper.parseIntBykey(parse, "fileID");
            if (parseBooleanBykey) {
                this.uploadBean.setFileId(parseIntBykey);
                Log.d("[HttpFileManager]", "onSuccess: ");
                this.listener.uploadSuccess(this.uploadBean);
                return;
            }
            this.uploadBean.setErrorMsg(parseStrBykey);
            Log.d("[HttpFileManager]", "onError: ");
            this.listener.uploadFail(this.uploadBean);
        }
    }

    @Override
    public void onFailure(ia request, a.b.b.a.a.b_2 clientException, f_2 serviceException) {
        Log.d("[HttpFileManager]", "onError: ");
        this.listener.uploadFail(this.uploadBean);
    }
}
