/*
 * Kotlin one-argument function that maps a FileBO to its id as a string; the single shared
 * INSTANCE serves wherever a Function1<FileBO, String> is expected.
 */
package com.ixveno.light.group.activity;

import com.ixveno.lightlibrary.bean.diary.FileBO;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FileBoToIdFunction extends Lambda<String> implements Function1<FileBO, String> {

    public static final FileBoToIdFunction INSTANCE = new FileBoToIdFunction();

    FileBoToIdFunction() {
        super(1);
    }

    @Override
    public final String invoke(FileBO it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return String.valueOf(it.getId());
    }
}
