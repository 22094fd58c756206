/*
 * Receives the result of a multi-file image upload for ProtectSuggestActivity. On success it
 * appends the returned ids to the activity's imgs string, then submits by the activity's type: 1 a
 * suggestion, 2 a problem, anything else a message to customer service. An error hides the loading
 * state and shows a failure toast, and progress is ignored.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.oss.callback.MultiFileSycnUploadCallback;

import java.util.List;

public final class ImageUploadCallback implements MultiFileSycnUploadCallback {
    final ProtectSuggestActivity activity;

    @Override
    public void onSuccess(List<Integer> idList) {
        if (idList != null) {
            int i = 0;
            for (int size = idList.size(); i < size; ++i) {
                // Every id but the last gets a trailing comma, so [3, 8, 12] appends "3,8,12".
                if (i != idList.size() - 1) {
                    this.activity.setImgs(this.activity.getImgs() + ((Number) idList.get(i)).intValue() + ",");
                } else {
                    this.activity.setImgs(this.activity.getImgs() + ((Number) idList.get(i)).intValue());
                }
            }

            switch(this.activity.getType()) {
                case 1:
                    this.activity.submitSuggest();
                    break;
                case 2:
                    this.activity.submitProblem();
                    break;
                default:
                    this.activity.sendMessageToService();
            }
        }

    }

    @Override
    public void onError(Throwable throwable) {
        this.activity.dismissLoading();
        this.activity.showToast("上传失败，请检查网络配置并稍后重试", false);
    }

    @Override
    public void onProgress(int progress) {
    }

    ImageUploadCallback(ProtectSuggestActivity activity) {
        this.activity = activity;
    }
}
