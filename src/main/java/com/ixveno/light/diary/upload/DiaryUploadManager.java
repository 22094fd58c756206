/*
 * Process-wide singleton that drives posting a diary. It persists the pending diary in AppSettings
 * and starts either an image upload or a compile-then-upload video chain. Progress is exposed
 * through one DataObservable per caller key ("from"). The step classes write uploadState, the
 * static currentProgress and uploadTasks directly, and push UploadProgress into the observable;
 * subscribe relays it to an UploadCallback on the main thread. Calls go addDiary,
 * setUploadTypeAndDatas, remuableUpload, then subscribe with the same key. cancelRequest stops
 * uploads but keeps the diary, while resetAll discards everything.
 */
package com.ixveno.light.diary.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.post.compress.ImageLoader;
import com.ixveno.light.post.bean.DiaryUploadBean;
import com.ixveno.light.post.upload.diary.VideoCreator;
import com.ixveno.light.draft.DraftHelper;
import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryOperationBean;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.db.entity.DraftBean;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.upload.callback.FileListCallback;
import com.ixveno.lightlibrary.upload2.OssUploader;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.light.post.widget.ShareDialogManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiaryUploadManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile DiaryUploadManager instance;
    /**
     * Every OSS task started by this manager or its steps is added here, so cancelRequest,
     * resetAll and remuableUpload(String) can cancel them.
     */
    List<OSSAsyncTask> uploadTasks = new ArrayList<>();
    private VideoCreator videoCreator;
    /**
     * The diary being posted. addDiary sets it, checkUploadComplete restores it and resetAll nulls
     * it.
     */
    DiaryUploadBean diaryBean;
    private List<Disposable> subscriptions = new ArrayList<>();
    private ConfirmPopupWindow closePopup;
    private ConfirmPopupWindow noticePopup;
    private ConfirmPopupWindow unDealtPopup;
    /**
     * Static and written by every step, so it holds the last reported overall percentage.
     * cancelRequest and resetAll reset it to 0.
     */
    public static int currentProgress = 0;
    /**
     * The step classes write this directly: UN_DEALT after a failure or cancel, FREE after
     * resetAll.
     */
    UploadState uploadState = UploadState.FREE;
    OssUploader uploader = OssUploader.getInstance(BaseApplication.app);
    /**
     * Keyed by the "from" string given to remuableUpload; subscribe and getObservable must use the
     * same key.
     */
    private HashMap<String, DataObservable<UploadProgress>> observables = new HashMap<>();
    private ShareDialogManager shareWindowHelper;

    private DiaryUploadManager() {
        shareWindowHelper = ShareDialogManager.getInStance();
    }

    /**
     * Builds upload items from the chosen items. Size and duration are copied for every item. Only
     * non-video items get a file path: the real path from the app context when filePath is empty,
     * otherwise filePath itself.
     */
    public static List<DiaryUploadBean.UploadItem> convertItem(List<Item> items) {
        List<DiaryUploadBean.UploadItem> uploadItems = new ArrayList<>();
        for (Item item : items) {
            DiaryUploadBean.UploadItem uploadItem = new DiaryUploadBean.UploadItem();
            uploadItem.setVideo(item.isVideo());
            uploadItem.setCoverPath(item.getCoverPath());
            // The unbraced if covers the whole if/else below, so video items keep no file path.
            if (!item.isVideo())
                if (TextUtils.isEmpty(item.getFilePath())) {
                    uploadItem.setFilePath(item.getRealPath(BaseApplication.app));
                } else {
                    uploadItem.setFilePath(item.filePath);
                }
            uploadItem.setSize(item.size);
            uploadItem.setDuration(item.duration);
            uploadItems.add(uploadItem);
        }

        return uploadItems;
    }

    /**
     * Upload path for a video whose compiled file already exists. It reuses or creates the
     * observable for the key and hands it to the callback before pushing (0, 0), so a subscriber
     * made there sees the start. It then uploads the first item's cover with CoverUploadStep,
     * which chains the video upload.
     */
    private void uploadVideo(String from, ObservableCallback callback) {
        if (!observables.containsKey(from)) {
            observables.put(from, new DataObservable<>());
        }
        DataObservable<UploadProgress> observable = observables.get(from);
        if (callback != null) {
            callback.createObservableSuccess(observable);
        }
        observable.notifyDataChange(new UploadProgress(0, 0));
        // The cover goes up as type 1 with the video path attached; the video itself is uploaded
        // only after the cover succeeds.
        UploadBean uploadBean = new UploadBean();
        uploadBean.setFilePath(diaryBean.getItems().get(0).getCoverPath());
        uploadBean.setFileType(1);
        uploadBean.setVideoPath(diaryBean.getItems().get(0).getFilePath());
        OSSAsyncTask uploadRequest = uploader.resumableUpload(uploadBean
                , new CoverUploadStep(this, observable, uploadBean));
        uploadTasks.add(uploadRequest);
    }

    /**
     * Double-checked locking: the synchronized block runs only while the instance is still null.
     */
    public static DiaryUploadManager getInstance() {
        if (instance == null) {
            synchronized (DiaryUploadManager.class) {
                if (instance == null) {
                    instance = new DiaryUploadManager();
                }
            }
        }
        return instance;
    }

    public void addDiary(DiaryUploadBean bean) {
        this.diaryBean = bean;
    }

    /**
     * Stops uploads without forgetting the diary. The saved JSON and diaryBean stay; subscriptions
     * are disposed, observables are dropped and the state becomes UN_DEALT, so remuableUpload can
     * start again.
     */
    public void cancelRequest() {
        if (uploadTasks != null && uploadTasks.size() > 0) {
            for (OSSAsyncTask uploadRequest : uploadTasks) {
                if (!uploadRequest.isCanceled())
                    uploadRequest.cancel();
            }
        }
        currentProgress = 0;
        dispose();
        observables.clear();
        uploadState = UploadState.UN_DEALT;
    }

    /**
     * Returns true when no diary is saved. Otherwise it parses the saved JSON back into diaryBean;
     * a parse error is printed and the previous diaryBean stays.
     */
    public boolean checkUploadComplete() {
        String diaryJson = AppSettings.getPostDairy();
        boolean completed = diaryJson.isEmpty();
        if (!completed) {
            try {
                diaryBean = DiaryUploadBean.getDiaryUploadBean(diaryJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return completed;
    }

    /**
     * Returns whether an upload is running; the toast appears only when a diary is also saved.
     */
    public boolean checkUploadState(BaseActivity activity) {
        boolean isUploading = getUploadState() == UploadState.UPLOADING;
        if (isUploading && !TextUtils.isEmpty(AppSettings.getPostDairy())) {
            activity.showToast(R.string.str_upload_diary_is_uploading, false);
        }
        return isUploading;
    }

    public void dismissWindow() {
        if (closePopup != null && closePopup.isShowing()) {
            closePopup.dismiss();
        }
    }

    /**
     * Disposes each subscription made by subscribe, then empties the list.
     */
    public void dispose() {
        if (subscriptions != null && subscriptions.size() > 0) {
            for (Disposable subscription : subscriptions) {
                if (!subscription.isDisposed()) {
                    subscription.dispose();
                }
            }
        }
        subscriptions.clear();
    }

    public DiaryUploadBean getDiaryUploadBean() {
        return diaryBean;
    }

    public Observable<UploadProgress> getObservable(String from) {
        return observables.get(from);
    }

    public UploadState getUploadState() {
        return uploadState;
    }

    /**
     * Types 3 and 12 take the compile-and-upload branch in remuableUpload.
     */
    public boolean isVideo() {
        return diaryBean.getType() == 3 || diaryBean.getType() == 12;
    }

    public void postEvent(Context context) {
        // Uses the key that remuableUpload stored on the diary.
        postEvent(context, diaryBean.getFromWhere());
    }


    /**
     * Before any work starts, this marks the state UPLOADING, records the key on the diary and
     * persists the diary, so checkUploadComplete can restore it later.
     */
    public void remuableUpload(String from, ObservableCallback callback) {
        uploadState = UploadState.UPLOADING;
        diaryBean.setFromWhere(from);
        AppSettings.savePostDairy(DiaryUploadBean.getParcelableString(diaryBean));
        switch (diaryBean.getType()) {
            case 2:
                // The observable is created here, on the calling thread and before the background
                // task, so getObservable and subscribe work right after this call; uploadImages
                // then finds it already present.
                if (!observables.containsKey(from)) {
                    observables.put(from, new DataObservable<>());
                }
                BaseApplication.getThreadPool().execute(() -> uploadImages(from, callback));
                break;
            case 3:
            case 12:
                compileAndUpload(from, callback);
                break;
        }
    }


    /**
     * Same as resetAll(false).
     */
    public void resetAll() {
        resetAll(false);
    }

    public void setUploadState(UploadState uploadState) {
        this.uploadState = uploadState;
    }

    /**
     * Requires a diary set by addDiary; the type picks the branch in remuableUpload.
     */
    public void setUploadTypeAndDatas(int type, List<DiaryUploadBean.UploadItem> items) {
        diaryBean.setType(type);
        diaryBean.setItems(items);
    }

    /**
     * The confirm action calls closeListener.onClick with a null view, so the listener must not
     * depend on the view.
     */
    public void showClosePopupwindow(Context context, final View.OnClickListener closeListener
            , View parent) {
        closePopup = new ConfirmPopupWindow.ConfirmPopupWindowBuilder(context)
                .setTitle(context.getString(R.string.str_upload_close_content)).setListener(closeListener)
                .setConfirmListener(() -> {
                    closeListener.onClick(null);
                    return null;
                }).build();
        closePopup.show();
    }

    public void showLastDairyUnDealtPopupwindow(Context context, final View.OnClickListener closeListener
            , View parent) {
        parent.post(() -> unDealtPopup.showAtLocation(parent, Gravity.CENTER, 0, 0));
        unDealtPopup = new ConfirmPopupWindow.ConfirmPopupWindowBuilder(context)
                .setTitle(context.getString(R.string.str_upload_last_diary_is_un_dealt))
                .setCancelText(context.getString(R.string.str_upload_give_up_last))
                .setConfirmText(context.getString(R.string.str_upload_check_progress))
                .setConfirmListener(() -> {
                    closeListener.onClick(null);
                    return null;
                }).build();
        unDealtPopup.show();
    }

    /**
     * Shows the share window one second later on the app's current top activity, not on the given
     * context.
     */
    public void showShareWindow(Context context, ForwardShareInfo info, boolean isCancel) {
        MainThreadUtils.postDelayed(() -> shareWindowHelper.showUploadShareWindow(BaseApplication.app.getTopActivity(), info, isCancel), 1000);
    }

    public void showUploadNoticePopupwindow(Context context, final View.OnClickListener closeListener
            , View parent) {
        noticePopup = new ConfirmPopupWindow.ConfirmPopupWindowBuilder(context)
                .setTitle(context.getString(R.string.str_upload_uncomplete_content))
                .setCancelText(context.getString(R.string.str_upload_continue))
                .setConfirmText(context.getString(R.string.str_upload_giveup))
                .setConfirmListener(() -> {
                    closeListener.onClick(null);
                    return null;
                }).build();
        noticePopup.show();
    }

    /**
     * Relays the key's progress to the callback on the main thread. A non-zero fileId calls
     * onSuccess, passing "12" as the type only for type 12 diaries and null otherwise. Any error,
     * including the null pushed by failing steps, calls onError. The observable for the key must
     * already exist, and the disposable is kept for dispose().
     */
    @SuppressLint("CheckResult")
    public Disposable subscribe(UploadCallback callback, String from) {
        Disposable subscribe = observables.get(from).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(progress -> {
            // a non-zero file id means the upload has finished
            if (progress.getFileId() != 0) {
                // The long id is cast to int; image uploads arrive here with -1.
                callback.onSuccess(diaryBean.getType() == 12 ? diaryBean.getType() + "" : null, (int) progress.getFileId());
            } else {
                callback.onProgressChange(progress.getProgress(), progress.isCompiling());
            }
        }, throwable -> {
            throwable.printStackTrace();
            callback.onError();
        });
        subscriptions.add(subscribe);
        return subscribe;
    }

    public void uploadDiary(String from, int timelineId, BaseObserver<StudyDiaryOperationBean> observer) {
        DiaryUploadBean bean = diaryBean;
    }

    /**
     * Runs on the thread pool. It compresses the chosen images, then uploads them together,
     * reporting through ImageUploadCallback.
     */
    private void uploadImages(String from, ObservableCallback callback) {
        if (!observables.containsKey(from)) {
            observables.put(from, new DataObservable<>());
        }
        DataObservable<UploadProgress> observable = observables.get(from);
        if (callback != null) {
            callback.createObservableSuccess(observable);
        }
        observable.notifyDataChange(new UploadProgress(0, 0));
        FileListCallback fileListCallback = new ImageUploadCallback(this, observable);
        // Paths are collected and compressed on the io scheduler into the dynamics image folder;
        // the resulting files are handled back on the main thread.
        Flowable.fromIterable(diaryBean.getItems()).map(uploadItem -> uploadItem.getFilePath()).toList()
                .observeOn(Schedulers.io())
                .map(list ->
                        ImageLoader.with(BaseApplication.app).ignoreBy(300)
                                .setTargetDir(StoragePaths.DYNAMICS_IMAGE_DIR)
                                .load(list).get()
                ).observeOn(AndroidSchedulers.mainThread()).subscribe(paths -> {
            List<UploadBean> uploadBeans = new ArrayList<>();
            // Total bytes of the compressed files, passed to the multi-file upload.
            long filesize = 0;
            for (File path : paths) {
                UploadBean uploadBean = new UploadBean();
                uploadBean.setFilePath(path.getAbsolutePath());
                uploadBean.setSize(path.length());
                uploadBean.setFileType(1);
                uploadBeans.add(uploadBean);
                filesize += uploadBean.getSize();
            }
            // With no files there is nothing to upload, and pushing null reports this as an error.
            if (uploadBeans.size() == 0) {
                observable.notifyDataChange(null);
                return;
            }
            ArrayList<Integer> imageIds = new ArrayList<>();
            OssUploader.getInstance(BaseApplication.app).resumeUploadMultiFiles(filesize
                    , 0, uploadBeans, imageIds, fileListCallback, uploadTasks);
        }, throwable -> {
            // A compression failure also ends the stream with an error.
            throwable.printStackTrace();
            observable.notifyDataChange(null);
        });
    }

    /**
     * If the first item's file exists, the video is already compiled and only the uploads run.
     * Otherwise the timeline is rebuilt from the saved draft: the whole draft for type 12, one
     * trimmed clip for other types. VideoCreator then compiles it, and DiaryVideoCompileCallback
     * continues to the uploads.
     */
    @SuppressLint("CheckResult")
    private void compileAndUpload(String from, ObservableCallback callback) {
        String path = diaryBean.getItems().get(0).getFilePath();
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            uploadVideo(from, callback);
        } else {
            if (diaryBean.getType() == 12) {
                TimelineData.instance().setData(DraftHelper.findDraftById(diaryBean.getId()));
            } else {
                DraftBean bean = DraftHelper.findDraftById(diaryBean.getId());
                ClipInfo clipInfo = new ClipInfo();
                // If there is no draft, or its video item parses to null, nothing is set on the
                // timeline before compiling starts.
                if (bean != null) {
                    Item item = Item.parseJson(bean.getVideoItem());
                    if (item != null) {
                        clipInfo.setFilePath(item.filePath);
                        clipInfo.changeTrimIn(item.trimIn);
                        clipInfo.changeTrimOut(item.trimOut);
                        ArrayList<ClipInfo> clipInfos = new ArrayList<>();
                        clipInfos.add(clipInfo);
                        TimelineData.instance().setClipInfoData(clipInfos);
                        TimelineData.instance().setVideoResolution(TimelineUtil
                                .getVideoEditResolution(TimelineUtil.getVideoRatio(item.filePath)));
                    }
                }
            }
            if (!observables.containsKey(from)) {
                observables.put(from, new DataObservable<>());
            }
            DataObservable<UploadProgress> observable = observables.get(from);
            if (callback != null) {
                callback.createObservableSuccess(observable);
            }
            // Pushed after the callback so its subscriber sees the starting 0.
            observable.notifyDataChange(new UploadProgress(0, 0));
            videoCreator = new VideoCreator(BaseApplication.app);
            videoCreator.setCompilerCallback(new DiaryVideoCompileCallback(this, observable));
            videoCreator.createVideo();
        }
    }

    /**
     * Discards the diary completely: stops compiling, cancels uploads, clears the saved JSON,
     * disposes subscriptions, drops the observables, sets FREE and posts event 50000001.
     */
    public void resetAll(boolean savaToGallery) {
        currentProgress = 0;
        if (videoCreator != null) {
            videoCreator.stopCreate();
            videoCreator = null;
        }
        if (uploadTasks != null && uploadTasks.size() > 0) {
            for (OSSAsyncTask uploadRequest : uploadTasks) {
                if (uploadRequest != null && !uploadRequest.isCanceled())
                    uploadRequest.cancel();
            }
        }
        AppSettings.savePostDairy("");
        dispose();
        diaryBean = null;
        observables.clear();
        uploadState = UploadState.FREE;
        EventBusHelper.post(new EventMessage(50000001));
    }

    public void showShareWindow(Context context, ForwardShareInfo delInfo
            , String fromWhere, boolean needForward) {
        shareWindowHelper.showUploadShareWindow(context, delInfo, needForward);
    }

    /**
     * Implemented by screens that call subscribe; every call arrives on the main thread.
     */
    public interface UploadCallback {
        void onError();

        void onProgressChange(int progress, boolean isCompiling);

        void onSuccess(String type, int fileId);
    }

    /**
     * FREE means nothing is pending, UPLOADING means work is running, and UN_DEALT means a failure
     * or cancel left the saved diary unfinished.
     */
    public enum UploadState {FREE, UPLOADING, UN_DEALT}


    /**
     * Opens MainActivity and posts event 170001 carrying the key.
     */
    public void postEvent(Context context, String from) {
        BaseActivity.startSelf(context, MainActivity.class, null);
        EventBus.getDefault().post(new EventMessage(170001, from));
    }

    /**
     * Restarts an upload: cancels any running tasks, then runs the full start again with no
     * callback, so the caller subscribes afterwards by key.
     */
    public void remuableUpload(String from) {
        if (uploadTasks != null && uploadTasks.size() > 0) {
            for (OSSAsyncTask uploadRequest : uploadTasks) {
                if (uploadRequest != null && !uploadRequest.isCanceled())
                    uploadRequest.cancel();
            }
        }
        remuableUpload(from, null);
    }


}
