/*
 * Handles a successfully posted diary. It tells every shared callback the post succeeded, deletes
 * the draft by the bean's id and resets the manager's diary state. It then shows the share window
 * for the returned feed on the top activity.
 */
package com.ixveno.light.post.upload.diary;

import com.ixveno.light.post.bean.DiaryUploadBean;
import com.ixveno.light.post.bean.PostFeedBean;
import com.ixveno.light.post.widget.ShareDialogManager;
import com.ixveno.light.draft.DraftHelper;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.upload.callback.MultiUploadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

final class UploadSuccessAction extends Lambda<Unit> implements Function1<PostFeedBean, Unit> {
    final DiaryUploadBean uploadBean;

    @Override
    public Unit invoke(PostFeedBean feedBean) {
        Intrinsics.checkParameterIsNotNull(feedBean, "feedBean");
        Iterable callbacks = (Iterable) PostUploadManager.callBackList;
        Iterator iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            MultiUploadCallback callback = (MultiUploadCallback) iterator.next();
            // Here success carries a null list rather than any ids.
            callback.onSuccess(null);
        }
        DraftHelper.delete(this.uploadBean.getId());
        // The draft is deleted and the diary state is reset before the share window opens, so
        // these steps happen even if showing the window fails.
        PostUploadManager.INSTANCE.resetDiary();
        ShareDialogManager manager = ShareDialogManager.getInStance();
        BaseApplication app = BaseApplication.app;
        // Throws IllegalStateException if the application instance is null.
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
        // The flag is true for every bean type except 3.
        boolean typeIsNotThree = this.uploadBean.getType() != 3;
        manager.showUploadShareWindow(app.getTopActivity(), PostUploadManager.INSTANCE.getForwardingDataByUploadBO(feedBean.getFeed()), typeIsNotThree);
        return Unit.INSTANCE;
    }

    UploadSuccessAction(DiaryUploadBean uploadBean) {
        super(1);
        this.uploadBean = uploadBean;
    }
}
