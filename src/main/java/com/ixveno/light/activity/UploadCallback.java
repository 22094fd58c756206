/*
 * Receives the result of an upload started from ProtectSuggestActivity. On success it clears the
 * images, stores the returned id as the video id and then submits the form chosen by getType. A
 * failure only shows a toast, and progress reports are ignored.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.oss.callback.OnCallBack;

public final class UploadCallback implements OnCallBack {
    final ProtectSuggestActivity activity;

    UploadCallback(ProtectSuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i) {
        this.activity.setImgs("");
        this.activity.setVideoId(i);
        // Type 1 submits a suggestion, type 2 a problem, and any other value sends a message to
        // the service.
        switch (this.activity.getType()) {
            case 1:
                this.activity.submitSuggest();
                return;
            case 2:
                this.activity.submitProblem();
                return;
            default:
                this.activity.sendMessageToService();
                return;
        }
    }

    @Override
    public void onFail() {
        BaseApplication.app.showToast("上传失败，请检查网络配置并稍后重试", false);
    }

    @Override
    public void onProgress(long j) {
    }
}
