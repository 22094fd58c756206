/*
 * Confirm action of the cancel-confirm popup: it clears the pending diary in PostUploadManager,
 * unregisters the upload view from it and hides that view. The view is reached through the factory
 * that created this action.
 */
package com.ixveno.light.post.widget;

import android.view.View;

import com.ixveno.light.post.upload.diary.PostUploadManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResetDiaryAction extends Lambda implements Function0 {
    public final void invokeReset() {
        PostUploadManager.INSTANCE.resetDiary();
        PostUploadManager.INSTANCE.unRegister(this.factory.uploadView);
        this.factory.uploadView.setVisibility(View.GONE);
    }

    final CancelConfirmDialogFactory factory;

    @Override
    public Object invoke() {
        invokeReset();
        return Unit.INSTANCE;
    }


    ResetDiaryAction(CancelConfirmDialogFactory factory) {
        super(0);
        this.factory = factory;
    }
}
