/*
 * Uploads local files to OSS through the app-wide client in BaseApplication.app.oss, either as a
 * single put or as a resumable upload that keeps a record on disk. Each entry point first settles
 * on a type code (1 image, 2 voice, 3 video), taken from the caller or from the file extension. It
 * then builds an object key from the directory set by setOssDir, the bucket and the user ID, and
 * attaches content-type metadata and server callback parameters. Progress and results reach the
 * caller's callback through forwarder and result-callback objects. Multi-file uploads sum the file
 * sizes up front and hand the list to an action, starting with the first file.
 */
package com.ixveno.lightlibrary.upload2

import android.text.TextUtils
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.OSSResult
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.common.StoragePaths
import com.ixveno.lightlibrary.json.JsonHelper
import com.ixveno.lightlibrary.upload.callback.MultiUploadCallback
import com.ixveno.lightlibrary.upload.callback.SingleUploadCallback
import com.ixveno.lightlibrary.util.FileUtil
import com.ixveno.lightlibrary.util.SpUtils
import java.io.File
import java.net.URLEncoder
import kotlin.jvm.internal.Ref

object OssUploader2 {
    /**
     * Directory segment placed in every generated file name. It is empty by default, or holds the
     * value from setOssDir with a trailing slash, and is shared by all later uploads.
     */
    private var ossDir: String = ""

    /**
     * Returns the resume-record directory and creates it on each access if it is absent, so the
     * resumable request always gets an existing path.
     */
    private val RECORD_DIR: String
        get() {
            val path = StoragePaths.OSS_RECORD_DIR
            val recordDir = File(path)
            if (!recordDir.exists()) {
                recordDir.mkdirs()
            }
            return path
        }

    /**
     * Reads the body the server callback returned for a put or resumable result and pulls out
     * result, errorMsg and fileID. Any other result type, or an empty body, gives null. Malformed
     * or non-object JSON makes the Gson parse or asJsonObject throw instead of returning null.
     */
    fun parseResponse(w: OSSResult): Triple<Boolean, String, Int>? {
        val serverCallbackReturnBody: String = when {
            w is PutObjectResult -> w.serverCallbackReturnBody
            w is ResumableUploadResult -> w.serverCallbackReturnBody
            else -> ""
        }
        if (!TextUtils.isEmpty(serverCallbackReturnBody)) {
            val jsonObject: JsonObject? =
                    JsonParser().parse(serverCallbackReturnBody).asJsonObject
            if (jsonObject != null && !jsonObject.isJsonNull) {
                val result =
                        JsonHelper.parseBooleanBykey(jsonObject, "result")
                val errorMsg =
                        JsonHelper.parseStrBykey(jsonObject, "errorMsg")
                val fileId: Int =
                        JsonHelper.parseIntBykey(jsonObject, "fileID")
                return Triple(result, errorMsg, fileId)
            }
        }
        return null

    }

    // 按文件类型得到回调参数 fileIntentType
    fun getIntentType(type: Int): Int {
        // Only types 1 and 3 map to a nonzero value (4 and 5); voice and unknown types give 0.
        return when (type) {
            1 -> 4
            3 -> 5
            else -> 0
        }
    }

    /**
     * Read from shared preferences on each access, with a built-in default when the value is
     * unset.
     */
    val bucketName
        get() = SpUtils.getString("SP_OSS", "SP_BUCKET", "example-bucket")

    fun getCallBackParams(
            fileName: String,
            fileType: Int,
            fileSize: Long,
            timeLen: Long = 0,
            coverId: Int = 0
    ): HashMap<String, String> {
        val callbackMap = HashMap<String, String>()
        // These form-encoded callback parameters tell OSS how to call the server after the object
        // is stored.
        callbackMap["callbackBodyType"] = "application/x-www-form-urlencoded"
        // 根据需要,拿到对应的url
        callbackMap["callbackUrl"] = System.getProperty("light.server", "http://203.0.113.10:8088/") + "legacy/oss/callback"
        // Only fileName is URL-encoded here. The time length goes to voiceTimeLen for type 2 and
        // to videoTimeLen for type 3, and the other field gets 0; for example, type 3 with timeLen
        // 12 sends voiceTimeLen=0 and videoTimeLen=12. The dollar-brace entries are escaped so
        // Kotlin does not interpolate them, which leaves OSS to fill in its own bucket, object,
        // etag, size, mime type and image info values.
        callbackMap["callbackBody"] = "sp_id=" + BaseApplication.app.spid + "" +
                "&token=" + BaseApplication.app.token + "" +
                "&sn=" + BaseApplication.app.sn + "" +
                "&fileName=" + URLEncoder.encode(fileName, "UTF-8") + "" +
                "&fileType=" + fileType + "" +
                "&fileSize=" + fileSize + "" +
                "&fileIntentType=" + getIntentType(fileType) + "" +
                "&voiceTimeLen=" + (if (fileType == 2) timeLen else 0L) +
                "&videoCoverID=" + coverId + "" +
                "&videoTimeLen=" + (if (fileType == 3) timeLen else 0L) +
                "&bucket=\${bucket}" +
                "&object=\${object}" +
                "&etag=\${etag}" +
                "&size=\${size}" +
                "&mimeType=\${mimeType}" +
                "&imageInfo.height=\${imageInfo.height}" +
                "&imageInfo.width=\${imageInfo.width}" +
                "&imageInfo.format=\${imageInfo.format}";
        return callbackMap
    }

    /**
     * Sets the content type from the type code; unknown codes get an empty content type.
     */
    fun getMataData(fileType: Int): ObjectMetadata {
        val meta = ObjectMetadata()
        when (fileType) {
            1 ->
                meta.contentType = "image/jpg"
            2 ->
                meta.contentType = "audio/mp3"
            3 ->
                meta.contentType = "video/mp4"
            else ->
                meta.contentType = ""
        }
        return meta
    }

    /**
     * @return 文件名，用于上传请求和文件服务中作为对应的文件名
     */
    fun getFileName(bucketName: String): String {
        // Builds a generated name. For example, after setOssDir("chat") with bucket b, the result
        // is light/chat/b_ followed by the name FileUtil.genFileName gives for the user ID.
        return "light/" + ossDir + "${bucketName}_" + FileUtil.genFileName(
            BaseApplication.app.uid
        )
    }

    /**
     * Same layout, but the tail comes from FileUtil.getFileUniqueName with the file itself; the
     * resumable path uses this variant.
     */
    fun getFileName(bucketName: String, uploadFile: File): String {
        return "light/" + ossDir + "${bucketName}_" + FileUtil.getFileUniqueName(
            BaseApplication.app.uid, uploadFile
        )
    }

    /**
     * Prefixes the name with a folder for the type, so type 1 with light/b_x gives
     * image/light/b_x; unknown types get no prefix.
     */
    fun getObjectKey(fileName: String, fileType: Int): String {
        var objectName = when (fileType) {
            1 -> "image/"
            2 -> "voice/"
            3 -> "video/"
            else -> ""
        }
        objectName += fileName
        return objectName
    }

    /**
     * Matches on the lowercased path, so Photo.PNG counts as an image (1). Anything that is not a
     * listed image extension or .mp3 is treated as video (3).
     */
    fun getFileType(filePath: String): Int {
        val path = filePath.lowercase()
        return when {
            path.endsWith(".jpg") or path.endsWith(".jpeg") or path.endsWith(".png") -> 1
            path.endsWith(".mp3") -> 2
            else -> 3
        }
    }

    fun setOssDir(dir: String?) {
        // A null or empty value clears the directory; any other value gets a trailing slash, so
        // chat becomes chat/.
        this.ossDir = if (!TextUtils.isEmpty(dir)) "$dir/" else ""
    }

    fun upload(
            filePath: String,
            onCallBack: SingleUploadCallback,
            uploadType: Int = 0
    ) {
        // An uploadType of 0 means the type is detected from the extension.
        upload(filePath, if (uploadType == 0) getFileType(filePath) else uploadType, onCallBack)
    }

    fun upload(
            filePath: String,
            timeLen: Long = 0,
            onCallBack: SingleUploadCallback
    ) {
        upload(filePath, getFileType(filePath), onCallBack, timeLen)
    }

    fun upload(
            filePath: String,
            uploadType: Int,
            onCallBack: SingleUploadCallback,
            timeLen: Long = 0,
            coverId: Int = 0
    ) {
        val uploadFile = File(filePath)
        // A missing file reports failure right away and nothing is sent.
        if (!uploadFile.exists()) {
            onCallBack.onFail()
            return
        }
        val bucket = bucketName
        // The same file name goes into both the object key and the callback body, so the server
        // gets the name that was used in the key.
        val fileName = getFileName(bucket)
        val objectKey = getObjectKey(fileName, uploadType)
        val put = PutObjectRequest(bucket, objectKey, filePath)
        // 设置文件元信息
        put.metadata = getMataData(uploadType)
        // 设置上传的回调参数
        put.callbackParam = getCallBackParams(fileName, uploadType, uploadFile.length(), timeLen, coverId)
        //进度回调
        put.progressCallback =
                PutProgressForwarder<PutObjectRequest>(uploadType, fileName, uploadFile, timeLen, coverId, onCallBack)
        // If the OSS client is null, the call is skipped and the callback is never invoked.
        BaseApplication.app.oss?.asyncPutObject(
            put,
            PutResultCallback(onCallBack)
        )
    }

    /**
     * 上传图片方便
     *
     * @param filePath
     * @param callBack
     */
    fun uploadImage(
            filePath: String,
            callBack: SingleUploadCallback,
            isResume: Boolean = false
    ) {
        // Type 1 is forced whatever the extension is.
        if (isResume) {
            resumeUpload(filePath, 1, callBack)
        } else {
            upload(filePath, 1, callBack)
        }
    }

    fun uploadMultiFile(
            files: List<String>,
            isResume: Boolean = false,
            callBack: MultiUploadCallback
    ) {
        if (isResume) resumeUploadMultiFile(files, callBack)
        else uploadMultiFileNormal(files, callBack)
    }

    /**
     * 依次上传多个文件
     */
    fun uploadMultiFileNormal(
            files: List<String>,
            callBack: MultiUploadCallback
    ) {
        val totalSize = Ref.LongRef()
        files.map { File(it) }.forEach { totalSize.element += it.length() }
        // The LongRef box lets the action share the total size. The list must not be empty, since
        // files[0] throws on an empty list, and only the first file is started here.
        UploadMultiFileAction(files, callBack, totalSize).invoke(files[0])
    }

    fun uploadVideo(
            filePath: String,
            timeLen: Long,
            coverPath: String,
            callBack: SingleUploadCallback,
            isResume: Boolean = false
    ) {
        if (!TextUtils.isEmpty(coverPath)) {
            // With a cover path, only the cover image is uploaded here, and
            // ConditionalUploadListener, which receives the video path, time length and resume
            // flag, serves as its callback. Without a cover, the video is uploaded directly with
            // cover ID 0.
            uploadImage(coverPath, ConditionalUploadListener(isResume, filePath, callBack, timeLen), isResume)
        } else {
            if (isResume) {
                resumeUpload(filePath, 3, callBack, timeLen, 0)
            } else {
                upload(filePath, 3, callBack, timeLen, 0)
            }
        }
    }

    fun resumeUpload(
            filePath: String,
            onCallBack: SingleUploadCallback,
            uploadType: Int = 0
    ): OSSAsyncTask<ResumableUploadResult>? {
        // Resumable counterpart of the type-detecting upload; it returns null when nothing was
        // started.
        return resumeUpload(filePath, if (uploadType == 0) getFileType(filePath) else uploadType, onCallBack)
    }

    fun resumeUpload(
            filePath: String,
            timeLen: Long,
            onCallBack: SingleUploadCallback
    ): OSSAsyncTask<ResumableUploadResult>? {
        return resumeUpload(filePath, getFileType(filePath), onCallBack, timeLen)
    }

    /**
     * 断点续传上传
     *
     * @param filePath
     * @param uploadType 1：图片、2：语音、3：视频
     * @param onCallBack
     * @param timeLen
     * @param coverId
     */
    fun resumeUpload(
            filePath: String,
            uploadType: Int,
            onCallBack: SingleUploadCallback,
            timeLen: Long = 0,
            coverId: Int = 0
    ): OSSAsyncTask<ResumableUploadResult>? {
        var uploadFile = File(filePath)
        // For a missing file, it fails at once and returns null, so callers have no task to
        // cancel.
        if (!uploadFile.exists()) {
            onCallBack.onFail()
            return null
        }
        val bucket = bucketName
        val fileName = getFileName(bucket, uploadFile)
        val objectKey = getObjectKey(fileName, uploadType)
        val resumableTask = ResumableUploadRequest(bucket, objectKey, filePath)
        // 设置断点记录保存目录
        resumableTask.setRecordDirectory(RECORD_DIR)
        // 设置文件元信息
        resumableTask.metadata = getMataData(uploadType)
        // The content length is set explicitly from the file size after the type-based metadata is
        // created.
        resumableTask.metadata.contentLength = File(filePath).length()
        // 设置上传的回调参数
        resumableTask.callbackParam =
                getCallBackParams(fileName, uploadType, uploadFile.length(), timeLen, coverId)
        // With deletion on cancel turned off, the parts uploaded so far are kept after a cancel,
        // so a later request for the same key and record directory can continue.
        resumableTask.setDeleteUploadOnCancelling(false)
        resumableTask.progressCallback =
                ObjectProgressForwarder<ResumableUploadRequest>(
                    uploadType, uploadFile, fileName,
                    timeLen, coverId, onCallBack
                )
        // Returns the task so callers can cancel it, or null when the OSS client is absent.
        return BaseApplication.app.oss
            ?.asyncResumableUpload(
                resumableTask,
                ResumableResultCallback(
                    onCallBack
                )
            )
    }

    /**
     * 依次断点续传多个文件
     *
     * @return 各文件的上传任务
     */
    fun resumeUploadMultiFile(
            files: List<String>,
            onCallBack: MultiUploadCallback
    ): ArrayList<OSSAsyncTask<ResumableUploadResult>?> {
        val taskList = ArrayList<OSSAsyncTask<ResumableUploadResult>?>()
        // Sizes are summed into a FloatRef here, unlike the LongRef used by the normal multi-file
        // path.
        val totalSize = Ref.FloatRef()
        files.map { File(it) }.forEach { totalSize.element += it.length() }
        // The list is passed to the action and returned at once, so what it holds depends on that
        // action. The files list must not be empty, as in the normal path.
        ResumeMultiFileAction(files, onCallBack, totalSize, taskList).invoke(files[0])
        return taskList
    }
}
