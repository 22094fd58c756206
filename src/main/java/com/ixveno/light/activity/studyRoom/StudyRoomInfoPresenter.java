/*
 * Presenter for the study room info screen. isExistOldList requests the supported room list
 * starting at id 0 and answers through RoomExistenceCallback. submitRoomInfoForm saves at once
 * when the cover already has a server id. Otherwise it uploads the local cover file first, and
 * CoverUploadCallback calls saveRoomInfo once the upload returns a file id. Both save paths end in
 * RoomSaveCallback.
 */
package com.ixveno.light.activity.studyRoom;

import android.content.Context;

import com.ixveno.light.bean.Cover;
import com.ixveno.light.api.StudyRoomRepository;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.mvp.MvpView2;
import com.ixveno.lightlibrary.upload2.OssUploader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StudyRoomInfoPresenter extends MvpPresenter<StudyRoomView> {
    final void saveRoomInfo(BaseActivity activity, String orderNo, String roomName, int coverId, String openTime) {
        // The id saved here is either the cover's existing id or the file id from the upload.
        StudyRoomRepository.INSTANCE.setRoomInfo(activity, orderNo, roomName, coverId, openTime, new RoomSaveCallback(this));
    }

    public final void isExistOldList(BaseActivity activity, Function1<? super Boolean, Unit> isExisted) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(isExisted, "isExisted");
        StudyRoomRepository.INSTANCE.getSupportedRoomList(activity, 0, new RoomExistenceCallback(isExisted));
    }

    public final void submitRoomInfoForm(BaseActivity activity, Cover it, String roomName,
                                         String roomOpenTime, String orderNo, Context context) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(roomName, "roomName");
        Intrinsics.checkParameterIsNotNull(roomOpenTime, "roomOpenTime");
        Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A null cover returns without uploading or saving anything.
        if (it != null) {
            // A cover without a server id is a local file that has to be uploaded first
            if (it.getId() <= 0) {
                // An id of zero or less with an empty url also does nothing, and the loading view
                // is not shown.
                if (it.getUrl().length() > 0) {
                    UploadBean bean = new UploadBean();
                    bean.setFilePath(it.getUrl());
                    bean.setFileType(1);
                    bean.setModelName("studyRoom");

                    MvpView2 view = (StudyRoomView) this.getView();

                    if (view != null) {
                        view.showLoading();
                    }
                    // The upload result comes back in CoverUploadCallback, which hides the loading
                    // view on failure.
                    OssUploader.getInstance(context).uploadImage(bean, new CoverUploadCallback(this, activity, orderNo, roomName, roomOpenTime, context));
                }
            } else {
                this.saveRoomInfo(activity, orderNo, roomName, it.getId(), roomOpenTime);
            }

        }
    }
}
