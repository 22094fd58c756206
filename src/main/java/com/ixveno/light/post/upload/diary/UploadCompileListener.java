/*
 * Receives video compile events and maps them onto the manager's shared upload callbacks. A
 * failure marks state 3 and notifies every callback, and progress is scaled into the generation
 * share of the bar. On success the compiled file path goes into the first upload item, that item's
 * upload starts, and the diary is then saved.
 */
package com.ixveno.light.post.upload.diary;

import com.ixveno.light.post.bean.DiaryUploadBean;
import com.ixveno.lightlibrary.upload.callback.MultiUploadCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class UploadCompileListener implements VideoCreator.VideoCompileCallback {
    @Override
    public void onVideoCompileFailed() {
        // This failure path matches the upload failure handlers, so listeners cannot tell a
        // compile failure from an upload failure.
        PostUploadManager.INSTANCE.setUploadStates(3);
        Iterable callbacks = (Iterable) PostUploadManager.callBackList;
        Iterator iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            MultiUploadCallback callback = (MultiUploadCallback) iterator.next();
            callback.onFail();
        }
    }

    @Override
    public void onVideoCompileProgress(float progress) {
        Iterable callbacks = (Iterable) PostUploadManager.callBackList;
        Iterator iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            MultiUploadCallback callback = (MultiUploadCallback) iterator.next();
            // Progress arrives already scaled by CompileCallbackBridge. It is multiplied by
            // generationRatio/100, and the result is truncated to a long.
            callback.onProgress((long) (PostUploadManager.generationRatio / 100 * progress));
        }
    }

    @Override
    public void onVideoCompileSuccess(String videoPath) {
        Intrinsics.checkParameterIsNotNull(videoPath, "videoPath");
        DiaryUploadBean uploadBo = PostUploadManager.INSTANCE.getUploadBo();
        if (uploadBo != null) {
            List<DiaryUploadBean.UploadItem> items = uploadBo.getItems();
            if (items != null) {
                // items.get(0) throws on an empty list. Only the first item receives the compiled
                // video path.
                DiaryUploadBean.UploadItem item = items.get(0);
                if (item != null) {
                    item.setFilePath(videoPath);
                    PostUploadManager.INSTANCE.uploadVideo(item, true);
                    PostUploadManager manager = PostUploadManager.INSTANCE;
                    DiaryUploadBean currentUploadBo = manager.getUploadBo();
                    // The bean is read again after uploadVideo. If it has become null by then, a
                    // NullPointerException is thrown instead of saving.
                    if (currentUploadBo == null) {
                        Intrinsics.throwNpe();
                    }
                    manager.saveDiary(currentUploadBo);
                }
            }
        }
    }

    UploadCompileListener() {
    }
}
