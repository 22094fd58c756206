/*
 * Multi-file upload callback that forwards failure and progress to the manager's shared callback
 * list. On success it stores the returned id list on the upload bean before continuing with the
 * diary upload.
 */
package com.ixveno.light.post.upload.diary;

import com.ixveno.light.post.bean.DiaryUploadBean;
import com.ixveno.lightlibrary.upload.callback.MultiUploadCallback;

import java.util.Iterator;
import java.util.List;

public final class UploadStateCallback implements MultiUploadCallback {
    @Override
    public void onFail() {
        PostUploadManager.INSTANCE.setUploadStates(3);
        Iterable callbacks = (Iterable) PostUploadManager.callBackList;
        Iterator iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            MultiUploadCallback callback = (MultiUploadCallback) iterator.next();
            callback.onFail();
        }
    }

    @Override
    public void onProgress(long progress) {
        Iterable callbacks = (Iterable) PostUploadManager.callBackList;
        Iterator iterator = callbacks.iterator();
        long clampedProgress;
        while (iterator.hasNext()) {
            MultiUploadCallback callback = (MultiUploadCallback) iterator.next();
            // The same 95 cap as the single-file path: 97 is sent as 95, while 60 stays 60.
            clampedProgress = progress >= 95 ? 95L : progress;
            callback.onProgress(clampedProgress);
        }
    }

    @Override
    public void onSuccess(List<Integer> list) {
        DiaryUploadBean uploadBo = PostUploadManager.INSTANCE.getUploadBo();
        if (uploadBo != null) {
            uploadBo.setImageList(list);
        }
        // uploadDiary runs even when no bean exists to receive the list.
        PostUploadManager.INSTANCE.uploadDiary();
    }

    UploadStateCallback() {
    }
}
