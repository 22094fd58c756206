/*
 * A Kotlin function object that reads the "parentFile" extra from the activity's launching intent
 * and returns it as a FileBO.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.lightlibrary.bean.diary.FileBO;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

final class NetworkDiskParentFileLoader extends Lambda<FileBO> implements Function0<FileBO> {
    final NetworkDiskActivity activity;

    NetworkDiskParentFileLoader(NetworkDiskActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final FileBO invoke() {
        Serializable parentFile = this.activity.getIntent().getSerializableExtra("parentFile");
        // A missing extra, or one holding another Serializable type, becomes null, so invoke
        // returns null instead of failing the cast.
        if (!(parentFile instanceof FileBO)) {
            parentFile = null;
        }

        return (FileBO)parentFile;
    }
}
