/*
 * Singleton no-argument callback that opens the diary-and-vlog screen from the activity the
 * application reports as topmost, and returns Unit for Function0 callers.
 */
package com.ixveno.light.post.upload.diary;

import android.app.Activity;

import com.ixveno.light.activity.MyDiaryAndVlogActivity;
import com.ixveno.lightlibrary.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LaunchDiaryAction extends Lambda<Unit> implements Function0<Unit> {
    public static final LaunchDiaryAction INSTANCE;

    @Override
    public Unit invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        Activity topActivity = BaseApplication.app.getTopActivity();
        // If the application reports no top activity, this throws IllegalStateException before any
        // launch is attempted.
        Intrinsics.checkExpressionValueIsNotNull(topActivity, "BaseApplication.app.topActivity");
        MyDiaryAndVlogActivity.Companion.launch(topActivity);
    }

    LaunchDiaryAction() {
        super(0);
    }

    static {
        INSTANCE = new LaunchDiaryAction();
    }
}
