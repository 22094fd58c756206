/*
 * Receives the result of uploading a study room cover image. On success it passes the uploaded
 * file id, with the order number, room name and open time captured at construction, to the
 * presenter's saveRoomInfo. On failure it hides the loading view and shows a retry toast through
 * the presenter's view. Progress updates are ignored.
 */
package com.ixveno.light.activity.studyRoom;

import android.content.Context;

import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.mvp.MvpView2;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

public final class CoverUploadCallback implements UploadListener {
    final StudyRoomInfoPresenter presenter;
    final BaseActivity activity;
    final String orderNo;
    final String roomName;
    final String roomOpenTime;
    final Context context;

    @Override
    public void onProgress(long total, int progress) {
    }

    @Override
    public void uploadFail(UploadBean uploadBean) {
        // getView may return null, so each call is checked before it is used.
        MvpView2 view = (StudyRoomView) this.presenter.getView();
        if (view != null) {
            view.dismissLoading();
        }

        MvpView2 toastView = (StudyRoomView) this.presenter.getView();
        if (toastView != null) {
            toastView.showToast("封面上传失败，请稍后重试", false);
        }

    }

    @Override
    public void uploadSuccess(UploadBean uploadBean) {
        // With a null result nothing is saved and this method does not hide the loading view.
        if (uploadBean != null) {
            this.presenter.saveRoomInfo(this.activity, this.orderNo, this.roomName, uploadBean.getFileId(), this.roomOpenTime);
        }

    }

    CoverUploadCallback(StudyRoomInfoPresenter presenter, BaseActivity activity, String orderNo, String roomName,
                        String roomOpenTime, Context context) {
        this.presenter = presenter;
        this.activity = activity;
        this.orderNo = orderNo;
        this.roomName = roomName;
        this.roomOpenTime = roomOpenTime;
        this.context = context;
    }
}
