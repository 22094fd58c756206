/*
 * Reports progress and outcome for the cover upload of a video post, then starts the video upload
 * itself. On success it stores the returned cover id on the pending post, adds the cover size to
 * the shared progress counter and queues the resumable video upload in the manager's task list.
 * Failures and progress are broadcast to every callback registered on PostUploadManager.
 */
package com.ixveno.light.post.upload.diary

import com.ixveno.light.post.bean.DiaryUploadBean
import com.ixveno.lightlibrary.upload.callback.SingleUploadCallback
import com.ixveno.lightlibrary.upload2.OssUploader2
import kotlin.jvm.internal.Ref
import java.io.File

internal class FileUploadCallback(
    // 已上传的大小
    @JvmField val progressRef: Ref.FloatRef,
    // 封面文件
    private val file: File,
    // 上传项
    private val uploadItem: DiaryUploadBean.UploadItem,
    // 是否合成视频（true：合成）
    @JvmField val generating: Boolean,
    // 文件总大小，统一数据
    @JvmField val totalSize: Long
) : SingleUploadCallback {
    override fun onSuccess(coverId: Int) {
        PostUploadManager.uploadBo?.also { uploadBo ->
            uploadBo.setCover_id(coverId)
        }
        // progressRef is the shared counter created in uploadVideo; it holds the bytes already
        // sent, so the cover size is counted once the cover is done.
        progressRef.element += file.length()
        // The video upload starts only after the cover succeeds, and its task joins the list so
        // resetDiary can cancel it.
        PostUploadManager.mOssTaskList.add(OssUploader2.resumeUpload(uploadItem.getFilePath(), ProgressForwarder(this)))
    }

    override fun onFail() {
        PostUploadManager.uploadStates = PostUploadManager.UPLOAD_STATE_ERR
        for (callback in PostUploadManager.callBackList) {
            callback.onFail()
        }
    }

    override fun onProgress(progress: Long) {
        var showProgress: Long = 0
        if (this.generating) {
            // With generating set, generationRatio (20 by default) is added first, so with
            // totalSize 1000 and progress 250 the value is 20 + 25 = 45 instead of 25.
            showProgress = (PostUploadManager.generationRatio + (progress * 100) / totalSize).toLong()
        } else {
            showProgress = (progress * 100) / totalSize
        }
        for (callback in PostUploadManager.callBackList) {
            callback.onProgress(showProgress)
        }
    }
}
