package com.ixveno.light.activity;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.upload.callback.SingleUploadCallback;

public final class UploadCallback implements SingleUploadCallback {
    final UploadVideoCoroutine holder;

    UploadCallback(UploadVideoCoroutine uploadVideoCoroutine) {
        this.holder = uploadVideoCoroutine;
    }

    /**
     * On success the image field is cleared and the uploaded id stored before submitting. The type
     * picks the submit step: 1, 2, or any other value.
     */
    @Override
    public void onSuccess(int i) {
        this.holder.owner.owner.setImgs("");
        this.holder.owner.owner.uploadedId = i;
        switch (this.holder.owner.owner.getType()) {
            case 1:
                this.holder.owner.owner.submitTypeOne();
                return;
            case 2:
                this.holder.owner.owner.submitTypeTwo();
                return;
            default:
                this.holder.owner.owner.submitDefault();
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
