package com.ixveno.light.post;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

/**
 * Handles upload results on the given looper; uploaded images or video go on to publish, an error
 * stops.
 */
class PostDiaryHandler extends Handler {
    final PostDiaryPresenter presenter;

    PostDiaryHandler(PostDiaryPresenter presenter, Looper looper) {
        super(looper);
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other what code is ignored.
        switch(msg.what) {
            // images uploaded: obj carries the uploaded image list
            case PostDiaryPresenter.MSG_IMAGES_UPLOADED:
                this.presenter.getView().hideLoadWithProgress();
                // Unchecked cast; obj must hold the uploaded id list.
                List imageIds = (List) msg.obj;
                this.presenter.getView().getUploadBean().setImageList(imageIds);
                this.presenter.publishDiary();
                break;
            // upload progress in arg1
            case PostDiaryPresenter.MSG_PROGRESS:
                this.presenter.getView().setUploadProgress(msg.arg1);
                break;
            // upload failed
            case PostDiaryPresenter.MSG_ERROR:
                this.presenter.getView().hideLoadWithProgress();
                this.presenter.getView().deleteVideo();
                this.presenter.getView().uploadFileFail();
                break;
            // video uploaded: arg1 carries the video id
            case PostDiaryPresenter.MSG_VIDEO_UPLOADED:
                this.presenter.getView().deleteVideo();
                this.presenter.getView().hideLoadWithProgress();
                // The video id must fit an int, since it travels in arg1.
                this.presenter.getView().getUploadBean().setVideoId(msg.arg1);
                this.presenter.publishDiary();
        }

    }
}
