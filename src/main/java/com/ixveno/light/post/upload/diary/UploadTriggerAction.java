/*
 * Singleton no-argument callback that asks the upload manager to continue any undealt draft, and
 * returns Unit for Function0 callers.
 */
package com.ixveno.light.post.upload.diary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UploadTriggerAction extends Lambda<Unit> implements Function0<Unit> {
    public static final UploadTriggerAction INSTANCE;

    @Override
    public Unit invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        PostUploadManager.INSTANCE.continueUndealtDraft();
    }

    UploadTriggerAction() {
        super(0);
    }

    static {
        INSTANCE = new UploadTriggerAction();
    }
}
