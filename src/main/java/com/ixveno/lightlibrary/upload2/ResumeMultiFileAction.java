/*
 * Holds the state that one sequential resumable upload shares with its listener: the file list,
 * the current index, the bytes already finished and the ids collected so far. invoke starts a
 * single file; the listener calls it again for each following file.
 */
package com.ixveno.lightlibrary.upload2;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import com.ixveno.lightlibrary.upload.callback.MultiUploadCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Resumable uploads of files one after another with OssUploader2.resumeUpload; each started task
 * goes into taskList. ResumeMultiFileUploadListener moves on to the next file.
 */
final class ResumeMultiFileAction {
    final List<String> files;
    final MultiUploadCallback onCallBack;
    final Ref.FloatRef totalSize;
    final List<OSSAsyncTask<ResumableUploadResult>> taskList;
    /**
     * Mutable holders, so the listener can advance the index and add to the finished bytes through
     * this shared object.
     */
    final Ref.IntRef index = new Ref.IntRef();
    final Ref.FloatRef progressSize = new Ref.FloatRef();
    final List<Integer> ids = new ArrayList<>();

    ResumeMultiFileAction(List<String> files, MultiUploadCallback onCallBack, Ref.FloatRef totalSize,
                          List<OSSAsyncTask<ResumableUploadResult>> taskList) {
        this.files = files;
        this.onCallBack = onCallBack;
        this.totalSize = totalSize;
        this.taskList = taskList;
    }

    void invoke(String filePath) {
        // Each started task is added to taskList, so the caller's list can reach it.
        taskList.add(OssUploader2.INSTANCE.resumeUpload(filePath, new ResumeMultiFileUploadListener(this), 0));
    }
}
