package com.ixveno.light.activity;

import com.ixveno.light.adapter.diary.ShareAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument Kotlin function that builds a ShareAdapter from MyDiaryAndVlogActivity's presenter
 * and tag. Both are read when invoke runs, so the presenter must be set before the first call.
 */
final class ShareAdapterFactory extends Lambda<ShareAdapter> implements Function0<ShareAdapter> {
    final MyDiaryAndVlogActivity activity;

    @Override
    public final ShareAdapter invoke() {
        return new ShareAdapter(this.activity.presenter, this.activity.getTag());
    }

    ShareAdapterFactory(MyDiaryAndVlogActivity myDiaryAndVlogActivity) {
        super(0);
        this.activity = myDiaryAndVlogActivity;
    }
}
