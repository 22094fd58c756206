/*
 * Zero-argument Kotlin function that builds the upload list adapter by delegating to the
 * activity's initAdapter. Each invoke calls it again, so any caching of the result is left to the
 * caller.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.group.adapter.FileUploadAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FileUploadAdapterLazy extends Lambda<FileUploadAdapter> implements Function0<FileUploadAdapter> {

    final TeamFileUploadActivity activity;

    FileUploadAdapterLazy(TeamFileUploadActivity teamFileUploadActivity) {
        super(0);
        this.activity = teamFileUploadActivity;
    }

    @Override
    public final FileUploadAdapter invoke() {
        return activity.initAdapter();
    }
}
