/*
 * Submits a report about a user, uploading the attached images first. The list form of postReport
 * stores every argument in fields and starts uploadFile. uploadFile takes images from the end of
 * the list one at a time and hands each to OssUploader. ReportUploadListener records each returned
 * file id and calls uploadFile again. When no image is left, the joined ids and the stored text go
 * out through the second postReport. All of this state lives in the singleton's fields, so a
 * second postReport during uploads overwrites it.
 */
package com.ixveno.light.greet;

import android.text.TextUtils;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.upload.callback.UploadListener;
import com.ixveno.lightlibrary.upload2.OssUploader;
import com.ixveno.lightlibrary.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ReportModel extends BaseCall<ReportService> {
    private static ReportModel instance;
    //上传图片需要
    private ArrayList<ImageBO> images;
    private String content;
    private UploadListener uploadListener = new ReportUploadListener(this);
    private long reportedUserId;
    private String reason;
    private BaseObserver callback;
    /**
     * Upload batch serial number, fetched from the application only while it is zero; the listener
     * ignores upload results whose SN differs from it.
     */
    long sn = 0;
    /**
     * File ids of the uploaded images, appended by ReportUploadListener and emptied just before
     * the report is sent.
     */
    ArrayList<Integer> fileIds = new ArrayList<>();

    public static ReportModel obtain() {
        synchronized (ReportModel.class) {
            if (instance == null) {
                instance = new ReportModel();
            }
        }
        return instance;
    }

    @Override
    protected Class<ReportService> getApiServiceClass() {
        return ReportService.class;
    }

    /**
     * 先上传举报图片，再提交举报
     *
     * @param reportedUserId     被举报人ID
     * @param reason             举报原因
     * @param content            举报内容
     * @param mImages            举报图片
     * @param callback           回调
     */
    public void postReport(long reportedUserId, String reason, String content,
                       ArrayList<ImageBO> mImages,  BaseObserver callback) {
        // The caller's list is kept, not copied, and uploadFile removes entries from it, so that
        // list empties as uploads proceed.
        images = mImages;
        this.content = content;
        this.reportedUserId = reportedUserId;
        this.reason = reason;
        this.callback = callback;
        uploadFile();
    }

    /**
     * 递归上传 直到把所有的 截图文件上传至服务器
     */
    public void uploadFile() {
        if (images != null && images.size() > 0) {
            // Taking from the tail means images upload in reverse order: with three images, ids
            // arrive for the third, then the second, then the first.
            ImageBO path = images.remove(images.size() - 1);
            if (path != null) {
                String filePath = path.getUrl();
                // A null entry or empty path skips the upload and falls through to sending the
                // report with the ids collected so far; any entries still in the list stay there.
                if (!TextUtils.isEmpty(filePath)) {
                    if (sn == 0) {
                        sn = BaseApplication.app.getSn();
                    }
                    UploadBean bean1 = new UploadBean();
                    bean1.setSN(sn);
                    bean1.setFilePath(filePath);
                    bean1.setFileType(4);
                    OssUploader.getInstance(BaseApplication.app).uploadImage(bean1, uploadListener);
                    // This step ends here; the next one starts only when the listener's
                    // uploadSuccess calls uploadFile again.
                    return;
                }
            }
        }
        String fileIDs = null;
        // With no ids collected, imageIds stays null, and Retrofit leaves a null @Field out of the
        // form.
        if (fileIds != null && fileIds.size() > 0) {
            fileIDs = StringUtils.parseIntegerList2Str(fileIds);
            // Clearing before sending means a later report starts with no leftover ids.
            fileIds.clear();
        }
        postReport(reportedUserId, reason, content, fileIDs, callback);
    }


    /**
     * 举报
     *
     * @param reportedUserId 被举报人的ID
     * @param reason 举报的理由
     * @param content 举报的内容
     * @param imageIds 上传图片的时候获取到的ID
     */
    public void postReport(long reportedUserId, String reason, String content, String imageIds, BaseObserver callback) {
        // Sends the report form directly, with imageIds as the comma-style string built by
        // uploadFile or null.
        apiService.report(reportedUserId, reason, content, imageIds)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
