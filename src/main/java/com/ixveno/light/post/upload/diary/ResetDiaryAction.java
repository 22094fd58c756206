/*
 * Singleton no-argument callback that resets the upload manager's diary state and returns Unit, so
 * it fits Kotlin Function0 call sites.
 */
package com.ixveno.light.post.upload.diary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResetDiaryAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ResetDiaryAction INSTANCE;

    @Override
    public Unit invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        PostUploadManager.INSTANCE.resetDiary();
    }

    ResetDiaryAction() {
        super(0);
    }

    static {
        INSTANCE = new ResetDiaryAction();
    }
}
