package com.ixveno.light.post;

import android.os.Looper;

import com.ixveno.light.api.FeedPostRepository;
import com.ixveno.lightlibrary.mvp.MvpPresenter;

import java.util.List;

import kotlin.Unit;

/**
 * Posts a diary once its files are uploaded. Upload results may arrive on any thread; they are
 * handed to the main thread (PostDiaryHandler), which updates the page and then publishes.
 */
public class PostDiaryPresenter extends MvpPresenter<PostDiaryView> {
    static final int MSG_IMAGES_UPLOADED = 1;
    static final int MSG_PROGRESS = 2;
    static final int MSG_ERROR = 3;
    static final int MSG_VIDEO_UPLOADED = 4;

    private final PostDiaryHandler handler = new PostDiaryHandler(this, Looper.getMainLooper());

    void sendUploadedIds(List<Integer> ids) {
        handler.obtainMessage(MSG_IMAGES_UPLOADED, ids).sendToTarget();
    }

    void sendProgress(int progress) {
        handler.obtainMessage(MSG_PROGRESS, progress, 0).sendToTarget();
    }

    void sendError(Throwable throwable) {
        handler.obtainMessage(MSG_ERROR, throwable).sendToTarget();
    }

    void sendStatus(int videoId) {
        handler.obtainMessage(MSG_VIDEO_UPLOADED, videoId, 0).sendToTarget();
    }

    /**
     * Posts the page's upload bean, which now holds the uploaded file ids.
     */
    void publishDiary() {
        FeedPostRepository.INSTANCE.postFeed(getView().getUploadBean(), result -> {
            getView().postSuccess(result.getFeed());
            return Unit.INSTANCE;
        });
    }
}
