/*
 * Singleton no-argument callback that clears the last saved draft through the upload manager and
 * returns Unit, so it fits Kotlin Function0 call sites.
 */
package com.ixveno.light.post.upload.diary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClearDiaryAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ClearDiaryAction INSTANCE;

    @Override
    public Unit invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        PostUploadManager.INSTANCE.clearLastDraft();
    }

    ClearDiaryAction() {
        super(0);
    }

    static {
        INSTANCE = new ClearDiaryAction();
    }
}
