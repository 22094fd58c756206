/*
 * Declares the presenter operations behind posting a diary. These send the diary bean with a
 * response observer, upload a video either resumably by path or as a picked item with a cover
 * path, and upload several picked images at once. Each operation reports its outcome through the
 * callback it is given.
 */
package com.ixveno.light.post;

import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.post.bean.DiaryUploadBean;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryOperationBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.download.callback.ResultCallback;
import com.ixveno.lightlibrary.mvp.IMvpPresenter;
import com.ixveno.lightlibrary.upload.callback.FileListCallback;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

import java.util.List;

public interface PostDiaryUploader extends IMvpPresenter {
    void postDiary(DiaryUploadBean bean, BaseObserver<StudyDiaryOperationBean> observer);

    void resumableUploadVideo(String path, UploadListener listener);

    void uploadVideo(Item item, String coverPath, ResultCallback<UploadBean> callback);

    void uploadMultiImage(List<Item> items, FileListCallback callback);
}
