/*
 * Uploads local media files to Alibaba Cloud OSS through the client held by BaseApplication,
 * either as a single put or as a resumable upload backed by checkpoint files. Each entry point
 * checks the bean and file, builds an object key from the configured bucket name and a generated
 * name, and sets a content type from the media type. It then attaches callback parameters and a
 * progress adapter before starting an async task. Callers learn the outcome through the listeners
 * they pass in, and a returned task, when there is one, lets them cancel it. One multi-file helper
 * starts only the first file and passes the whole list to its listener; the other starts every
 * file at once over a shared id list.
 */
package com.ixveno.lightlibrary.upload2;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.R;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.FileListCallback;
import com.ixveno.lightlibrary.upload.callback.UploadListener;
import com.ixveno.lightlibrary.util.FileUtil;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OssUploader {
    private HashMap<Long, Long> lengthCache = new HashMap<>();
    Context context;
    BaseApplication app;
    /**
     * Shared instance, created on first use by getInstance from the application context.
     */
    private static OssUploader instance;
    /**
     * Task of the most recent uploadImage call; each call replaces it.
     */
    private com.alibaba.sdk.android.oss.internal.OSSAsyncTask imageTask;
    /**
     * Task of the most recent uploadVideo call; each call replaces it.
     */
    private com.alibaba.sdk.android.oss.internal.OSSAsyncTask videoTask;

    public OssUploader(Context context) {
        this.context = context;
        // The application context must be a BaseApplication or this cast throws; the OSS client is
        // read from it on each upload.
        app = (BaseApplication) context.getApplicationContext();
    }

    public static OssUploader getInstance(Context context) {
        if (instance == null) {
            // Later calls ignore their context argument and return this first instance.
            instance = new OssUploader(context.getApplicationContext());
        }
        return instance;
    }


    /**
     * 异步上传文件
     *
     * @param spid
     * @param key             上传到oss的key
     * @param mediaType       1 图片 2 音频 3 视频
     * @param fileLength      文件长度
     * @param fileType        文件类型
     * @param timeLength      时长
     * @param objectKey       oss: object
     * @param path            本地文件地址
     * @param callback        上传完成回调
     * @param progressHandler 上传进度回调
     * @return 上传任务，oss 未初始化时为 null
     */
    public com.alibaba.sdk.android.oss.internal.OSSAsyncTask asyncPutFile(String spid, String key, int mediaType,
                                      long fileLength, int fileType, int sourceType,
                                      long fileSourceId, int timeLength,
                                      String objectKey, final String path,
                                      @NonNull OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback,
                                      com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest> progressHandler) {
        //上传文件
        final String bucket = SpUtils.getString("SP_OSS", "SP_BUCKET", "timing-test");
        // The bucket is read from preferences with a fallback name, and path is the local file
        // that the put streams.
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, path);
        ObjectMetadata metadata = new ObjectMetadata();
        // Only media types 1, 2 and 3 get a content type; any other value leaves it unset.
        if (mediaType == 1) {
            metadata.setContentType("image/jpg");
        } else if (mediaType == 3) {
            metadata.setContentType("video/mp4");
        } else if (mediaType == 2) {
            metadata.setContentType("audio/mp3");
        }
        put.setMetadata(metadata);
        // The server callback carries the business fields (spid, key, length, types, source id,
        // duration), while the object key travels in the request itself.
        SpCallbackParams spCallbackParams = new SpCallbackParams(this, spid, key, mediaType, fileLength,
                fileType, sourceType, fileSourceId, timeLength);
        put.setCallbackParam(spCallbackParams);

        // Without a handler the upload still runs, but no progress is reported.
        if (progressHandler != null) {
            put.setProgressCallback(progressHandler);
        }

        com.alibaba.sdk.android.oss.internal.OSSAsyncTask task = null;
        // When the client is not initialised, null is returned and neither callback fires, so
        // callers must treat null as a failure.
        if (app.getOss() != null) {
            task = app.getOss().asyncPutObject(put, callback);
        }
        return task;
    }

    /**
     * Returns null with no callback when bean is null, and null after uploadFail when the file
     * does not exist or the storage client is not initialised.
     */
    public com.alibaba.sdk.android.oss.internal.OSSAsyncTask resumableUpload(UploadBean bean, final UploadListener listener) {
        if (bean == null) return null;
        final String bucket = SpUtils.getString("SP_OSS", "SP_BUCKET", "timing-test");

        // 断点记录目录
        File fil = new File(com.ixveno.lightlibrary.common.StoragePaths.OSS_RECORD_DIR);
        // The checkpoint directory must exist before the request is built, because the resumable
        // upload stores its part records there.
        if (!fil.exists()) fil.mkdirs();
        final File file = new File(bean.getFilePath());
        Log.e("DEBUG", bean.toString());
        if (!file.exists()) {
            listener.uploadFail(bean);
            return null;
        }

        // The name joins the bucket and a name derived from the user id and file; for example,
        // bucket b and name n give b_n, stored as image/b_n for file type 1.
        String objectName = FileUtil.getFileUniqueName(BaseApplication.app.getUid(), file);
        objectName = bucket + "_" + objectName;
        final long fileLength = file.length();
        int sourceType = 0;
        String dirPrefix = "";
        final ObjectMetadata metadata = new ObjectMetadata();
        // 1 图片 2 音频 3 视频
        switch (bean.getFileType()) {
            case 1:
                metadata.setContentType("image/jpg");
                dirPrefix = "image/";
                sourceType = 4;
                break;
            case 2:
                metadata.setContentType("audio/amr");
                break;
            case 3:
                metadata.setContentType("video/mp4");
                dirPrefix = "video/";
                sourceType = 5;
                break;
            default:
                break;
        }
        // The content length comes from the local file, so the metadata matches what is sent.
        metadata.setContentLength(fileLength);
        // 创建断点上传请求，参数中给出断点记录文件的保存位置，需是一个文件夹的绝对路径
        final ResumableUploadRequest resumableTask = new ResumableUploadRequest(bucket, dirPrefix + objectName, file.getAbsolutePath(),
                com.ixveno.lightlibrary.common.StoragePaths.OSS_RECORD_DIR);
        // 设置相关属性
        resumableTask.setDeleteUploadOnCancelling(false);
        resumableTask.setMetadata(metadata);

        // Callback parameters get the name without the folder prefix, while the request key
        // includes it.
        resumableTask.setCallbackParam(new UserCallbackParams(this, objectName, bean, fileLength, sourceType));

        resumableTask.setProgressCallback((request1, currentSize, totalSize) -> {

            // This is a whole percentage of bytes sent; for example, 250 of 1000 gives 25. The
            // listener receives 0 as its first argument and the percentage as its second.
            int progress = (int) (currentSize * 100.0F / totalSize);
            Log.d("[HttpFileManager]", "resumableUpload: " + progress);
            listener.onProgress(0L, progress);

        });

        // The client check runs after the request is built, so the checkpoint directory is already
        // created even when this fails.
        if (BaseApplication.app.getOss() == null) {
            listener.uploadFail(bean);
            return null;
        }
        // SingleFileUploadCallback gets the bean and listener so it can report this file's final
        // outcome.
        return BaseApplication.app.getOss().asyncResumableUpload(resumableTask, new SingleFileUploadCallback(this, bean, listener));
    }

    public void resumeUploadMultiFiles(long progressSize, long totalSize, @NonNull List<UploadBean> files,
                                       List<Integer> ids, final FileListCallback listener,
                                       List<com.alibaba.sdk.android.oss.internal.OSSAsyncTask> resumableTaskIdList) {
        // Only the first file is uploaded here, and the list, ids, sizes and task list go to
        // ResumeUploadListener.
        final UploadBean bean = files.get(0);
        if (bean == null) return;

        com.alibaba.sdk.android.oss.internal.OSSAsyncTask resumableTaskId = resumableUpload(bean, new ResumeUploadListener(this, listener, files, ids, progressSize, totalSize,
                resumableTaskIdList, bean));
        // A null task returned on failure is also added, so the list can hold null entries.
        resumableTaskIdList.add(resumableTaskId);
    }

    public com.alibaba.sdk.android.oss.internal.OSSAsyncTask uploadImage(final UploadBean bean, final UploadListener listener) {
        if (null == bean) return null;

        String filePath = bean.getFilePath();
        int fileType = bean.getFileType();

        if (filePath.startsWith("file://")) filePath = filePath.replace("file://", "");
        final File file = new File(filePath);
        // The length is read before the check, and for a missing file it is 0, which is then not
        // used.
        final long fileLength = file.length();
        if (!FileUtil.checkFile(filePath)) {
            // The error is reported only when a listener is given, and null is returned either
            // way.
            if (listener != null) {
                bean.setErrorMsg(context.getString(R.string.error_upload_image_file_failed));
                listener.uploadFail(bean);
            }
            return null;
        }

        final String spid = app.getSpid();
        final String name = FileUtil.genFileName(spid);
        final String bucket = SpUtils.getString("SP_OSS", "SP_BUCKET", "timing-test");
        String uploadKey;
        // An optional prefix goes before the bucket part; for example, model m, prefix p/, bucket
        // b and name n give light/m/p/b_n.
        if (!StringUtils.isEmpty(bean.getPrefix())) {
            uploadKey = bean.getPrefix() + bucket + "_" + name;
        } else {
            uploadKey = bucket + "_" + name;
        }
        String key = "light/" + bean.getModelName() + "/" + uploadKey;
        String ossObjectKey = key;

        // The OSS object sits under image/, while the key without that folder goes into the
        // callback parameters.
        String ossKey = "image/" + ossObjectKey;
        // Media type 1 is used, with source type, source id and duration all 0.
        imageTask = asyncPutFile(spid, key, 1, fileLength, fileType, 0, 0, 0, ossKey, filePath,
                new ImageUploadCallback(this, listener, bean),
                new ImageProgressCallback(this, listener));
        return imageTask;
    }

    public void uploadMultiFiles(long progressSize, long totalSize, @NonNull List<UploadBean> files,
                                 List<Integer> fileIds, final FileListCallback listener) {
        // Only the first bean is uploaded here, and MultiFileUploadListener gets the list, ids and
        // sizes.
        final UploadBean bean = files.get(0);
        if (bean == null) return;
        uploadImage(bean, new MultiFileUploadListener(this, listener, files, fileIds, progressSize, totalSize, bean));
    }

    public com.alibaba.sdk.android.oss.internal.OSSAsyncTask uploadVideo(final UploadBean bean, final UploadListener listener) {
        if (bean == null) return null;

        String filePath = bean.getFilePath();
        int fileType = bean.getFileType();
        long fileSourceId = bean.getFileSourceID();
        if (filePath.startsWith("file://")) filePath = filePath.replace("file://", "");
        final File file = new File(filePath);
        final long fileLength = file.length();
        if (!FileUtil.checkFile(filePath)) {
            if (listener != null) {
                bean.setErrorMsg(context.getString(R.string.error_upload_video_file_failed));
                listener.uploadFail(bean);
            }
            return null;
        }
        final String spid = app.getSpid();
        final String name = FileUtil.genFileName(spid);
        final String bucket = SpUtils.getString("SP_OSS", "SP_BUCKET", "timing-test");
        // No bean prefix is applied for video, and the object key is video/ followed by this key.
        String key = "light/" + bean.getModelName() + "/" + bucket + "_" + name;

        // Media type 3 sends the bean's source id and duration, and the progress adapter is tied
        // to that source id.
        videoTask = asyncPutFile(spid, key, 3, fileLength, fileType,
                0, fileSourceId, bean.getTimeLength(), "video/" + key, filePath, new VideoUploadCallback(this, listener, bean),
                new FileProgressCallback(this, listener, fileSourceId));
        return videoTask;
    }

    public void uploadMultiFiles(List<UploadBean> fileMaps, final FileListCallback listener) {
        // A null or empty list reports an error and starts nothing.
        if (fileMaps == null || fileMaps.size() == 0) {
            listener.onError(new Throwable("无上传文件，请检查上传参数"));
            return;
        }
        ArrayList<Integer> ids = new ArrayList<>();

        // One 0 placeholder per file, so the shared ids list starts with the same size as
        // fileMaps.
        for (int i = 0; i < fileMaps.size(); i++) {
            ids.add(0);
        }

        // Every upload starts at once, each with its own MultiUploadListener but all sharing the
        // same id and file lists; imageTask ends as the last task started.
        for (int i = 0; i < fileMaps.size(); i++) {
            UploadBean beans = fileMaps.get(i);
            uploadImage(beans, new MultiUploadListener(this, listener, fileMaps, ids));
        }
    }

}
