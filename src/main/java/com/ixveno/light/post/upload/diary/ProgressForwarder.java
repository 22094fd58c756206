/*
 * Single-file upload callback that turns each progress report into an overall percentage and fans
 * results out to every callback in the manager's shared list. On success it stores the returned
 * video id on the upload bean, then continues with the diary upload.
 */
package com.ixveno.light.post.upload.diary;

import com.ixveno.light.post.bean.DiaryUploadBean;
import com.ixveno.lightlibrary.upload.callback.MultiUploadCallback;
import com.ixveno.lightlibrary.upload.callback.SingleUploadCallback;

import java.util.Iterator;

public final class ProgressForwarder implements SingleUploadCallback {
    final FileUploadCallback task;

    @Override
    public void onFail() {
        // Upload state 3 is set before the listeners run, as in the other failure handlers of this
        // package.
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
        // When generating, the first generationRatio percent belongs to compiling and the upload
        // fills the rest. For example, with a ratio of 20, a prior count of 300, progress of 100
        // and a total of 1000, the result is 20 + 400*80/1000 = 52. Without generation it is
        // 400*100/1000 = 40.
        long totalProgress = this.task.generating ? (long) (PostUploadManager.generationRatio + (this.task.progressRef.element + progress) * (100 - PostUploadManager.generationRatio) / this.task.totalSize) : (long) ((this.task.progressRef.element + progress) * 100 / this.task.totalSize);
        // Capped at 95, so upload progress alone never shows completion. Completion is reported
        // through onSuccess later.
        totalProgress = totalProgress >= 95 ? 95L : totalProgress;
        Iterable callbacks = (Iterable) PostUploadManager.callBackList;
        Iterator iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            MultiUploadCallback callback = (MultiUploadCallback) iterator.next();
            callback.onProgress(totalProgress);
        }
    }

    @Override
    public void onSuccess(int videoId) {
        DiaryUploadBean uploadBo = PostUploadManager.INSTANCE.getUploadBo();
        if (uploadBo != null) {
            uploadBo.setVideoId(videoId);
        }
        // uploadDiary runs even when no bean exists to receive the id.
        PostUploadManager.INSTANCE.uploadDiary();
    }

    ProgressForwarder(FileUploadCallback task) {
        this.task = task;
    }
}
