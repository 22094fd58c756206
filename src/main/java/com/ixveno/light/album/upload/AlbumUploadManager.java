package com.ixveno.light.album.upload;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.ixveno.light.album.api.AlbumRepository;
import com.ixveno.light.album.bean.todo.AlbumUploadBO;
import com.ixveno.light.album.widget.AlbumUploadView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.upload2.OssUploader2;
import com.ixveno.lightlibrary.util.EventBusHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Uploads the audio and video courses posted from the album screens in the background: first the
 * cover (video only), then the file to OSS, then the course to the server. One upload per album;
 * the AlbumUploadViews registered for that album show its progress.
 */
public final class AlbumUploadManager {
    public static final AlbumUploadManager INSTANCE = new AlbumUploadManager();

    private final Map<Integer, AlbumUploadBO> uploads = new HashMap<>();
    private final Map<Integer, OSSAsyncTask<?>> tasks = new HashMap<>();
    private final List<AlbumUploadView> views = new ArrayList<>();

    private AlbumUploadManager() {
    }

    /**
     * True when the album has no upload pending or failed.
     */
    public static boolean isUploadComplete(int albumId) {
        return INSTANCE.getUploadBO(albumId) == null;
    }

    public synchronized AlbumUploadBO getUploadBO(int albumId) {
        return uploads.get(albumId);
    }

    public synchronized void register(AlbumUploadView view) {
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    public synchronized void unRegister(AlbumUploadView view) {
        views.remove(view);
    }

    private synchronized List<AlbumUploadView> viewsOf(int albumId) {
        List<AlbumUploadView> result = new ArrayList<>();
        for (AlbumUploadView view : views) {
            if (view.getMAlbumId() == albumId) {
                result.add(view);
            }
        }
        return result;
    }

    private synchronized void start(AlbumUploadBO uploadBO, int type) {
        uploadBO.setType(type);
        uploadBO.setStatus(1);
        uploads.put(uploadBO.getAlbumId(), uploadBO);
    }

    public void setProgress(AlbumUploadBO uploadBO, int progress) {
        uploadBO.setProgress(progress);
        for (AlbumUploadView view : viewsOf(uploadBO.getAlbumId())) {
            view.onProgress(progress);
        }
    }

    public void markFailed(AlbumUploadBO uploadBO) {
        uploadBO.setStatus(2);
        for (AlbumUploadView view : viewsOf(uploadBO.getAlbumId())) {
            view.onFail();
        }
    }

    /**
     * Drops the finished upload and tells the album detail screen (event 1000000005) to reload.
     */
    public void markSuccess(AlbumUploadBO uploadBO) {
        synchronized (this) {
            uploads.remove(uploadBO.getAlbumId());
            tasks.remove(uploadBO.getAlbumId());
        }
        for (AlbumUploadView view : viewsOf(uploadBO.getAlbumId())) {
            view.onSuccess();
        }
        BaseApplication.app.showToast("发布成功", true);
        EventBusHelper.post(new EventMessage<>(1000000005, uploadBO.getAlbumId()));
    }

    /**
     * Forgets the album's upload and stops a file transfer still running.
     */
    public void cancel(int albumId) {
        OSSAsyncTask<?> task;
        synchronized (this) {
            uploads.remove(albumId);
            task = tasks.remove(albumId);
        }
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Starts the upload again from where it stopped, as a retry does.
     */
    public void post(AlbumUploadBO uploadBO) {
        if (uploadBO.getType() == 2) {
            postAudio(uploadBO);
        } else {
            postVideo(uploadBO);
        }
    }

    public void postAudio(AlbumUploadBO uploadBO) {
        start(uploadBO, 2);
        if (uploadBO.getFeelId() != 0) {
            setProgress(uploadBO, 100);
            postAudioToService(uploadBO);
        } else {
            setProgress(uploadBO, 0);
            post2Oss(uploadBO, new FeelIdSetter(uploadBO));
        }
    }

    /**
     * A new cover is uploaded first; its progress fills the first fifth of the bar when the video
     * still has to follow.
     */
    public void postVideo(AlbumUploadBO uploadBO) {
        start(uploadBO, 3);
        setProgress(uploadBO, 0);
        UploadDispatchAction dispatch = new UploadDispatchAction(uploadBO);
        String coverPath = uploadBO.getCoverPath();
        if (uploadBO.getCoverId() == 0 && !TextUtils.isEmpty(coverPath) && new File(coverPath).exists()) {
            OssUploader2.INSTANCE.uploadImage(coverPath, new CoverUploadListener(uploadBO, dispatch, new File(coverPath).length()), false);
        } else {
            dispatch.invoke();
        }
    }

    /**
     * Uploads the course file; onFeelIdReady gets the id of the stored file.
     */
    public void post2Oss(AlbumUploadBO uploadBO, Function1 onFeelIdReady) {
        OssUploader2.INSTANCE.setOssDir("album");
        OSSAsyncTask<?> task = OssUploader2.INSTANCE.resumeUpload(uploadBO.getPath(), uploadBO.getType(),
                new FileUploadListener(onFeelIdReady, uploadBO), uploadBO.getDuration(), uploadBO.getCoverId());
        if (task == null) {
            OssUploader2.INSTANCE.setOssDir("");
            markFailed(uploadBO);
            return;
        }
        synchronized (this) {
            tasks.put(uploadBO.getAlbumId(), task);
        }
    }

    public void postAudioToService(AlbumUploadBO uploadBO) {
        AlbumRepository.getInstance().postAlbumAudio(uploadBO.getTitle(), uploadBO.getFeelId(), uploadBO.getDuration(),
                uploadBO.getAlbumId(), uploadBO.getCourseId(), new CoverSubmitCallback(uploadBO));
    }

    public void postVideo2Service(AlbumUploadBO uploadBO) {
        AlbumRepository.getInstance().postAlbumVideo(uploadBO.getTitle(), uploadBO.getFeelId(), uploadBO.getDuration(),
                uploadBO.getCoverId(), uploadBO.getAlbumId(), uploadBO.getCourseId(), new VideoSubmitCallback(uploadBO));
    }
}
