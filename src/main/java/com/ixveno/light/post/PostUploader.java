/*
 * Sends picked media to OssUploader for post creation. uploadMultiImage turns each item into an
 * image UploadBean and uploads them in one batch with their summed size. uploadVideo uploads the
 * file at filePath first and leaves ImageUploadCallback to start the video upload for the item
 * when that succeeds.
 */
package com.ixveno.light.post;

import android.annotation.SuppressLint;

import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.post.bean.DiaryUploadBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryOperationBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.download.callback.ResultCallback;
import com.ixveno.lightlibrary.upload.callback.FileListCallback;
import com.ixveno.lightlibrary.upload.callback.UploadListener;
import com.ixveno.lightlibrary.upload2.OssUploader;

import java.util.ArrayList;
import java.util.List;

public class PostUploader implements PostDiaryUploader{

    @SuppressLint("CheckResult")
    @Override
    public void uploadMultiImage(List<Item> items, FileListCallback callback) {
        List<UploadBean> uploadFiles = new ArrayList<>();
        // Sum of every item's size, given to uploadMultiFiles as the batch total.
        long size = 0;
        for (Item item: items) {
            UploadBean uploadBean = new UploadBean();
            uploadBean.setFilePath(item.getPath(BaseApplication.app));
            uploadBean.setSize(item.size);
            uploadBean.setFileType(1);
            uploadFiles.add(uploadBean);
            size += uploadBean.getSize();
        }
        // An empty item list reports an error through the callback and starts no upload.
        if (uploadFiles.size() == 0) {
            callback.onError(new Throwable("you should select images when you wan to upload " +
                    "images"));
            return;
        }
        // Starts empty and is passed as-is to uploadMultiFiles.
        ArrayList<Integer> indexes = new ArrayList<Integer>();
        OssUploader.getInstance(BaseApplication.app).uploadMultiFiles(size, 0L, uploadFiles, indexes, callback);
    }

    @Override
    public void uploadVideo(Item item, String filePath, ResultCallback<UploadBean> callback) {
        UploadBean uploadBean = new UploadBean();
        uploadBean.setFilePath(filePath);
        uploadBean.setFileType(1);
        uploadBean.setModelName("post");
        // The bean and item go into the callback so its success handler can reuse the bean for the
        // follow-up video upload.
        OssUploader.getInstance(BaseApplication.app).uploadImage(uploadBean, new ImageUploadCallback(this, callback, uploadBean, item));
    }

    @Override
    public void resumableUploadVideo(String filePath, UploadListener uploadListener) {

    }

    @Override
    public void postDiary(DiaryUploadBean uploadBean, BaseObserver<StudyDiaryOperationBean> observer) {

    }
}
