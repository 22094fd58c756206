/*
 * Runs one pending diary or vlog post at a time as a process-wide singleton, from saving it to
 * uploading its media and then its metadata. postDiary stores the post in uploadBo and in
 * AppSettings, marks the state as uploading and picks a route by type: type 3 uploads image files,
 * while types 4 and 12 upload a cover and then a video, or first compile a video from a saved
 * draft. Upload tasks are collected in mOssTaskList so resetDiary can cancel them, and results
 * reach the UI through the callbacks in callBackList. It also checks SpUtils flags for an
 * interrupted diary or vlog edit and shows confirm dialogs to resume or discard it.
 */
package com.ixveno.light.post.upload.diary

import android.content.Context
import android.text.TextUtils
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.ixveno.light.R
import com.ixveno.light.activity.MyDiaryAndVlogActivity
import com.ixveno.light.api.FeedPostRepository
import com.ixveno.light.draft.DraftHelper
import com.ixveno.light.matisse.internal.entity.Item
import com.ixveno.light.post.PostDynamicsActivity
import com.ixveno.light.post.bean.DiaryUploadBean
import com.ixveno.light.share.ForwardDataBuilder
import com.ixveno.light.timeline.util.TimelineUtil
import com.ixveno.light.vlog.activity.PostVlogActivity
import com.ixveno.light.vlog.activity.VlogPreviewActivity
import com.ixveno.light.vlog.dataInfo.ClipInfo
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO
import com.ixveno.lightlibrary.bean.topic.AddTopicBO
import com.ixveno.lightlibrary.share.ForwardShareInfo
import com.ixveno.lightlibrary.upload.callback.MultiUploadCallback
import com.ixveno.lightlibrary.upload.callback.SingleUploadCallback
import com.ixveno.lightlibrary.upload2.OssUploader2
import com.ixveno.lightlibrary.util.AppSettings
import com.ixveno.lightlibrary.util.JsonUtils
import com.ixveno.lightlibrary.util.SpUtils
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow
import kotlin.jvm.internal.Ref
import java.io.File

object PostUploadManager {

    /**
     * Values for uploadStates, which starts as free, becomes uploading in postDiary and becomes
     * error when a cover upload fails.
     */
    const val UPLOAD_STATE_UPLOADING = 1
    const val UPLOAD_STATE_FREE = 2
    const val UPLOAD_STATE_ERR = 3

    /**
     * Set only when a draft video has to be compiled before upload; resetDiary stops it.
     */
    private var videoCreator: VideoCreator? = null

    /**
     * In-memory copy of the pending post; isComplete reloads it from AppSettings when it is null.
     */
    var uploadBo: DiaryUploadBean? = null
    var uploadStates = UPLOAD_STATE_FREE
    /**
     * -1 until a prompt is shown, then 1 for an aborted diary draft or 2 for an aborted vlog edit;
     * continueUndealtDraft and clearLastDraft treat every value other than 1 as the vlog case.
     */
    var unDealtType = -1

    @JvmField
    var callBackList: ArrayList<MultiUploadCallback> = ArrayList()
    internal var mOssTaskList: ArrayList<OSSAsyncTask<ResumableUploadResult>?> = ArrayList()

    // 将媒体项转换为上传项
    @JvmStatic
    fun convertItem(mediaItems: List<Item>): List<DiaryUploadBean.UploadItem> {
        // Only images get a file path here, taken from filePath or, when that is empty, from
        // getRealPath; this step leaves the path of video items unset.
        val uploadItemList = ArrayList<DiaryUploadBean.UploadItem>()
        for (item in mediaItems) {
            val uploadItem = DiaryUploadBean.UploadItem()
            uploadItem.setVideo(item.isVideo())
            uploadItem.setCoverPath(item.coverPath)
            if (!item.isVideo()) {
                if (TextUtils.isEmpty(item.filePath)) uploadItem.setFilePath(item.getRealPath(BaseApplication.app))
                else uploadItem.setFilePath(item.filePath)
            }
            uploadItem.setSize(item.size)
            uploadItem.setDuration(item.duration)
            uploadItemList.add(uploadItem)
        }
        return uploadItemList
    }

    @JvmField
    var generationRatio:Float=20f

    private fun clearSavedDiary() {
        AppSettings.savePostDairy("")
    }

    // 发动态或者发布vlog
    fun postDiary(uploadBean: DiaryUploadBean, context: Context, isUninstall: Boolean = false) {
        // When isUninstall is true, the post list screen is not opened.
        if (!isUninstall) MyDiaryAndVlogActivity.launch(context)
        uploadBo = uploadBean
        // The post is saved before upload begins, so loadUploadBo can find it again if the process
        // restarts.
        saveDiary(uploadBean)
        uploadStates = UPLOAD_STATE_UPLOADING
        // Any other type fails every callback at once, and uploadStates stays at uploading.
        when (uploadBo?.getType()) {
            3 -> {
                val itemList = uploadBean.getItems()
                val imageUrl = ArrayList<String>(itemList.size)
                for (item in itemList) {
                    imageUrl.add(item.getFilePath())
                }
                uploadImages(imageUrl)
            }
            4, 12 -> {
                // Video posts use only the first item, and the item list must not be empty; a
                // missing or empty file path means the video still has to be compiled from a
                // draft.
                val item = uploadBean.getItems()[0]
                if (item.getFilePath() != null && item.getFilePath()!!.isNotEmpty()) {
                    uploadVideo(item,false)
                } else { // 合成草稿
                    restoreDraftVideo()
                }
            }
            else -> for (callback in callBackList) callback.onFail()
        }
    }

    fun getForwardingDataByUploadBO(feed: StudyDiaryBO): ForwardShareInfo {
        return ForwardDataBuilder.diaryFormatForwardData(feed)
    }

    // 本地没有待上传的数据时返回true
    fun isComplete(): Boolean {
        // A null field is first filled from storage, so this returns true only when neither memory
        // nor AppSettings holds a pending post.
        if (uploadBo == null) {
            uploadBo = loadUploadBo()
        }
        return uploadBo == null
    }

    // 注册callback
    fun register(listener: MultiUploadCallback) {
        callBackList.add(listener)
    }

    // 重置
    fun resetDiary() {
        // Clears the post in memory and in storage, stops any video compile and cancels every
        // queued upload task.
        uploadBo = null
        uploadStates = UPLOAD_STATE_FREE
        clearSavedDiary()
        if (videoCreator != null)
            videoCreator?.stopCreate()
        for (task in mOssTaskList) {
            task?.cancel()
        }
    }

    fun showErrPopupWindow() {
        buildErrDialog().show()
    }

    /**
     * Shows at most one prompt per call. A pending diary draft goes first, and a pending vlog edit
     * is prompted on a later check.
     */
    fun showLastUnDealtPopupWindow() {
        // A pending diary draft is checked first and returns early, so at most one dialog appears
        // per call.
        if (SpUtils.getLong("sp_my_post_dairy_data", "SP_diary_abort_draft_id", -1) != -1L) {
            unDealtType = 1
            buildUndealtDialog().show()
            return
        }
        val uid = BaseApplication.app.uid
        // The vlog abort flag is keyed per user id.
        if (SpUtils.getBoolean("sp_vlog_edit_abort", "sp_vlog_edit_abort$uid", false)) {
            unDealtType = 2
            buildUndealtDialog().show()
        }
    }

    // 释放callback
    fun unRegister(listener: MultiUploadCallback) {
        callBackList.remove(listener)
    }

    // 上传元数据
    fun uploadDiary() {
        if (uploadBo != null) {
            // UploadSuccessAction is given the same bean that is being posted.
            FeedPostRepository.INSTANCE.postFeed(uploadBo!!, UploadSuccessAction(uploadBo!!))
        } else {
            for (callback in callBackList) callback.onFail()
        }
    }

    private fun uploadFile(url: String, callback: SingleUploadCallback) {
        mOssTaskList.add(OssUploader2.resumeUpload(url, callback))
    }

    // 上传图片
    private fun uploadImages(imageUrl: List<String>) {
        // Each task returned for the image list is kept so resetDiary can cancel it.
        val list = OssUploader2.resumeUploadMultiFile(imageUrl, UploadStateCallback())
        mOssTaskList.addAll(list)
    }

    fun uploadVideo(uploadItem:DiaryUploadBean.UploadItem,generating:Boolean) {
        val coverFile = File(uploadItem.getCoverPath())
        val videoFile = File(uploadItem.getFilePath())
        // If either file is missing, all callbacks fail and nothing is queued.
        if (!coverFile.exists() || !videoFile.exists()) {
            for (callback in callBackList) callback.onFail()
            return
        }
        // Cover and video sizes are added together so the percentage covers both files; for
        // example a 200-byte cover and an 800-byte video give 1000.
        val totalSize = coverFile.length() + videoFile.length()
        val progress = Ref.FloatRef().apply { element = 0F }
        // Only the cover is uploaded here; FileUploadCallback starts the video upload once the
        // cover succeeds.
        uploadFile(uploadItem.getCoverPath(), FileUploadCallback(progress, coverFile, uploadItem,generating,totalSize))
    }

    private fun restoreDraftVideo(){
        uploadBo?.also { uploadBo->
            if (uploadBo.getType() == 12) {
                TimelineData.instance().setData(DraftHelper.findDraftById(uploadBo.getId()))
            }else{
                val vlogDraftBO = DraftHelper.findDraftById(uploadBo.getId())
                val clipInfo = ClipInfo()
                vlogDraftBO?.also { draftBO->
                    Item.parseJson(draftBO.getVideoItem())
                        ?.also {
                            clipInfo.setFilePath(it.filePath)
                            clipInfo.changeTrimIn(it.trimIn)
                            clipInfo.changeTrimOut(it.trimOut)
                            val clipInfoList = ArrayList<ClipInfo>()
                            clipInfoList.add(clipInfo)
                            TimelineData.instance()
                                .setClipInfoData(clipInfoList)
                            TimelineData.instance().setVideoResolution(
                                TimelineUtil.getVideoEditResolution(
                                    TimelineUtil.getVideoRatio(it.filePath)
                                )
                            )
                        }
                }
            }

            // The compile starts even when no draft or video item was found.
            videoCreator = VideoCreator(BaseApplication.app)
            videoCreator?.setCompilerCallback(UploadCompileListener())
            videoCreator?.createVideo()
        }

    }

    private fun loadUploadBo(): DiaryUploadBean? {
        // Assigns the field as well as returning it.
        uploadBo = DiaryUploadBean.getDiaryUploadBean(AppSettings.getPostDairy())
        return uploadBo
    }

    // 保存上传数据
    fun saveDiary(uploadBean: DiaryUploadBean) {
        // Stores the bean as the parcelable string that getDiaryUploadBean reads back in
        // loadUploadBo.
        AppSettings.savePostDairy(DiaryUploadBean.getParcelableString(uploadBean))
    }

    // 恢复上次中断的发布
    fun continueUndealtDraft() {
        // The abort flag is reset after launching, so the same prompt does not appear on the next
        // check.
        if (unDealtType == 1) {
            launchDiaryDraft()
            SpUtils.saveLong("sp_my_post_dairy_data", "SP_diary_abort_draft_id", -1)
        } else {
            launchVlogDraft()
            val uid = BaseApplication.app.uid
            SpUtils.saveBoolean("sp_vlog_edit_abort", "sp_vlog_edit_abort$uid", false)
        }
    }

    private fun buildUndealtDialog(): ConfirmPopupWindow {
        // The dialog title follows unDealtType, which showLastUnDealtPopupWindow sets before it
        // builds the dialog.
        val title = if (unDealtType == 1) R.string.str_undealt_diary_tips
        else R.string.str_undealt_vlog_tips
        return ConfirmPopupWindow.ConfirmPopupWindowBuilder(BaseApplication.app.topActivity)
            .setContentTextGravityCenter()
            .setCancelText(R.string.str_cancel2)
            .setConfirmText(R.string.str_confirm2)
            .setTitle(title)
            .setCancelListener(ClearDiaryAction.INSTANCE)
            .setConfirmListener(UploadTriggerAction.INSTANCE)
            .build()
    }

    private fun buildErrDialog(): ConfirmPopupWindow {
        // Type 12 gets the vlog wording and all other types get the diary wording; cancel resets
        // the post and confirm opens its progress.
        val title = if (uploadBo?.getType() == 12) R.string.str_upload_last_vlog_is_un_dealt
        else R.string.str_upload_last_diary_is_un_dealt
        return ConfirmPopupWindow.ConfirmPopupWindowBuilder(BaseApplication.app.topActivity)
            .setContentTextGravityCenter()
            .setCancelText(R.string.str_upload_give_up_last)
            .setConfirmText(R.string.str_upload_check_progress)
            .setTitle(title)
            .setCancelListener(ResetDiaryAction.INSTANCE)
            .setConfirmListener(LaunchDiaryAction.INSTANCE)
            .build()
    }

    // 恢复未完成的动态
    private fun launchDiaryDraft() {
        // If DraftHelper.last() returns null, nothing is launched.
        val diaryDraftBO = DraftHelper.last()

        diaryDraftBO?.also { diaryDraftBO ->
            val imageItemList =
                Item.parseJsonArray(diaryDraftBO.getImageItemList())
            val videoItem = Item.parseJson(diaryDraftBO.getVideoItem())
            val topicBo = diaryDraftBO.getTopicBO()
            val addTopicBO = JsonUtils.toBean(
                topicBo,
                AddTopicBO::class.java
            )
            // The draft's images, video, text and topic are passed to the post editor together
            // with the draft object.
            PostDynamicsActivity.launch(
                BaseApplication.app.topActivity,
                imageItemList,
                videoItem,
                diaryDraftBO.getContent(),
                addTopicBO, diaryDraftBO, false, ""
            )

        }
    }

    // 恢复未完成的vlog
    private fun launchVlogDraft() {
        val draftBO = DraftHelper.last()
        draftBO?.run {
            // The draft is loaded into TimelineData first because the content check below reads it
            // from there.
            TimelineData.instance().setData(this)
            // The post screen opens only when there is text and the abort-from-post flag is set;
            // otherwise the vlog preview screen opens.
            if (!TextUtils.isEmpty(TimelineData.instance().content) &&
                isAbortedFromPost()
            ) {
                PostVlogActivity.launch(
                    BaseApplication
                        .app
                        .topActivity, "",
                    "main", "学习大厅", ""
                )
            } else {
                VlogPreviewActivity.launch(
                    BaseApplication
                        .app
                        .topActivity, false, "main", false, "学习大厅", true
                )
            }
        }
    }

    // 判断vlog是否存储了发布vlog的状态
    private fun isAbortedFromPost(): Boolean {
        // Uses a different key from the one read in showLastUnDealtPopupWindow, with _from_post
        // before the user id.
        val uid = BaseApplication.app.uid
        return SpUtils.getBoolean(
            "sp_vlog_edit_abort",
            "sp_vlog_edit_abort_from_post$uid", false
        )
    }

    // 删除草稿
    fun clearLastDraft() {
        // Deletes the draft from DraftHelper.last(), then clears the abort flag chosen by
        // unDealtType.
        DraftHelper.last()?.run {
            DraftHelper.delete(this)
        }
        if (unDealtType == 1) {
            SpUtils.saveLong("sp_my_post_dairy_data", "SP_diary_abort_draft_id", -1);
        } else {
            val uid = BaseApplication.app.uid
            SpUtils.saveBoolean(
                "sp_vlog_edit_abort",
                "sp_vlog_edit_abort$uid", false
            )
        }
    }
}
